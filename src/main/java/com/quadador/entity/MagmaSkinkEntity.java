/*
 * Defines a 120-HP mob with a ranged spit and a close tail slam, both run as timed animations
 * inside method_5773 on the side where field_9236 is false. Starting an attack sets a flag and a
 * counter in field_6011. Each later call advances the counter, fires the attack at a fixed count,
 * then clears both and arms a private cooldown. The flags and counters live in field_6011, so the
 * public getters and progress fractions read what that branch writes, while the cooldowns stay
 * plain fields. The other side of method_5773 only spawns ambient particles, and successful melee
 * hits add fire and an upward push.
 */
package com.quadador.entity;

import java.util.List;

import net.minecraft.class_1266;
import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_3730;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Magma Skink
 *
 * Signature behavior: Magma Spit — ranged attack that burns its target.
 * Also: Immune to fire, walks on lava. Emits magma particles. Tail slam AoE.
 *
 * HP 120.
 */
public class MagmaSkinkEntity extends class_1588 {

	/**
	 * The texture path uses the same "quadador" namespace as the entity ids registered in
	 * ModEntities.
	 */
	public static final class_2960 TEXTURE = new class_2960("quadador",
			"textures/entity/magma_skink.png");

	// ── Ranged Spit attack ──────────────────────────────────────────────────
	private static final int SPIT_DURATION = 20;
	/**
	 * Durations and cooldowns count method_5773 calls, and the cooldown is armed only when the
	 * 20-call animation ends, so spit starts are at least 20 + 120 = 140 calls apart.
	 */
	private static final int SPIT_COOLDOWN_MAX = 120;
	private static final float SPIT_DAMAGE = 6.0f;
	/**
	 * SPIT_RANGE only limits when a spit may start; performMagmaSpit applies its own 20.0 limit
	 * when the spit lands.
	 */
	private static final double SPIT_RANGE = 18.0;

	// ── Tail Slam AoE attack ────────────────────────────────────────────────
	private static final int TAIL_SLAM_DURATION = 15;
	/**
	 * Tail slam starts are likewise at least 15 + 160 = 175 calls apart.
	 */
	private static final int TAIL_SLAM_COOLDOWN_MAX = 160;
	private static final float TAIL_SLAM_DAMAGE = 8.0f;
	/**
	 * TAIL_SLAM_RANGE decides when a slam may start, but TAIL_SLAM_AOE_RADIUS decides who is hit,
	 * so a target that triggered the slam from between 4 and 5 away is hit only if it is within 4
	 * when the slam lands at call 7.
	 */
	private static final double TAIL_SLAM_RANGE = 5.0;
	private static final double TAIL_SLAM_AOE_RADIUS = 4.0;

	/**
	 * All four keys must be given defaults in method_5693 before any getter reads them.
	 */
	private static final class_2940<Boolean> SPITTING = class_2945.method_12791(MagmaSkinkEntity.class,
			class_2943.field_13323);
	private static final class_2940<Integer> SPIT_TICKS = class_2945.method_12791(MagmaSkinkEntity.class,
			class_2943.field_13327);
	private static final class_2940<Boolean> TAIL_SLAMMING = class_2945.method_12791(MagmaSkinkEntity.class,
			class_2943.field_13323);
	private static final class_2940<Integer> TAIL_SLAM_TICKS = class_2945.method_12791(MagmaSkinkEntity.class,
			class_2943.field_13327);

	/**
	 * Decremented once per method_5773 call in the branch where field_9236 is false; zero or less
	 * means ready.
	 */
	private int spitCooldown = 0;
	private int tailSlamCooldown = 0;

	public MagmaSkinkEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
		super(entityType, world);
		this.field_6194 = 35;
	}

	@Override
	protected void method_5693() {
		super.method_5693();
		// The defaults are the idle state, with no attack active and counters at zero, which each
		// attack returns to when it ends.
		this.field_6011.method_12784(SPITTING, false);
		this.field_6011.method_12784(SPIT_TICKS, 0);
		this.field_6011.method_12784(TAIL_SLAMMING, false);
		this.field_6011.method_12784(TAIL_SLAM_TICKS, 0);
	}

	@Override
	public class_1315 method_5943(class_5425 world, class_1266 difficulty,
			class_3730 spawnReason, @Nullable class_1315 entityData, @Nullable class_2487 entityNbt) {
		return super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
	}

	public boolean method_17326() {
		return true;
	}

	protected void method_5959() {
		this.field_6201.method_6277(0, new class_1347(this));
		this.field_6201.method_6277(1, new class_1366(this, 1.2, false));
		this.field_6201.method_6277(4, new class_1394(this, 0.8));
		this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 12.0f));
		this.field_6201.method_6277(6, new class_1376(this));

		this.field_6185.method_6277(1, new class_1399(this));
		this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
	}

	public static class_5132.class_5133 createMagmaSkinkAttributes() {
		return class_1588.method_26918()
				.method_26868(class_5134.field_23716, 120.0)
				.method_26868(class_5134.field_23719, 0.25)
				.method_26868(class_5134.field_23721, 10.0)
				.method_26868(class_5134.field_23717, 25.0)
				.method_26868(class_5134.field_23718, 0.7)
				.method_26868(class_5134.field_23724, 10.0)
				.method_26868(class_5134.field_23725, 2.0);
	}

	// ── Data accessors ──────────────────────────────────────────────────────
	public boolean isSpitting() { return this.field_6011.method_12789(SPITTING); }
	public int getSpitTicks() { return this.field_6011.method_12789(SPIT_TICKS); }
	/**
	 * Progress is the counter divided by the duration, e.g. 10 / 20 = 0.5 when the spit lands; it
	 * reads 0.0 whenever the flag is off, whatever the counter holds.
	 */
	public float getSpitProgress() { return this.isSpitting() ? (float) this.getSpitTicks() / SPIT_DURATION : 0.0f; }
	public boolean isTailSlamming() { return this.field_6011.method_12789(TAIL_SLAMMING); }
	public int getTailSlamTicks() { return this.field_6011.method_12789(TAIL_SLAM_TICKS); }
	/**
	 * The slam lands at 7 / 15 ≈ 0.47 progress.
	 */
	public float getTailSlamProgress() { return this.isTailSlamming() ? (float) this.getTailSlamTicks() / TAIL_SLAM_DURATION : 0.0f; }

	/**
	 * Magma Skinks are immune to fire damage.
	 */
	public boolean method_5753() { return true; }

	/**
	 * Can walk on lava.
	 */
	public boolean method_26319(class_3610 state) {
		return state.method_15767(class_3486.field_15518);
	}

	protected class_3414 method_5994() { return class_3417.field_23200; }
	protected class_3414 method_6011(class_1282 source) { return class_3417.field_23204; }
	protected class_3414 method_6002() { return class_3417.field_23203; }
	protected void method_5712(class_2338 pos, class_2680 state) {
		this.method_5783(class_3417.field_14929, 0.4f, 1.2f);
	}
	protected float method_6107() { return 1.2f; }
	public float method_6017() { return 0.6f; }
	public int method_5970() { return 120; }

	// ── Combat AI ───────────────────────────────────────────────────────────
	@Override
	public void method_5773() {
		super.method_5773();

		// Every change to attack state happens in this branch; the getters only read the values it
		// writes to field_6011.
		if (!this.method_37908().field_9236) {
			// The decrement comes before the start check below, so a cooldown of 1 allows a start
			// in the same call that brings it to 0.
			if (this.spitCooldown > 0) this.spitCooldown--;
			if (this.isSpitting()) {
				int ticks = this.getSpitTicks() + 1;
				this.field_6011.method_12778(SPIT_TICKS, ticks);
				// The spit lands halfway through the animation
				if (ticks == 10) this.performMagmaSpit();
				// Ending clears the flag and counter, then arms the cooldown, so the start check
				// later in this same call sees the spit as idle but blocked by the fresh cooldown.
				if (ticks >= SPIT_DURATION) {
					this.field_6011.method_12778(SPITTING, false);
					this.field_6011.method_12778(SPIT_TICKS, 0);
					this.spitCooldown = SPIT_COOLDOWN_MAX;
				}
			}

			if (this.tailSlamCooldown > 0) this.tailSlamCooldown--;
			// The slam advances in the same call as the spit but keeps its own flag, counter and
			// cooldown.
			if (this.isTailSlamming()) {
				int ticks = this.getTailSlamTicks() + 1;
				this.field_6011.method_12778(TAIL_SLAM_TICKS, ticks);
				if (ticks == 7) this.performTailSlam();
				if (ticks >= TAIL_SLAM_DURATION) {
					this.field_6011.method_12778(TAIL_SLAMMING, false);
					this.field_6011.method_12778(TAIL_SLAM_TICKS, 0);
					this.tailSlamCooldown = TAIL_SLAM_COOLDOWN_MAX;
				}
			}

			// A new attack starts only when a target exists and neither animation is running, so
			// the two never overlap.
			if (this.method_5968() != null && !this.isSpitting() && !this.isTailSlamming()) {
				class_1309 target = this.method_5968();
				double distance = this.method_5739(target);

				// The distance windows are disjoint: a spit needs 6 < distance ≤ 18, a ready
				// cooldown and method_43048(10) returning 0, while a slam needs 2 < distance ≤ 5,
				// a ready cooldown and method_43048(8) returning 0. At 2 or less, or between 5 and
				// 6, neither starts.
				if (distance <= SPIT_RANGE
						&& distance > 6.0
						&& this.spitCooldown <= 0 && this.field_5974.method_43048(10) == 0) {
					this.startMagmaSpit();
				} else if (distance <= TAIL_SLAM_RANGE
						&& distance > 2.0
						&& this.tailSlamCooldown <= 0 && this.field_5974.method_43048(8) == 0) {
					this.startTailSlam();
				}
			}
		}

		// Only the side where field_9236 is true reaches this block, which spawns particles and
		// never touches attack state.
		if (this.method_37908().field_9236) {
			if (this.field_5974.method_43048(5) == 0) {
				this.method_37908().method_8406(class_2398.field_11240,
						this.method_23317() + this.field_5974.method_43059() * 0.5,
						this.method_23318() + 0.5,
						this.method_23321() + this.field_5974.method_43059() * 0.5,
						0, 0.05, 0);
			}
			if (this.field_5974.method_43048(15) == 0) {
				this.method_37908().method_8406(class_2398.field_11239,
						this.method_23317() + this.field_5974.method_43059() * 0.3,
						this.method_23318() + 0.2,
						this.method_23321() + this.field_5974.method_43059() * 0.3,
						0, 0, 0);
			}
		}
	}

	// ── Magma Spit ──────────────────────────────────────────────────────────
	private void startMagmaSpit() {
		// Resetting the counter makes the first advance in method_5773 read 1, so the spit lands
		// on the tenth call after this one.
		this.field_6011.method_12778(SPITTING, true);
		this.field_6011.method_12778(SPIT_TICKS, 0);
		this.method_5783(class_3417.field_14970, 1.5f, 0.5f);
	}

	private void performMagmaSpit() {
		class_1309 target = this.method_5968();
		// The target can be cleared during the ten calls since the start; returning here cancels
		// the hit, but the animation still runs to its end and arms the cooldown.
		if (target == null) return;

		// Particles are drawn only when the world is a class_3218, but the damage step below does
		// not depend on this check.
		if (this.method_37908() instanceof class_3218 serverWorld) {
			// The trail starts at 0.7 of this entity's method_17682 value and aims at 0.5 of the
			// target's. Each point is start plus dir scaled by i × 0.8, for i from 0 to 19 (up to
			// 15.2), whatever the real distance.
			class_243 start = this.method_19538().method_1031(0.0, this.method_17682() * 0.7, 0.0);
			class_243 dir = target.method_19538().method_1031(0.0, target.method_17682() * 0.5, 0.0)
					.method_1020(start).method_1029();

			for (int i = 0; i < 20; i++) {
				class_243 p = start.method_1019(dir.method_1021(i * 0.8));
				serverWorld.method_14199(class_2398.field_11240,
						p.field_1352, p.field_1351, p.field_1350, 2, 0.1, 0.1, 0.1, 0.02);
			}
			serverWorld.method_14199(class_2398.field_11236,
					target.method_23317(), target.method_23318() + 0.5, target.method_23321(),
					1, 0, 0, 0, 0);
		}

		// The limit here is 20.0 rather than SPIT_RANGE, so a target that was within 18 when the
		// spit started still takes the hit if it has moved up to 2 farther away by the tenth call.
		if (this.method_5739(target) <= 20.0) {
			target.method_5643(this.method_48923().method_48812(this), SPIT_DAMAGE);
			target.method_5639(5);
			this.method_5783(class_3417.field_15152, 0.8f, 1.2f);
		}
	}

	// ── Tail Slam ───────────────────────────────────────────────────────────
	private void startTailSlam() {
		this.field_6011.method_12778(TAIL_SLAMMING, true);
		this.field_6011.method_12778(TAIL_SLAM_TICKS, 0);
		this.method_5783(class_3417.field_14733, 1.0f, 0.7f);
	}

	private void performTailSlam() {
		// Thirty markers get a random angle and a random distance scaled by TAIL_SLAM_AOE_RADIUS;
		// the damage below runs whether or not the world is a class_3218.
		if (this.method_37908() instanceof class_3218 serverWorld) {
			for (int i = 0; i < 30; i++) {
				double angle = this.field_5974.method_43058() * Math.PI * 2;
				double dist = this.field_5974.method_43058() * TAIL_SLAM_AOE_RADIUS;
				serverWorld.method_14199(class_2398.field_11240,
						this.method_23317() + Math.cos(angle) * dist,
						this.method_23318() + 0.2,
						this.method_23321() + Math.sin(angle) * dist,
						1, 0, 0.1, 0, 0.05);
			}
		}

		// The box from method_5829 grown by the radius only narrows the search; the predicate then
		// drops this entity and anything farther than 4 by method_5739.
		class_238 area = this.method_5829().method_1014(TAIL_SLAM_AOE_RADIUS);
		List<class_1309> targets = this.method_37908().method_8390(
				class_1309.class, area,
				entity -> entity != this && this.method_5739(entity) <= TAIL_SLAM_AOE_RADIUS);

		for (class_1309 target : targets) {
			target.method_5643(this.method_48923().method_48812(this), TAIL_SLAM_DAMAGE);
			// The push is the position difference passed through method_1029, scaled by 0.5 and
			// raised by 0.5, and it is added to the target's current velocity rather than
			// replacing it.
			class_243 knockback = target.method_19538().method_1020(this.method_19538())
					.method_1029().method_1021(0.5).method_1031(0.0, 0.5, 0.0);
			target.method_18799(target.method_18798().method_1019(knockback));
			// class_1657 targets also get field_6037 set, as in method_6121.
			if (target instanceof class_1657) target.field_6037 = true;
			target.method_5639(3);
		}

		// The sound plays once per slam, even when targets is empty.
		this.method_5783(class_3417.field_15152, 1.0f, 0.8f);
	}

	@Override
	public boolean method_6121(class_1297 target) {
		// The sound plays before super.method_6121, so it is heard even when the hit returns
		// false.
		this.method_5783(class_3417.field_14842, 0.8f, 0.6f);
		boolean result = super.method_6121(target);

		// The extra effects need both a successful hit and a class_1309 target; any other
		// class_1297 gets only the base hit.
		if (result && target instanceof class_1309 living) {
			// Ignite target on melee
			target.method_5639(3);
			target.method_18799(target.method_18798().method_1031(0.0, 0.3, 0.0));
			if (target instanceof class_1657) living.field_6037 = true;
		}

		return result;
	}

	protected float method_18394(class_4050 pose, class_4048 dimensions) {
		// Example: a field_18068 of 1.8 gives 1.44.
		return dimensions.field_18068 * 0.8f;
	}

	/**
	 * Spawn rules: never on Peaceful, otherwise the usual hostile
	 * dark-spawn check.
	 */
	public static boolean canMagmaSkinkSpawn(class_1299<MagmaSkinkEntity> type, class_5425 world,
			class_3730 spawnReason, class_2338 pos, class_5819 random) {
		// The && short-circuits, so method_20636 is consulted only when method_8407() differs from
		// field_5801.
		return world.method_8407() != class_1267.field_5801
				&& class_1588.method_20636(type, world, spawnReason, pos, random);
	}

	public class_2960 method_5991() {
		// A new identifier is built on each call, under the same "quadador" namespace as TEXTURE.
		return new class_2960("quadador", "entities/magma_skink");
	}
}
