/*
 * Models a tameable creature that grows from small to large over time, with three behavior modes,
 * a delayed tongue attack, potato feeding, riding and a timed ability. Growth age, behavior mode
 * and variant live in tracked data values registered in method_5693. Each change of growth age
 * triggers method_18382 through method_5674, so the hitbox from method_18377 follows growth
 * progress, and setGrowthAge also rescales maximum health. method_5773 runs every update and
 * advances counters, growth, mode movement and ground-item feeding. method_5992 routes player
 * clicks to claiming, feeding, riding or mode cycling, and method_5652/method_5749 save and
 * restore the tracked values and the ability cooldown.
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

/**
 * The delayed-attack fields and abilityCooldown are plain fields touched only on the server path
 * of method_5773. Growth, mode and variant are tracked data values, so they reach both sides.
 */
public class TamedChameleonEntity extends class_1321 {

    // Variant textures
    public static final class_2960[] VARIANT_TEXTURES = {
        new class_2960("quadador", "textures/entity/chameleon_jungle.png"),
        new class_2960("quadador", "textures/entity/chameleon_desert.png"),
        new class_2960("quadador", "textures/entity/chameleon_forest.png"),
        new class_2960("quadador", "textures/entity/chameleon_volcanic.png"),
        new class_2960("quadador", "textures/entity/chameleon_rainbow.png")
    };

    // Growth 
    private static final int MAX_GROWTH_AGE = 240000;
    /**
     * One item adds 1200 of the 240000 growth ages, which is 0.5% progress. That raises scale by
     * 2.6 × 0.005 = 0.013. The richer potato gives 1200 × 3 / 2 = 1800.
     */
    private static final int POTATO_GROWTH_BOOST = 1200;
    /**
     * The richer potato heals 1.5 times this amount, which is 9.
     */
    private static final float POTATO_HEAL_AMOUNT = 6.0f;

    /**
     * getGrowthScale maps progress linearly between these bounds. At half progress it returns 0.4
     * + 2.6 × 0.5 = 1.7.
     */
    private static final float MIN_SCALE = 0.4f;
    private static final float MAX_SCALE = 3.0f;

    // Modes
    public static final int MODE_FOLLOW = 0;
    /**
     * cycleBehaviorMode steps through these modes as 0 → 1 → 2 → 0.
     */
    public static final int MODE_SIT = 1;
    public static final int MODE_WANDER = 2;

    // Tongue
    public int tongueTicks = 0;
    /**
     * Counts down to the moment the scheduled tongue hit lands. It is set to 12 by method_6121.
     */
    private int delayedAttackTicks = 0;
    /**
     * The entity the pending hit is aimed at. It is not cleared after the hit.
     */
    private class_1297 delayedTarget = null;
    /**
     * Set only around the super call in method_5773, so that the inner method_6121 passes straight
     * to super and does not schedule another delay.
     */
    private boolean isDelayedAttacking = false;

    // NBT Keys
    private static final String NBT_ABILITY_COOLDOWN = "AbilityCooldown";

    /**
     * Three integer data keys registered for this class and given their defaults in method_5693.
     */
    private static final class_2940<Integer> GROWTH_AGE = class_2945.method_12791(TamedChameleonEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> BEHAVIOR_MODE = class_2945.method_12791(TamedChameleonEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> VARIANT = class_2945.method_12791(TamedChameleonEntity.class, class_2943.field_13327);

    /**
     * The same method_6173(true) call is repeated when a player claims the creature and on tamed
     * offspring.
     */
    public TamedChameleonEntity(class_1299<? extends class_1321> entityType, class_1937 world) {
        super(entityType, world);
        this.method_6173(true);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // A new entity starts at growth 0, in follow mode and with the first variant texture.
        this.field_6011.method_12784(GROWTH_AGE, 0);
        this.field_6011.method_12784(BEHAVIOR_MODE, MODE_FOLLOW);
        this.field_6011.method_12784(VARIANT, 0);
    }

    /**
     * Any change to GROWTH_AGE, including changes synced to the client, recomputes the dimensions.
     * Without this, the hitbox would lag behind growth until the periodic refresh in method_5773.
     */
    @Override
    public void method_5674(class_2940<?> data) {
        if (GROWTH_AGE.equals(data)) {
            this.method_18382();
        }
        super.method_5674(data);
    }

    @Override
    protected void method_5959() {
        // The selector orders goals by the priority number, not by insertion order. The entry
        // added last at priority 3 therefore ranks between those at 2 and 4.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.0D, true));
        this.field_6201.method_6277(4, new class_1394(this, 0.8D));
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 10.0F));
        this.field_6201.method_6277(6, new class_1376(this));
        this.field_6201.method_6277(3, new class_1341(this, 1.0D));
        this.field_6185.method_6277(1, new class_1403(this));
        this.field_6185.method_6277(2, new class_1406(this));
    }

    /**
     * The 30.0 for field_23716 is the full-grown value. setGrowthAge overwrites that base with 10
     * + 20 × progress as the creature grows.
     */
    public static class_5132.class_5133 createTamedChameleonAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 30.0D)
                .method_26868(class_5134.field_23719, 0.35D)
                .method_26868(class_5134.field_23721, 5.0D)
                .method_26868(class_5134.field_23717, 20.0D)
                .method_26868(class_5134.field_23724, 2.0D);
    }

    // Growth Logic
    public int getGrowthAge() {
        return this.field_6011.method_12789(GROWTH_AGE);
    }

    public void setGrowthAge(int age) {
        // Only the upper bound is clamped. For example, 239500 + 1200 is stored as 240000.
        this.field_6011.method_12778(GROWTH_AGE, Math.min(age, MAX_GROWTH_AGE));

        // Apply health bonus based on size
        if (!this.method_37908().field_9236) {
            float progress = this.getGrowthProgress();
            // Start at 10 HP, grow to 30 HP
            double maxHealth = 10.0 + (20.0 * progress);
            class_1324 attr = this.method_5996(class_5134.field_23716);
            if (attr != null) {
                attr.method_6192(maxHealth);
                // If the new maximum falls below current health, for example after a lower age is
                // loaded, health is cut down to the maximum.
                if (this.method_6032() > this.method_6063()) {
                    this.method_6033(this.method_6063());
                }
            }
        }
    }

    /**
     * Growth progress ranges from 0 to 1 within the clamp. For example, 120000 gives 0.5.
     */
    public float getGrowthProgress() {
        return (float) this.getGrowthAge() / MAX_GROWTH_AGE;
    }

    public float getGrowthScale() {
        return MIN_SCALE + (MAX_SCALE - MIN_SCALE) * this.getGrowthProgress();
    }

    /**
     * Auto growth adds 1 per tick, so an unfed creature reaches 240000 after 240000 ticks. At the
     * 20 ticks per second assumed by the cooldown message, that is 200 minutes.
     */
    public boolean isFullyGrown() {
        return this.getGrowthAge() >= MAX_GROWTH_AGE;
    }

    /**
     * Rideable from growth age 120000, which is half of the maximum.
     */
    public boolean isRideable() {
        return this.getGrowthProgress() >= 0.5f;
    }


    @Override
    public class_4048 method_18377(class_4050 pose) {
        float progress = this.getGrowthProgress();
        float baseW = 0.5f;
        float baseH = 0.4f;
        float maxW = 3.0f;
        float maxH = 2.5f;
        float w = baseW + (maxW - baseW) * progress;
        float h = baseH + (maxH - baseH) * progress;
        return class_4048.method_18384(w, h);
    }


    /**
     * Returns false at every growth age, so the size of this type depends only on its own growth
     * progress.
     */
    public boolean method_6109() {
        return false;
    }

    // Variant Logic
    public int getVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    /**
     * Out-of-range variants are clamped to 0..4. For example, 7 becomes 4 and -1 becomes 0.
     */
    public void setVariant(int variant) {
        this.field_6011.method_12778(VARIANT, Math.max(0, Math.min(variant, VARIANT_TEXTURES.length - 1)));
    }

    /**
     * Falls back to texture 0 if the tracked value was ever set outside the array bounds.
     */
    public class_2960 getVariantTexture() {
        int variant = getVariant();
        return VARIANT_TEXTURES[variant >= 0 && variant < VARIANT_TEXTURES.length ? variant : 0];
    }

    // Mode Logic
    public int getBehaviorMode() {
        return this.field_6011.method_12789(BEHAVIOR_MODE);
    }

    /**
     * Any value is stored as given. Every value other than MODE_SIT counts as not sitting and
     * clears method_24346.
     */
    public void setBehaviorMode(int mode) {
        this.field_6011.method_12778(BEHAVIOR_MODE, mode);
        if (mode == MODE_SIT) {
            // Entering sit stops the current path and clears field_6282. method_5773 keeps the
            // creature still afterwards.
            this.method_24346(true);
            this.field_6189.method_6340();
            this.field_6282 = false;
        } else {
            this.method_24346(false);
        }
    }

    /**
     * The sitting state comes from the tracked mode, so it agrees with the mode on both sides.
     */
    @Override
    public boolean method_6172() {
        return getBehaviorMode() == MODE_SIT;
    }

    /**
     * Wraps from wander (2) back to follow (0). The message uses section-sign color codes and is
     * sent with the true flag.
     */
    public void cycleBehaviorMode(class_1657 player) {
        int next = (getBehaviorMode() + 1) % 3;
        setBehaviorMode(next);
        String modeName;
        switch (next) {
            case MODE_FOLLOW: modeName = "§a§l⬤ FOLLOW"; break;
            case MODE_SIT: modeName = "§c§l⬤ SIT"; break;
            case MODE_WANDER: modeName = "§e§l⬤ WANDER"; break;
            default: modeName = "FOLLOW"; break;
        }
        player.method_7353(class_2561.method_43470("§7Chameleon Mode: " + modeName), true);
    }

    // Combat
    @Override
    public boolean method_6121(class_1297 target) {
        if (!isDelayedAttacking) {
            this.delayedAttackTicks = 12;
            this.delayedTarget = target;
            this.method_37908().method_8421(this, (byte) 64); // Tongue extension animation
            return true;
        }
        return super.method_6121(target);
    }

    @Override
    public void method_5711(byte status) {
        // Status 64 is the tongue signal. It starts a 20-tick tongueTicks window, which
        // method_5773 counts down. Every other status byte goes to super.
        if (status == 64) {
            this.tongueTicks = 20;
        } else {
            super.method_5711(status);
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.tongueTicks > 0) {
            this.tongueTicks--;
        }
        
        // Refresh dimensions often right after spawning, then periodically while growing
        if (this.field_6012 < 100 && this.field_6012 % 20 == 0) {
            this.method_18382();
        } else if (!this.isFullyGrown() && this.field_6012 % 40 == 0) {
            this.method_18382();
        }

        if (!this.method_37908().field_9236) {
            // Handle delayed tongue attack
            if (this.delayedAttackTicks > 0) {
                this.delayedAttackTicks--;
                // The hit lands only if the target is still alive and its method_5858 value is
                // under 25.0. Otherwise the scheduled attack is dropped without a retry.
                if (this.delayedAttackTicks == 0 && this.delayedTarget != null && this.delayedTarget.method_5805() && this.method_5858(this.delayedTarget) < 25.0D) {
                    this.isDelayedAttacking = true;
                    super.method_6121(this.delayedTarget);
                    this.isDelayedAttacking = false;
                }
            }

            // Handle cooldowns
            if (this.abilityCooldown > 0) this.abilityCooldown--;

            // Auto growth
            if (!this.isFullyGrown()) {
                // Each +1 also rescales maximum health inside setGrowthAge.
                this.setGrowthAge(this.getGrowthAge() + 1);
            }

            int mode = this.getBehaviorMode();

            // Sitting stops navigation and zeroes horizontal velocity every tick, so goals and
            // pushes cannot move it while it can still fall.
            if (mode == MODE_SIT) {
                this.field_6189.method_6340();
                this.method_18799(new class_243(0.0, this.method_18798().field_1351, 0.0));
            } else if (mode == MODE_FOLLOW && this.method_35057() != null && !this.method_5782()) {
                class_1309 owner = this.method_35057();
                double dist = this.method_5739(owner);
                // Beyond 30 blocks the creature jumps to the owner. Between 4 and 30 it paths at
                // speed 1.2. Within 4, the goals decide.
                if (dist > 30.0) {
                    teleportToOwner(owner);
                } else if (dist > 4.0) {
                    this.field_6189.method_6335(owner, 1.2);
                }
            }

            // Potato auto-feeding
            if (this.field_6012 % 10 == 0 && (!this.isFullyGrown() || this.method_6032() < this.method_6063())) {
                List<class_1542> items = this.method_37908().method_8390(class_1542.class,
                        this.method_5829().method_1009(2.0, 1.0, 2.0),
                        item -> item.method_6983().method_31574(class_1802.field_8567) || item.method_6983().method_31574(class_1802.field_8512));
                if (!items.isEmpty()) {
                    // Only the first matching item entity is used, and at most one item is eaten
                    // per check.
                    class_1542 itemEntity = items.get(0);
                    class_1799 stack = itemEntity.method_6983();

                    boolean didSomething = false;
                    // A single item can both heal and grow the creature. If it does neither,
                    // nothing is consumed.
                    if (this.method_6032() < this.method_6063()) {
                        float heal = stack.method_31574(class_1802.field_8512) ? (POTATO_HEAL_AMOUNT * 1.5f) : POTATO_HEAL_AMOUNT;
                        this.method_6025(heal);
                        didSomething = true;
                    }
                    if (!this.isFullyGrown()) {
                        // Integer math gives 1800 for the richer potato. setGrowthAge caps the sum
                        // at the maximum.
                        int boost = stack.method_31574(class_1802.field_8512) ? (POTATO_GROWTH_BOOST * 3 / 2) : POTATO_GROWTH_BOOST;
                        this.setGrowthAge(this.getGrowthAge() + boost);
                        didSomething = true;
                    }

                    if (didSomething) {
                        stack.method_7934(1);
                        // The item entity is discarded once its stack is empty, so the last item
                        // does not linger as an empty stack.
                        if (stack.method_7960()) itemEntity.method_31472();
                        this.method_5783(class_3417.field_20614, 1.0F, 1.0F);
                        if (this.method_37908() instanceof class_3218 serverWorld) {
                            for (int i = 0; i < 5; i++) {
                                serverWorld.method_14199(class_2398.field_11201,
                                        this.method_23317() + this.field_5974.method_43059() * 0.3,
                                        this.method_23318() + this.method_17682() + 0.2,
                                        this.method_23321() + this.field_5974.method_43059() * 0.3,
                                        1, 0, 0, 0, 0);
                            }
                            // Growth particles are checked after the boost. An item that completes
                            // growth therefore shows only the first set.
                            if (!this.isFullyGrown()) {
                                for (int i = 0; i < 8; i++) {
                                    serverWorld.method_14199(class_2398.field_11211,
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
        }
    }

    /**
     * Makes up to 10 random tries at offsets of -3..3 blocks on x and z from the owner, with y
     * taken from the heightmap. If all 10 spots are blocked, the creature stays where it is.
     */
    private void teleportToOwner(class_1309 owner) {
        for (int i = 0; i < 10; ++i) {
            // The int cast truncates toward zero. For example, an owner at x = -10.7 with a roll
            // of 0 gives -13.7, which becomes -13.
            int x = (int) (owner.method_23317() + this.field_5974.method_43048(7) - 3.0);
            int z = (int) (owner.method_23321() + this.field_5974.method_43048(7) - 3.0);
            int y = this.method_37908().method_8624(class_2902.class_2903.field_13203, x, z);

            class_243 targetPos = new class_243(x + 0.5, y, z + 0.5);
            // Checks the current pose's box placed at the candidate spot, so a large adult needs
            // more free space than a small one.
            if (this.method_37908().method_8587(this, this.method_18377(this.method_18376()).method_30757(targetPos))) {
                // Stops the path after the jump so the old route does not pull the creature back.
                this.method_20620(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350);
                this.field_6189.method_6340();
                break;
            }
        }
    }

    // Riding Mechanics
    @Override
    public void method_5865(class_1297 passenger, class_1297.class_4738 positionUpdater) {
        if (this.method_5626(passenger)) {
            // A unit direction from the body yaw. The rider sits 0.5 behind the center and 0.3
            // above the top of the hitbox, so the seat rises with growth.
            class_243 forward = class_243.method_1030(0.0F, this.method_36454());
            double offsetX = forward.field_1352 * -0.5;
            double offsetZ = forward.field_1350 * -0.5;
            // Ride on top
            positionUpdater.accept(passenger, this.method_23317() + offsetX, this.method_23318() + this.method_17682() + 0.3, this.method_23321() + offsetZ);
        }
    }

    @Nullable
    @Override
    public class_1309 method_5642() {
        // Only a first passenger that is a player passing the method_6171 check steers. Any other
        // rider yields null, and the creature moves on its own.
        class_1297 first = this.method_31483();
        if (first instanceof class_1657 player && this.method_6171(player)) {
            return player;
        }
        return null;
    }

    @Override
    public void method_6091(class_243 movementInput) {
        if (this.method_5782() && this.method_5642() != null) {
            class_1309 rider = this.method_5642();
            // The body and head snap to the rider's yaw. Pitch is halved.
            this.method_36456(rider.method_36454());
            this.field_5982 = this.method_36454();
            this.method_36457(rider.method_36455() * 0.5f);
            this.method_5710(this.method_36454(), this.method_36455());
            this.field_6283 = this.method_36454();
            this.field_6241 = this.method_36454();

            // Strafing runs at half strength. Backward or zero input is scaled to a quarter, so
            // reversing is slow.
            float sideways = rider.field_6212 * 0.5f;
            float forward = rider.field_6250;

            if (forward <= 0.0f) {
                forward *= 0.25f;
            }

            // Ridden speed is 1.2 times the movement attribute, so the base 0.35 gives 0.42.
            this.method_6125((float) this.method_26825(class_5134.field_23719) * 1.2f);
            super.method_6091(new class_243(sideways, movementInput.field_1351, forward));
        } else {
            super.method_6091(movementInput);
        }
    }

    // NBT Serialization
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Saves the three tracked values under fixed keys, plus the cooldown, so a running
        // cooldown survives a reload.
        nbt.method_10569("GrowthAge", this.getGrowthAge());
        nbt.method_10569("BehaviorMode", this.getBehaviorMode());
        nbt.method_10569("Variant", this.getVariant());
        nbt.method_10569(NBT_ABILITY_COOLDOWN, this.abilityCooldown);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("GrowthAge")) {
            // Loading goes through the setters, so values are clamped and health is rescaled. A
            // mode of 1 here also stops navigation.
            this.setGrowthAge(nbt.method_10550("GrowthAge"));
        } else {
            // A save without GrowthAge loads as fully grown.
            this.setGrowthAge(MAX_GROWTH_AGE);
        }
        if (nbt.method_10545("BehaviorMode")) this.setBehaviorMode(nbt.method_10550("BehaviorMode"));
        if (nbt.method_10545("Variant")) this.setVariant(nbt.method_10550("Variant"));
        if (nbt.method_10545(NBT_ABILITY_COOLDOWN)) this.abilityCooldown = nbt.method_10550(NBT_ABILITY_COOLDOWN);
        // Refreshes the dimensions after all values are restored, so the hitbox matches the loaded
        // growth.
        this.method_18382();
    }

    // Ability (Mount)
    private int abilityCooldown = 0;

    /**
     * Requires full growth and no active cooldown. It then gives both the creature and the player
     * a 200-tick field_5905 effect at amplifier 0, plays a sound, scatters 30 particles within
     * radius 2 and starts a 400-tick cooldown.
     */
    public void executeMountAbility(class_3222 player) {
        if (!this.isFullyGrown()) {
            player.method_7353(class_2561.method_43470("§cYour Chameleon is too young to use abilities!").method_27694(s -> s.method_10978(true)), true);
            return;
        }
        if (this.abilityCooldown > 0) {
            // Integer division floors the seconds. For example, 399 ticks shows 19s and 10 ticks
            // shows 0s.
            player.method_7353(class_2561.method_43470("§cAbility on cooldown! (" + (this.abilityCooldown/20) + "s)").method_27694(s -> s.method_10978(true)), true);
            return;
        }

        this.method_6092(new class_1293(class_1294.field_5905, 200, 0, false, false));
        player.method_6092(new class_1293(class_1294.field_5905, 200, 0, false, false));

        // The cast assumes a server world. The server-player parameter means the caller is on that
        // side.
        class_3218 serverWorld = (class_3218) this.method_37908();
        serverWorld.method_8396(null, this.method_24515(), class_3417.field_14738, class_3419.field_15254, 1.0F, 1.0F);

        for (int i = 0; i < 30; i++) {
            double angle = this.field_5974.method_43058() * Math.PI * 2;
            double dist = this.field_5974.method_43058() * 2.0;
            double px = this.method_23317() + Math.cos(angle) * dist;
            double pz = this.method_23321() + Math.sin(angle) * dist;
            serverWorld.method_14199(class_2398.field_11233, px, this.method_23318() + 1.0, pz, 1, 0, 0.1, 0, 0.1);
        }

        this.abilityCooldown = 400;
    }

    // Interaction
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Checks run in order: claim if unowned, hand non-owners to super, then potato feeding,
        // riding, and sneak-click mode cycling, with super as the last resort.
        class_1799 itemStack = player.method_5998(hand);

        // Claiming unowned
        if (this.method_6139() == null) {
            // Both sides report success, but only the server sets the owner.
            if (!this.method_37908().field_9236) {
                this.method_6170(player);
                this.method_6173(true);
                player.method_7353(class_2561.method_43470("§aYou claimed this Chameleon!"), true);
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

        if (!this.method_6171(player)) return super.method_5992(player, hand);

        // Feeding potato items
        if (itemStack.method_31574(class_1802.field_8567) || itemStack.method_31574(class_1802.field_8512)) {
            // If the creature is neither hurt nor growing, the click passes without eating the
            // item.
            if (this.method_6032() < this.method_6063() || !this.isFullyGrown()) {
                boolean richFood = itemStack.method_31574(class_1802.field_8512);
                // The stack shrinks on both sides, except in creative mode (field_7477). Healing
                // and growth apply only on the server.
                if (!player.method_31549().field_7477) itemStack.method_7934(1);
                if (!this.method_37908().field_9236) {
                    if (this.method_6032() < this.method_6063()) {
                        float heal = richFood ? (POTATO_HEAL_AMOUNT * 1.5f) : POTATO_HEAL_AMOUNT;
                        this.method_6025(heal);
                    }
                    if (!this.isFullyGrown()) {
                        int boost = richFood ? (POTATO_GROWTH_BOOST * 3 / 2) : POTATO_GROWTH_BOOST;
                        this.setGrowthAge(this.getGrowthAge() + boost);
                    }
                    this.method_5783(class_3417.field_20614, 1.0F, 1.0F);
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
            return class_1269.field_5811;
        }

        // Riding
        if (itemStack.method_31574(class_1802.field_8600) && this.isRideable()) {
            if (!this.method_37908().field_9236) {
                player.method_5804(this);
                player.method_7353(class_2561.method_43470("§7Riding Chameleon! §8(Shift to dismount)"), true);
            }
            return class_1269.field_5812;
        }

        // Cycle Mode
        if (itemStack.method_7960() && player.method_5715()) {
            if (!this.method_37908().field_9236) cycleBehaviorMode(player);
            return class_1269.field_5812;
        }

        return super.method_5992(player, hand);
    }

    /**
     * Only field_8680 counts as a breeding item here. The potatoes are handled in method_5992 and
     * never pass this check.
     */
    @Override
    public boolean method_6481(class_1799 stack) {
        return stack.method_31574(class_1802.field_8680);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 serverWorld, class_1296 passiveEntity) {
        // method_5883 may return null. In that case no child is configured and null is returned.
        TamedChameleonEntity child = ModEntities.TAMED_CHAMELEON.method_5883(serverWorld);
        if (child != null) {
            child.setGrowthAge(0); // Children start at scale 0.4
            // A 10% roll gives variant 4. Otherwise nextInt(4) picks one of variants 0..3 evenly.
            if (this.field_5974.method_43057() < 0.1f) {
                child.setVariant(4); // 10% chance to be RAINBOW
            } else {
                child.setVariant(this.field_5974.method_43048(4));
            }

            // The child inherits the owner only when this parent is tamed and has an owner id.
            // Otherwise it stays unowned and can be claimed by any player's click.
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

    @Override
    protected float method_18394(class_4050 pose, class_4048 dimensions) {
        return dimensions.field_18068 * 0.8f;
    }
}
