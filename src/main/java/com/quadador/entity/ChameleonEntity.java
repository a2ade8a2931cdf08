/*
 * Defines a breedable chameleon mob whose tracked colour variant is chosen from the biome when it
 * spawns and then re-checked every 100 ticks against the block beneath it. Its melee hit is
 * deferred: the attack call only arms a 12-tick timer and broadcasts status 64, which sets
 * tongueTicks on clients, and the server tick later lands the real hit if the target is still
 * alive and close. The variant is saved to and restored from NBT as ColorVariant.
 */
package com.quadador.entity;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1315;
import net.minecraft.class_1341;
import net.minecraft.class_1347;
import net.minecraft.class_1353;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1391;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_7094;

import org.jetbrains.annotations.Nullable;

public class ChameleonEntity extends class_1429 {
    /**
     * Variants used here: 0 for the default and grass or leaves, 1 for desert, badlands or sand, 2
     * for forest, taiga, log or dirt, and 3 for volcanic or nether biomes only.
     */
    private static final class_2940<Integer> COLOR_VARIANT = class_2945.method_12791(ChameleonEntity.class, class_2943.field_13327);
    public final class_7094 walkingAnimationState = new class_7094();
    /**
     * Set to 20 when status 64 arrives and counted down once per tick on both sides.
     */
    public int tongueTicks = 0;

    /**
     * Pending strike state: ticks left, the stored target, and a guard that sends calls made
     * during the real strike to the inherited attack.
     */
    private int delayedAttackTicks = 0;
    private class_1297 delayedTarget = null;
    private boolean isDelayedAttacking = false;

    public ChameleonEntity(class_1299<? extends class_1429> entityType, class_1937 world) {
        super(entityType, world);
        this.method_49477(1.0F);
    }

    @Override
    protected void method_5959() {
        // Lower numbers take precedence when goals compete, so the goal at 0 outranks the attack
        // goal at 2, which outranks the breeding, tempting and idle goals below it.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.2D, false));
        this.field_6201.method_6277(3, new class_1341(this, 1.0D));
        this.field_6201.method_6277(4, new class_1391(this, 1.1D, class_1856.method_8091(class_1802.field_8680), false));
        this.field_6201.method_6277(5, new class_1353(this, 1.1D));
        this.field_6201.method_6277(6, new class_1394(this, 1.0D));
        this.field_6201.method_6277(7, new class_1361(this, class_1657.class, 6.0f));
        this.field_6201.method_6277(8, new class_1376(this));
        // This is the only target goal, so the chameleon picks targets by fighting back when hurt
        // rather than by seeking prey.
        this.field_6185.method_6277(1, new class_1399(this));
    }

    public static class_5132.class_5133 createChameleonAttributes() {
        // Extends the base mob attribute set with five values, including 40 health and 6 attack
        // damage.
        return class_1308.method_26828().method_26868(class_5134.field_23716, 40.0D).method_26868(class_5134.field_23719, 0.25D).method_26868(class_5134.field_23724, 8.0D).method_26868(class_5134.field_23718, 0.5D).method_26868(class_5134.field_23721, 6.0D);
    }

    @Override protected void method_5693() { super.method_5693(); this.field_6011.method_12784(COLOR_VARIANT, 0); }
    @Override public void method_5652(class_2487 nbt) { super.method_5652(nbt); nbt.method_10569("ColorVariant", this.getColorVariant()); }
    /**
     * A missing ColorVariant tag reads as 0.
     */
    @Override public void method_5749(class_2487 nbt) { super.method_5749(nbt); this.setColorVariant(nbt.method_10550("ColorVariant")); }
    public float getDamageMultiplier() { return 1.5f; }
    public int getColorVariant() { return this.field_6011.method_12789(COLOR_VARIANT); }
    public void setColorVariant(int variant) { this.field_6011.method_12778(COLOR_VARIANT, variant); }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData, @Nullable class_2487 entityNbt) {
        class_2338 pos = this.method_24515();
        // Uses only the path of the biome key, or an empty string when the biome has no key, which
        // falls through to variant 0. Matching is by substring and the first test wins:
        // birch_forest gives 2, wooded_badlands gives 1, nether_wastes gives 3.
        String biomeKey = world.method_23753(pos).method_40230().map(k -> k.method_29177().method_12832()).orElse("");
        if (biomeKey.contains("desert") || biomeKey.contains("badlands")) this.setColorVariant(1);
        else if (biomeKey.contains("forest") || biomeKey.contains("taiga")) this.setColorVariant(2);
        else if (biomeKey.contains("volcanic") || biomeKey.contains("nether")) this.setColorVariant(3);
        else this.setColorVariant(0);
        return super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // Each call outside a strike restarts the delay at 12 and replaces the target, so repeated
        // calls within 12 ticks push the hit back. Returning true reports the attack as made
        // although no damage has been dealt yet.
        if (!isDelayedAttacking) {
            this.delayedAttackTicks = 12; this.delayedTarget = target;
            // Status 64 goes to clients, where method_5711 starts the 20-tick tongue timer.
            this.method_37908().method_8421(this, (byte)64);
            return true;
        }
        return super.method_6121(target);
    }

    @Override
    public void method_5711(byte status) {
        // Any other status keeps its inherited handling.
        if (status == 64) this.tongueTicks = 20;
        else super.method_5711(status);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (tongueTicks > 0) tongueTicks--;
        if (!this.method_37908().field_9236) {
            // Runs when the age is a multiple of 100, including age 0.
            if (this.field_6012 % 100 == 0) updateColorBasedOnEnvironment();
            if (delayedAttackTicks > 0) {
                delayedAttackTicks--;
                // The hit lands only if the target survived the 12 ticks and is within 5 blocks,
                // since 25 is a squared distance; otherwise the pending strike is dropped without
                // a retry.
                if (delayedAttackTicks == 0 && delayedTarget != null && delayedTarget.method_5805() && this.method_5858(delayedTarget) < 25.0) {
                    // The flag is raised around the inherited attack, so a call that reaches the
                    // override during it performs a real attack instead of starting a new delay.
                    this.isDelayedAttacking = true;
                    super.method_6121(delayedTarget);
                    this.isDelayedAttacking = false;
                }
            }
        }
    }

    private void updateColorBasedOnEnvironment() {
        // Reads the block one below the entity's block position; air leaves the colour unchanged.
        class_2338 pos = this.method_24515().method_10074();
        class_2680 state = this.method_37908().method_8320(pos);
        if (state.method_26215()) return;
        int targetVariant = -1;
        // Matches on the lowercased display name of the block: Sandstone gives 1, Oak Log gives 2,
        // Grass Block gives 0. Any other block keeps the current variant, and 3 is never chosen
        // here, so a nether-spawned chameleon keeps it until it stands on a matching block.
        if (state.method_26204().method_9518().getString().toLowerCase().contains("sand")) targetVariant = 1;
        else if (state.method_26204().method_9518().getString().toLowerCase().contains("log") || state.method_26204().method_9518().getString().toLowerCase().contains("dirt")) targetVariant = 2;
        else if (state.method_26204().method_9518().getString().toLowerCase().contains("grass") || state.method_26204().method_9518().getString().toLowerCase().contains("leaves")) targetVariant = 0;
        if (targetVariant != -1 && targetVariant != this.getColorVariant()) this.setColorVariant(targetVariant);
    }

    /**
     * No child entity is supplied for breeding.
     */
    @Nullable @Override public class_1296 method_5613(class_3218 world, class_1296 entity) { return null; }
    @Override protected class_3414 method_5994() { return class_3417.field_15132; }
    @Override protected class_3414 method_6011(class_1282 source) { return class_3417.field_15077; }
    @Override protected class_3414 method_6002() { return class_3417.field_15234; }
    public static boolean isValidNaturalSpawn(class_1299<? extends class_1429> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        // Defers to the inherited animal spawn check.
        return class_1429.method_20663(type, world, spawnReason, pos, random);
    }
}
