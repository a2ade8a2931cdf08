/*
 * Defines a tameable cobra mob that grows over 240000 server ticks, with its hitbox, max health
 * and rideability all derived from one synced growth age. A second synced value holds the behavior
 * mode (follow, sit or wander), which the server tick reads to hold the cobra still, path toward
 * its owner or teleport it back. The tick also advances growth, counts down the ability cooldown
 * and eats nearby dropped feed items. The interaction handler claims, feeds, mounts or cycles the
 * mode. A fully grown cobra lets the server run a forward area attack that then goes on a 160-tick
 * cooldown; growth, mode and cooldown are saved to NBT and restored on load.
 */
package com.quadador.entity;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1324;
import net.minecraft.class_1341;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1403;
import net.minecraft.class_1406;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1924;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class TamedCobraEntity extends class_1321 {

    public static final class_2960 TEXTURE = new class_2960("quadador", "textures/entity/frost_cobra.png");

    // Growth constants
    private static final int MAX_GROWTH_AGE = 240000;
    /**
     * Ticks of growth added per feeding; from age 0 it takes 240000 / 1200 = 200 feedings to reach
     * full growth.
     */
    private static final int FLESH_GROWTH_BOOST = 1200;
    /**
     * Health restored per feeding, applied only while current health is below the maximum.
     */
    private static final float FLESH_HEAL_AMOUNT = 6.0f;
    /**
     * Only getGrowthScale uses these bounds; the hitbox in method_18377 uses its own width and
     * height range.
     */
    private static final float MIN_SCALE = 0.3f;
    private static final float MAX_SCALE = 2.5f;

    // Behavior modes
    public static final int MODE_FOLLOW = 0;
    /**
     * Modes are plain ints that cycleBehaviorMode steps through in the order 0, 1, 2, 0;
     * setBehaviorMode stores whatever int it is given.
     */
    public static final int MODE_SIT = 1;
    public static final int MODE_WANDER = 2;

    /**
     * NBT key shared by the save and load paths so the cooldown survives reloads.
     */
    private static final String NBT_ABILITY_COOLDOWN = "AbilityCooldown";
    /**
     * Both keys are registered with an integer serializer, and method_5693 gives them defaults;
     * both steps are needed before any getter or setter runs.
     */
    private static final class_2940<Integer> GROWTH_AGE = class_2945.method_12791(TamedCobraEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> BEHAVIOR_MODE = class_2945.method_12791(TamedCobraEntity.class, class_2943.field_13327);

    /**
     * The constructor makes the same method_6173(true) call that the claim and breeding paths
     * make, but no owner is assigned here, so the first interaction still goes through the claim
     * branch.
     */
    public TamedCobraEntity(class_1299<? extends class_1321> entityType, class_1937 world) {
        super(entityType, world);
        this.method_6173(true);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // A new cobra starts at growth age 0 (smallest size) and in follow mode until NBT or a
        // setter overrides these defaults.
        this.field_6011.method_12784(GROWTH_AGE, 0);
        this.field_6011.method_12784(BEHAVIOR_MODE, MODE_FOLLOW);
    }

    @Override
    public void method_5674(class_2940<?> data) {
        // Runs whenever a tracked value changes, including on clients, so the hitbox is
        // recalculated as soon as a new growth age arrives rather than waiting for the periodic
        // refresh in the tick.
        if (GROWTH_AGE.equals(data)) {
            this.method_18382();
        }
        super.method_5674(data);
    }

    // ===== AI GOALS =====

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.0D, true));
        this.field_6201.method_6277(4, new class_1394(this, 0.8D));
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 10.0F));
        this.field_6201.method_6277(6, new class_1376(this));
        // Goals run by priority number, not by insertion order, so this priority-3 goal still
        // outranks the goals at priorities 4 through 6 added above it.
        this.field_6201.method_6277(3, new class_1341(this, 1.0D));
        this.field_6185.method_6277(1, new class_1403(this));
        this.field_6185.method_6277(2, new class_1406(this));
    }

    // ===== ATTRIBUTES =====

    public static class_5132.class_5133 createTamedCobraAttributes() {
        // The 30.0 max-health base here is overwritten by setGrowthAge, which rescales it to
        // between 10 and 30 according to growth.
        return class_1308.method_26828()
            .method_26868(class_5134.field_23716, 30.0D)
            .method_26868(class_5134.field_23719, 0.32D)
            .method_26868(class_5134.field_23721, 5.0D)
            .method_26868(class_5134.field_23717, 20.0D)
            .method_26868(class_5134.field_23724, 2.0D);
    }

    // ===== GROWTH SYSTEM =====

    public int getGrowthAge() {
        return this.field_6011.method_12789(GROWTH_AGE);
    }

    public void setGrowthAge(int age) {
        // Only the upper bound is clamped, so a larger value stops at 240000.
        this.field_6011.method_12778(GROWTH_AGE, Math.min(age, MAX_GROWTH_AGE));
        // Max health is recomputed only on the server; clients learn the result through normal
        // attribute syncing.
        if (!this.method_37908().field_9236) {
            float progress = this.getGrowthProgress();
            // For example, age 120000 gives progress 0.5 and a maximum of 10 + 20 × 0.5 = 20
            // health.
            double maxHealth = 10.0D + (20.0D * progress);
            class_1324 attr = this.method_5996(class_5134.field_23716);
            if (attr != null) {
                attr.method_6192(maxHealth);
                // When the maximum shrinks, current health is lowered to match so it never exceeds
                // the new cap.
                if (this.method_6032() > this.method_6063()) {
                    this.method_6033(this.method_6063());
                }
            }
        }
    }

    public float getGrowthProgress() {
        // Yields 0.0 at age 0 and 1.0 at 240000; ages above the cap cannot be stored.
        return (float) this.getGrowthAge() / (float) MAX_GROWTH_AGE;
    }

    public float getGrowthScale() {
        // Linear interpolation between the bounds; progress 0.5 gives 0.3 + 2.2 × 0.5 = 1.4.
        return MIN_SCALE + (MAX_SCALE - MIN_SCALE) * this.getGrowthProgress();
    }

    public boolean isFullyGrown() {
        return this.getGrowthAge() >= MAX_GROWTH_AGE;
    }

    public boolean isRideable() {
        // A cobra can be ridden once its growth age reaches 120000, half of full growth.
        return this.getGrowthProgress() >= 0.5f;
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        // The pose argument is ignored and only growth matters. At progress 0.5 the width is 0.4 +
        // 2.1 × 0.5 = 1.45 and the height is 0.3 + 1.7 × 0.5 = 1.15.
        float progress = this.getGrowthProgress();

        float baseW = 0.4f;
        float baseH = 0.3f;
        float maxW  = 2.5f;
        float maxH  = 2.0f;

        float w = baseW + (maxW - baseW) * progress;
        float h = baseH + (maxH - baseH) * progress;

        return class_4048.method_18384(w, h);
    }

    @Override
    public boolean method_6109() {
        // Reports false unconditionally, whatever the growth age.
        return false;
    }

    // ===== BEHAVIOR MODE =====

    public int getBehaviorMode() {
        return this.field_6011.method_12789(BEHAVIOR_MODE);
    }

    public void setBehaviorMode(int mode) {
        this.field_6011.method_12778(BEHAVIOR_MODE, mode);
        // Sit takes effect on the same call: navigation is stopped and field_6282 is cleared right
        // away, and the tick loop then keeps the cobra in place.
        if (mode == MODE_SIT) {
            this.method_24346(true);
            this.field_6189.method_6340();
            this.field_6282 = false;
        } else {
            this.method_24346(false);
        }
    }

    @Override
    public boolean method_6172() {
        // Derived from the synced mode rather than a separate flag, so the sitting state and the
        // mode cannot disagree.
        return this.getBehaviorMode() == MODE_SIT;
    }

    public void cycleBehaviorMode(class_1657 player) {
        // Wraps around, so WANDER (2) becomes (2 + 1) % 3 = 0, FOLLOW.
        int next = (this.getBehaviorMode() + 1) % 3;
        this.setBehaviorMode(next);
        String modeName;
        switch (next) {
            case MODE_FOLLOW: modeName = "§b§l⬤ FOLLOW"; break;
            case MODE_SIT:    modeName = "§c§l⬤ SIT"; break;
            case MODE_WANDER: modeName = "§e§l⬤ WANDER"; break;
            // Reached only for values outside 0 to 2, which can only come from a negative stored
            // mode because Java's % keeps the sign.
            default:          modeName = "FOLLOW"; break;
        }
        // The true argument sends the text as an overlay message.
        player.method_7353(class_2561.method_43470("§7Cobra Mode: " + modeName), true);
    }

    // ===== TICK =====

    @Override
    public void method_5773() {
        super.method_5773();

// ===== SIZE SYNC SAFETY =====
// Recalculates the dimensions every few ticks while young or still growing
if (this.field_6012 < 100) {
    // During the first 100 counter ticks the dimensions refresh at 0, 20, 40, 60 and 80; after
    // that they refresh every 40 ticks, and only until growth is complete.
    if (this.field_6012 % 20 == 0) {
        this.method_18382();
    }
} else {
    if (!this.isFullyGrown()) {
        if (this.field_6012 % 40 == 0) {
            this.method_18382();
        }
    }
}

// ===== END SIZE SYNC =====

        if (!this.method_37908().field_9236) {
            // Counts down once per server tick, so the 160 set by the ability lasts 8 seconds at
            // 20 ticks per second.
            if (abilityCooldown > 0) abilityCooldown--;

            if (!isFullyGrown()) {
                // Adds one growth tick per server tick, and each call also rescales max health.
                setGrowthAge(getGrowthAge() + 1);
            }

            int mode = getBehaviorMode();
            // Navigation is stopped and horizontal velocity zeroed every tick so pushes or old paths
            // do not move a sitting cobra, which can still fall.
            if (mode == MODE_SIT) {
                this.field_6189.method_6340();
                this.method_18799(new class_243(0.0, this.method_18798().field_1351, 0.0));
            } else if (mode == MODE_FOLLOW && this.method_35057() != null && !this.method_5782()) {
                class_1309 owner = this.method_35057();
                double dist = this.method_5739(owner);
                // Beyond 30 blocks the cobra teleports, between 4 and 30 it paths at speed 1.2,
                // and within 4 it is left alone.
                if (dist > 30.0) {
                    teleportToOwner(owner);
                } else if (dist > 4.0) {
                    this.field_6189.method_6335(owner, 1.2);
                }
            }

            // Runs every 10 ticks and only while the cobra can still benefit, meaning it is still
            // growing or below max health; the search box is its hitbox expanded by 2 horizontally
            // and 1 vertically.
            if (this.field_6012 % 10 == 0 && (!isFullyGrown() || this.method_6032() < this.method_6063())) {
                List<class_1542> items = this.method_37908().method_8390(class_1542.class,
                    this.method_5829().method_1009(2.0, 1.0, 2.0),
                    item -> item.method_6983().method_31574(class_1802.field_8511));

                if (!items.isEmpty()) {
                    // At most one item from one item entity is eaten per 10-tick check, even if
                    // several matching entities lie nearby.
                    class_1542 itemEntity = items.get(0);
                    class_1799 stack = itemEntity.method_6983();
                    boolean didSomething = false;

                    if (this.method_6032() < this.method_6063()) {
                        this.method_6025(FLESH_HEAL_AMOUNT);
                        didSomething = true;
                    }

                    if (!isFullyGrown()) {
                        setGrowthAge(getGrowthAge() + FLESH_GROWTH_BOOST);
                        didSomething = true;
                    }

                    // Nothing is consumed unless healing or growth actually happened.
                    if (didSomething) {
                        stack.method_7934(1);
                        // The item entity is removed once its stack runs out, so an emptied stack
                        // does not linger in the world.
                        if (stack.method_7960()) itemEntity.method_31472();

                        this.method_5783(class_3417.field_20614, 1.0f, 1.0f);

                        if (this.method_37908() instanceof class_3218 serverWorld) {
                            for (int i = 0; i < 5; i++) {
                                serverWorld.method_14199(class_2398.field_11201,
                                    this.method_23317() + this.field_5974.method_43059() * 0.3,
                                    this.method_23318() + this.method_17682() + 0.2,
                                    this.method_23321() + this.field_5974.method_43059() * 0.3,
                                    1, 0, 0, 0, 0);
                            }

                            // This runs after the boost, so a feeding that completes growth shows
                            // only the first burst of particles.
                            if (!isFullyGrown()) {
                                for (int i = 0; i < 8; i++) {
                                    serverWorld.method_14199(class_2398.field_28013,
                                        this.method_23317() + this.field_5974.method_43059() * 0.5,
                                        this.method_23318() + this.field_5974.method_43057() * this.method_17682(),
                                        this.method_23321() + this.field_5974.method_43059() * 0.5,
                                        1, 0, 0, 0, 0);
                                }
                            }
                        }
                    }
                }
            }

            // A single ambient particle every 20 ticks at mid-height of the hitbox.
            if (this.field_6012 % 20 == 0 && this.method_37908() instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_28013,
                    this.method_23317() + this.field_5974.method_43059() * 0.3,
                    this.method_23318() + this.method_17682() * 0.5,
                    this.method_23321() + this.field_5974.method_43059() * 0.3,
                    1, 0, 0, 0, 0.01);
            }
        }
    }

    private void teleportToOwner(class_1309 owner) {
        // Makes up to 10 random tries; if every spot is blocked nothing moves, and the next tick
        // tries again because the distance still exceeds 30.
        for (int i = 0; i < 10; ++i) {
            // method_43048(7) - 3 gives an offset from -3 to 3. The int cast truncates toward
            // zero, so for negative coordinates the chosen block shifts by one toward the origin.
            int x = (int) (owner.method_23317() + this.field_5974.method_43048(7) - 3);
            int z = (int) (owner.method_23321() + this.field_5974.method_43048(7) - 3);
            int y = this.method_37908().method_8624(class_2902.class_2903.field_13203, x, z);
            class_243 targetPos = new class_243(x + 0.5, y, z + 0.5);
            // The check uses the cobra's current growth-based dimensions placed at the target, so
            // large cobras need a bigger clear space.
            if (this.method_37908().method_8587(this, this.method_18377(this.method_18376()).method_30757(targetPos))) {
                this.method_20620(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350);
                this.field_6189.method_6340();
                // The first valid spot wins; stopping navigation clears any path that pointed at
                // the old location.
                break;
            }
        }
    }

    // ===== MOUNT POSITION =====

    @Override
    public void method_5865(class_1297 passenger, class_1297.class_4738 positionUpdater) {
        if (this.method_5626(passenger)) {
            // The rider sits 0.3 blocks behind the center, opposite the facing direction, and 0.2
            // above the top of the growth-scaled hitbox, so it rises as the cobra grows.
            class_243 forward = class_243.method_1030(0, this.method_36454());
            double offsetX = forward.field_1352 * -0.3;
            double offsetZ = forward.field_1350 * -0.3;
            positionUpdater.accept(passenger, this.method_23317() + offsetX, this.method_23318() + this.method_17682() + 0.2, this.method_23321() + offsetZ);
        }
    }

    @Nullable
    public class_1309 method_5642() {
        class_1297 first = this.method_31483();
        // Only the first passenger can steer, and only if it is a player who passes method_6171,
        // the same owner check the interaction handler uses.
        if (first instanceof class_1657 player && this.method_6171(player)) return player;
        return null;
    }

    // ===== MOVEMENT (MOUNT) =====

    @Override
    public void method_6091(class_243 movementInput) {
        if (this.method_5782() && this.method_5642() != null) {
            class_1309 rider = this.method_5642();
            // The body copies the rider's yaw and half the rider's pitch, and the previous yaw and
            // head yaw are set to match so there is no visible turning lag.
            this.method_36456(rider.method_36454());
            this.field_5982 = this.method_36454();
            this.method_36457(rider.method_36455() * 0.5f);
            this.method_5710(this.method_36454(), this.method_36455());
            this.field_6283 = this.method_36454();
            this.field_6241 = this.method_36454();

            float sideways = rider.field_6212 * 0.5f;
            float forward  = rider.field_6250;
            // Backward input is cut to a quarter, so full reverse (-1.0) becomes -0.25, while
            // sideways input is halved.
            if (forward <= 0.0f) forward *= 0.25f;

            // Ridden speed is 1.2 times the speed attribute; the base 0.32 becomes 0.384.
            this.method_6125((float) this.method_26825(class_5134.field_23719) * 1.2f);
            super.method_6091(new class_243(sideways, movementInput.field_1351, forward));
        } else {
            super.method_6091(movementInput);
        }
    }

    // ===== NBT =====

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("GrowthAge", this.getGrowthAge());
        nbt.method_10569("BehaviorMode", this.getBehaviorMode());
        nbt.method_10569(NBT_ABILITY_COOLDOWN, this.abilityCooldown);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A save without GrowthAge loads as a fully grown cobra, not a hatchling.
        if (nbt.method_10545("GrowthAge")) {
            this.setGrowthAge(nbt.method_10550("GrowthAge"));
        } else {
            this.setGrowthAge(MAX_GROWTH_AGE);
        }

        // Goes through setBehaviorMode so a saved SIT mode reapplies its side effects on load.
        if (nbt.method_10545("BehaviorMode")) this.setBehaviorMode(nbt.method_10550("BehaviorMode"));
        if (nbt.method_10545(NBT_ABILITY_COOLDOWN)) this.abilityCooldown = nbt.method_10550(NBT_ABILITY_COOLDOWN);
        // Recomputes dimensions once more so the loaded growth age is reflected at once.
        this.method_18382();
    }

    // ===== ABILITY =====

    private int abilityCooldown = 0;

    /**
     * Must run on the server, because it casts the world to class_3218 below; the player argument
     * is already a server-side type.
     */
    public void executeMountAbility(class_3222 player) {
        if (!isFullyGrown()) {
            player.method_7353(class_2561.method_43470("§cYour Cobra is too young to use abilities!")
                .method_27694(s -> s.method_10978(true)), true);
            return;
        }

        if (abilityCooldown > 0) {
            // Integer division floors the display, so a remaining 159 ticks shows as 7s.
            player.method_7353(class_2561.method_43470("§cAbility on cooldown! (" + (abilityCooldown / 20) + "s)")
                .method_27694(s -> s.method_10978(true)), true);
            return;
        }

        float damage = 8.0f;
        float range  = 6.0f;
        class_243 lookVec  = this.method_5663();
        class_243 startPos = this.method_33571();

        startPos.method_1019(lookVec.method_1021(range));
        // The search region is the cobra's own box stretched 6 blocks along its look direction and
        // then grown by 1 on every side.
        class_238 hitBox = this.method_5829().method_18804(lookVec.method_1021(range)).method_1014(1.0);

        List<class_1309> targets = this.method_37908().method_8390(class_1309.class, hitBox,
            entity -> entity != this && entity != player && entity.method_5805());

        boolean hitAnything = false;
        for (class_1309 target : targets) {
            if (target.method_5829().method_994(hitBox)) {
                target.method_5643(this.method_37908().method_48963().method_48812(this), damage);
                // Each target takes 8 damage credited to the cobra, plus a 60-tick (3-second)
                // effect at amplifier 2.
                target.method_6092(new class_1293(class_1294.field_5909, 60, 2));
                hitAnything = true;
            }
        }

        class_3218 serverWorld = (class_3218) this.method_37908();
        serverWorld.method_8396(null, this.method_24515(), class_3417.field_14789, class_3419.field_15254, 1.0f, 0.5f);
        serverWorld.method_8396(null, this.method_24515(), class_3417.field_15081, class_3419.field_15254, 1.0f, 1.5f);

        // Particles are spread along the look line at random distances of 0 to 6 from the eye
        // position, and every second one adds a second particle type.
        for (int i = 0; i < 30; i++) {
            double d = this.field_5974.method_43058() * range;
            double px = startPos.field_1352 + lookVec.field_1352 * d + field_5974.method_43059() * 0.3;
            double py = startPos.field_1351 + lookVec.field_1351 * d + field_5974.method_43059() * 0.3;
            double pz = startPos.field_1350 + lookVec.field_1350 * d + field_5974.method_43059() * 0.3;
            serverWorld.method_14199(class_2398.field_28013, px, py, pz, 1, 0, 0, 0, 0.05);
            if (i % 2 == 0) serverWorld.method_14199(class_2398.field_11228, px, py, pz, 1, 0, 0, 0, 0.1);
        }

        // The cooldown starts after every successful use, whether or not any target was hit.
        this.abilityCooldown = 160;
    }

    // ===== INTERACTIONS =====

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Branches are checked in order: claiming an unowned cobra, deferring non-owners to super,
        // feeding, mounting, and cycling the mode with an empty hand while sneaking.
        class_1799 itemStack = player.method_5998(hand);

        // Both sides return field_5812 here so the click is consumed, but only the server assigns
        // the owner and sends the message.
        if (this.method_6139() == null) {
            if (!this.method_37908().field_9236) {
                this.method_6170(player);
                this.method_6173(true);
                player.method_7353(class_2561.method_43470("§bYou claimed this Frost Cobra!"), true);

                if (this.method_37908() instanceof class_3218 serverWorld) {
                    for (int i = 0; i < 7; i++) {
                        serverWorld.method_14199(class_2398.field_11201,
                            this.method_23317() + this.field_5974.method_43059() * 0.5,
                            this.method_23318() + this.method_17682() + 0.5,
                            this.method_23321() + this.field_5974.method_43059() * 0.5,
                            1, 0, 0, 0, 0);
                    }
                }
            }
            return class_1269.field_5812;
        }

        if (!this.method_6171(player)) {
            return super.method_5992(player, hand);
        }

        // The feed item is consumed on both sides (except in creative) so the held stack updates
        // right away, while healing and growth run only on the server.
        if (itemStack.method_31574(class_1802.field_8511)) {
            if (this.method_6032() < this.method_6063() || !isFullyGrown()) {
                if (!player.method_31549().field_7477) itemStack.method_7934(1);

                if (!this.method_37908().field_9236) {
                    if (this.method_6032() < this.method_6063()) this.method_6025(FLESH_HEAL_AMOUNT);
                    if (!isFullyGrown()) setGrowthAge(getGrowthAge() + FLESH_GROWTH_BOOST);

                    this.method_5783(class_3417.field_20614, 1.0f, 1.0f);

                    if (this.method_37908() instanceof class_3218 serverWorld) {
                        for (int i = 0; i < 5; i++) {
                            serverWorld.method_14199(class_2398.field_11201,
                                this.method_23317() + this.field_5974.method_43059() * 0.3,
                                this.method_23318() + this.method_17682() + 0.2,
                                this.method_23321() + this.field_5974.method_43059() * 0.3,
                                1, 0, 0, 0, 0);
                        }
                    }
                }
                return class_1269.method_29236(this.method_37908().field_9236);
            }
            // A full-health, fully grown cobra refuses the feed item and returns field_5811
            // without consuming anything.
            return class_1269.field_5811;
        }

        // Mounting needs the field_8600 item in hand and growth progress of at least 0.5.
        if (itemStack.method_31574(class_1802.field_8600) && isRideable()) {
            if (!this.method_37908().field_9236) {
                player.method_5804(this);
                player.method_7353(class_2561.method_43470("§7Riding Cobra! §8(Shift to dismount)"), true);
            }
            return class_1269.field_5812;
        }

        // Only an empty hand while sneaking cycles the mode, so a normal empty-hand click falls
        // through to super.
        if (itemStack.method_7960() && player.method_5715()) {
            if (!this.method_37908().field_9236) cycleBehaviorMode(player);
            return class_1269.field_5812;
        }

        return super.method_5992(player, hand);
    }

    @Override
    public boolean method_6481(class_1799 stack) {
        // Only stacks of field_8680 pass this check.
        return stack.method_31574(class_1802.field_8680);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        // method_5883 may return null, in which case null is returned and no child is set up.
        TamedCobraEntity child = ModEntities.TAMED_COBRA.method_5883(world);
        if (child != null) {
            // A child starts at growth age 0, at minimum size and with 10 max health.
            child.setGrowthAge(0);
            // The child gets the parent's owner only when the parent passes method_6181 and has an
            // owner id; otherwise it stays unowned and can be claimed.
            if (this.method_6181() && this.method_6139() != null) {
                child.method_6174(this.method_6139());
                child.method_6173(true);
            }
        }
        return child;
    }

    public class_1924 method_48926() {
        return this.method_37908();
    }

    // Eyes sit at 80% of the current height
    protected float method_18394(class_4050 pose, class_4048 dimensions) {
        // Eye height scales with the growth-based height; at progress 0.5 the height is 1.15, so
        // the eyes sit at 0.92.
        return dimensions.field_18068 * 0.8f;
    }
}
