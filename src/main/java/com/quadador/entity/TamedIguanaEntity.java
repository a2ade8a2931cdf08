/*
 * Models a tameable iguana whose size, health cap and rideability all come from one growth
 * counter, kept in tracked data alongside a behavior mode and a texture variant. On the server,
 * each tick advances growth by one, holds or steers the iguana according to its mode, lets it eat
 * the two food items (field_8567, field_8512) lying nearby, and counts down the slam cooldown.
 * Interaction claims an unowned iguana, feeds it, mounts the player, or cycles the mode, checked
 * in that order. While a player rides, the riding overrides steer it from that rider, and
 * executeMountAbility runs the slam once the iguana is fully grown. NBT save and load persist
 * growth, mode, variant and cooldown.
 */
package com.quadador.entity;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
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

/**
 * Tameable Iguana with a growth system. Feeding heals damage and
 * speeds up growth. Grows over time until fully grown.
 * Becomes rideable at 50% growth and has a mount ability when fully grown.
 */
public class TamedIguanaEntity extends class_1321 {

    /**
     * Indexed by the VARIANT value; setVariant and getVariantTexture both keep the index within 0
     * to length-1, so adding an entry here widens the valid range.
     */
    public static final class_2960[] VARIANT_TEXTURES = {
            new class_2960("quadador", "textures/entity/giant_iguana.png"),
            new class_2960("quadador", "textures/entity/giant_iguana_volcanic.png"),
            new class_2960("quadador", "textures/entity/giant_iguana_frost.png"),
            new class_2960("quadador", "textures/entity/giant_iguana_toxic.png")
    };

    // Growth: 240000 ticks
    private static final int MAX_GROWTH_AGE = 240000;
    private static final int POTATO_GROWTH_BOOST = 1200; // 1 minute per
                                                         // potato
    private static final float POTATO_HEAL_AMOUNT = 6.0F; // 3 hearts healed
                                                          // per potato

    private static final float MIN_SCALE = 0.4F;
    /**
     * Scale rises linearly from 0.4 at age 0 to 3.0 at MAX_GROWTH_AGE; halfway growth gives 0.4 +
     * 2.6 * 0.5 = 1.7.
     */
    private static final float MAX_SCALE = 3.0F;

    // Behavior/Movement modes
    public static final int MODE_FOLLOW = 0;
    /**
     * Mode values must stay 0, 1 and 2 in this order, because cycleBehaviorMode steps through them
     * with (mode + 1) % 3.
     */
    public static final int MODE_SIT = 1;
    public static final int MODE_WANDER = 2;

    // Ability cooldown NBT key
    private static final String NBT_ABILITY_COOLDOWN = "AbilityCooldown";

    /**
     * Tracked integer keys registered against this class; each one needs a default in method_5693
     * before the getters can read it.
     */
    private static final class_2940<Integer> GROWTH_AGE = class_2945
            .method_12791(TamedIguanaEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> BEHAVIOR_MODE = class_2945
            .method_12791(TamedIguanaEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> VARIANT = class_2945
            .method_12791(TamedIguanaEntity.class, class_2943.field_13327);

    public TamedIguanaEntity(class_1299<? extends class_1321> entityType, class_1937 world) {
        super(entityType, world);
        this.method_6173(true);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Defaults: growth 0, FOLLOW mode, variant 0; a loaded entity without a GrowthAge tag is
        // then moved to full growth by method_5749.
        this.field_6011.method_12784(GROWTH_AGE, 0);
        this.field_6011.method_12784(BEHAVIOR_MODE, MODE_FOLLOW);
        this.field_6011.method_12784(VARIANT, 0);
    }

    @Override
    public void method_5674(class_2940<?> data) {
        // Size from method_18377 depends on GROWTH_AGE, so method_18382 runs whenever this key
        // comes through, before the super call.
        if (GROWTH_AGE.equals(data)) {
            this.method_18382();
        }
        super.method_5674(data);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.0, true));
        this.field_6201.method_6277(4, new class_1394(this, 0.8));
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 10.0F));
        this.field_6201.method_6277(6, new class_1376(this));
        this.field_6201.method_6277(3, new class_1341(this, 1.0));

        this.field_6185.method_6277(1, new class_1403(this));
        this.field_6185.method_6277(2, new class_1406(this));
    }

    public static class_5132.class_5133 createTamedIguanaAttributes() {
        // The 30.0 set for field_23716 matches the top of setGrowthAge's formula (10 + 20 * 1.0),
        // but setGrowthAge overwrites that value as soon as it runs.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 30.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23721, 5.0)
                .method_26868(class_5134.field_23717, 20.0)
                .method_26868(class_5134.field_23724, 2.0);
    }

    // === Growth ===

    public int getGrowthAge() {
        return this.field_6011.method_12789(GROWTH_AGE);
    }

    public void setGrowthAge(int age) {
        // Only the upper bound is clamped: 250000 is stored as 240000, while a negative value is
        // stored unchanged.
        this.field_6011.method_12778(GROWTH_AGE, Math.min(age, MAX_GROWTH_AGE));
        if (!this.method_37908().field_9236) {
            float progress = getGrowthProgress();
            // Worked values: age 0 gives 10, age 120000 gives 20, and age 240000 gives 30.
            double maxHealth = 10.0 + (progress * 20.0);
            class_1324 attr = this.method_5996(class_5134.field_23716);
            if (attr != null) {
                attr.method_6192(maxHealth);
                // Once the new cap is written, a current value from method_6032 above the new
                // method_6063 is lowered to it, so health never sits above the cap.
                if (this.method_6032() > this.method_6063()) {
                    this.method_6033(this.method_6063());
                }
            }
        }
    }

    public float getGrowthProgress() {
        // Ranges 0.0 to 1.0 for ages between 0 and MAX_GROWTH_AGE; an age of 60000 gives 0.25.
        return (float) this.getGrowthAge() / MAX_GROWTH_AGE;
    }

    public float getGrowthScale() {
        return MIN_SCALE + (MAX_SCALE - MIN_SCALE) * getGrowthProgress();
    }

    public boolean isFullyGrown() {
        return this.getGrowthAge() >= MAX_GROWTH_AGE;
    }

    public boolean isRideable() {
        // True from age 120000 onward; method_5992 uses this to allow mounting.
        return getGrowthProgress() >= 0.5f;
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        // Width grows from 0.5 to 3.0 and height from 0.4 to 2.5 as progress rises, whatever the
        // pose; at progress 0.5 the box is 1.75 by 1.45.
        float progress = getGrowthProgress();
        float baseW = 0.5f;
        float baseH = 0.4f;
        float maxW = 3.0f;
        float maxH = 2.5f;
        float w = baseW + (maxW - baseW) * progress;
        float h = baseH + (maxH - baseH) * progress;
        return class_4048.method_18384(w, h);
    }

    @Override
    public boolean method_6109() {
        // Returns false at every growth stage; the iguana's size and health come from GROWTH_AGE,
        // not from this method.
        return false;
    }

    // === Variants ===

    public int getVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public void setVariant(int variant) {
        // Clamped to 0..3 with the current four textures, so 7 stores 3 and -2 stores 0.
        this.field_6011.method_12778(VARIANT, Math.max(0, Math.min(variant, VARIANT_TEXTURES.length - 1)));
    }

    public class_2960 getVariantTexture() {
        int variant = this.getVariant();
        // A second bounds guard, so an out-of-range stored value falls back to texture 0 and never
        // indexes out of bounds.
        return VARIANT_TEXTURES[variant >= 0 && variant < VARIANT_TEXTURES.length ? variant : 0];
    }

    // === Behavior ===

    public int getBehaviorMode() {
        return this.field_6011.method_12789(BEHAVIOR_MODE);
    }

    public void setBehaviorMode(int mode) {
        // The mode is stored without a range check; only MODE_SIT takes the first branch, and
        // every other value clears the method_24346 flag.
        this.field_6011.method_12778(BEHAVIOR_MODE, mode);
        if (mode == MODE_SIT) {
            this.method_24346(true);
            // Entering SIT stops current navigation and clears field_6282 at once; method_5773
            // keeps stopping navigation on each later tick.
            this.field_6189.method_6340();
            this.field_6282 = false;
        } else {
            this.method_24346(false);
        }
    }

    @Override
    public boolean method_6172() {
        // Sitting state is derived only from BEHAVIOR_MODE, so it stays consistent with what
        // setBehaviorMode and NBT loading store.
        return this.getBehaviorMode() == MODE_SIT;
    }

    public void cycleBehaviorMode(class_1657 player) {
        // Cycles FOLLOW to SIT to WANDER and back to FOLLOW; a stored 5 gives (5 + 1) % 3 = 0, so
        // it lands on FOLLOW.
        int next = (this.getBehaviorMode() + 1) % 3;
        this.setBehaviorMode(next);
        String modeName;
        switch (next) {
            case MODE_FOLLOW -> modeName = "§a§l⬤ FOLLOW";
            case MODE_SIT -> modeName = "§c§l⬤ SIT";
            case MODE_WANDER -> modeName = "§e§l⬤ WANDER";
            // Reached only when the stored mode is negative, for example -3, which gives -2.
            default -> modeName = "FOLLOW";
        }
        player.method_7353(class_2561.method_43470("§7Iguana Mode: " + modeName), true);
    }

    // === Tick ===

    @Override
    public void method_5773() {
        super.method_5773();
        // During the first 100 ticks of field_6012, method_18382 runs every 20 ticks; after that
        // it runs every 40 ticks, and only until the iguana is fully grown.
        if (this.field_6012 < 100 && this.field_6012 % 20 == 0) {
            method_18382();
        } else if (!isFullyGrown() && this.field_6012 % 40 == 0) {
            method_18382();
        }
        if (!this.method_37908().field_9236) {
            // Decrement ability cooldown
            if (abilityCooldown > 0) {
                // Runs once per server tick, so the 200 set by executeMountAbility drops back to
                // zero after 200 ticks.
                abilityCooldown--;
            }
            if (!isFullyGrown()) {
                // Natural growth adds 1 per tick; at 20 ticks per second, a newborn takes 240000
                // ticks, or 200 minutes, without food.
                this.setGrowthAge(this.getGrowthAge() + 1);
            }
            int mode = this.getBehaviorMode();
            // Sitting stops navigation and zeroes horizontal velocity on every tick, not just when
            // the mode is set; it can still fall.
            if (mode == MODE_SIT) {
                this.field_6189.method_6340();
                // Keeps the vertical velocity component and zeroes only the two horizontal ones.
                this.method_18799(new class_243(0.0, this.method_18798().field_1351, 0.0));
            } else if (mode == MODE_FOLLOW && this.method_35057() != null && !this.method_5782()) {
                class_1309 owner = this.method_35057();
                double dist = this.method_5739(owner);
                // Beyond 30 blocks it tries to teleport; between 4 and 30 it walks toward the
                // owner at speed factor 1.2; within 4 it leaves movement to the goals.
                if (dist > 30.0) {
                    teleportToOwner(owner);
                } else if (dist > 4.0) {
                    this.field_6189.method_6335(owner, 1.2);
                }
            }

            // Eat dropped food nearby to heal and grow

            if (this.field_6012 % 10 == 0 && (!isFullyGrown() || this.method_6032() < this.method_6063())) {
                // Searches the iguana's box widened by 2 horizontally and 1 vertically for item
                // entities holding either food item.
                List<class_1542> items = this.method_37908().method_8390(
                        class_1542.class,
                        this.method_5829().method_1009(2.0, 1.0, 2.0),
                        item -> item.method_6983().method_31574(class_1802.field_8567)
                                || item.method_6983().method_31574(class_1802.field_8512));

                if (!items.isEmpty()) {
                    // Only the first match is eaten, and just one item from its stack per check,
                    // so a pile of 16 takes 16 checks, or 160 ticks.
                    class_1542 itemEntity = items.get(0);
                    class_1799 stack = itemEntity.method_6983();
                    boolean didSomething = false;

                    if (this.method_6032() < this.method_6063()) {
                        // field_8512 is worth 1.5 times as much: 9.0 healing instead of 6.0, and
                        // 1800 growth instead of 1200.
                        float heal = stack.method_31574(class_1802.field_8512) ? POTATO_HEAL_AMOUNT * 1.5f
                                : POTATO_HEAL_AMOUNT;
                        this.method_6025(heal);
                        didSomething = true;
                    }
                    if (!isFullyGrown()) {
                        int boost = stack.method_31574(class_1802.field_8512) ? (int) (POTATO_GROWTH_BOOST * 1.5)
                                : POTATO_GROWTH_BOOST;
                        this.setGrowthAge(this.getGrowthAge() + boost);
                        didSomething = true;
                    }

                    // The stack shrinks only if healing or growth happened; an emptied stack's
                    // entity goes through method_31472.
                    if (didSomething) {
                        stack.method_7934(1);
                        if (stack.method_7960()) {
                            itemEntity.method_31472();
                        }

                        this.method_5783(
                                class_3417.field_20614,
                                1.0f, 1.0f);

                        if (this.method_37908() instanceof class_3218 serverWorld) {
                            for (int i = 0; i < 5; i++) {
                                serverWorld.method_14199(
                                        class_2398.field_11201,
                                        this.method_23317() + this.field_5974.method_43059() * 0.3,
                                        this.method_23318() + this.method_17682() + 0.2,
                                        this.method_23321() + this.field_5974.method_43059() * 0.3,
                                        1, 0, 0, 0, 0);
                            }

                            // The second particle burst marks growth, so it is skipped once the
                            // iguana is fully grown.
                            if (!isFullyGrown()) {
                                for (int i = 0; i < 8; i++) {
                                    serverWorld.method_14199(
                                            class_2398.field_11211,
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

    private void teleportToOwner(class_1309 owner) {
        // Up to 10 random spots are tried; if none passes the method_8587 check, the iguana stays
        // where it is.
        for (int i = 0; i < 10; i++) {
            // The offset is method_43048(9) - 4, and the (int) cast truncates toward zero, so an
            // owner at x = -10.3 with offset 0 gives -10, not -11.
            int x = (int) (owner.method_23317() + this.field_5974.method_43048(9) - 4);
            int z = (int) (owner.method_23321() + this.field_5974.method_43048(9) - 4);
            // Y is taken from the field_13203 heightmap column at x, z, and the target is set to
            // the block centre by the +0.5 on x and z.
            int y = this.method_37908().method_8624(
                    class_2902.class_2903.field_13203, x, z);
            class_243 targetPos = new class_243(x + 0.5, y, z + 0.5);
            // Tests the current dimensions' box moved to the target, so a grown iguana needs a
            // larger clear space than a young one.
            if (this.method_37908().method_8587(this,
                    this.method_18377(this.method_18376()).method_30757(targetPos))) {
                this.method_20620(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350);
                this.field_6189.method_6340();
                break;
            }
        }
    }

    // === Riding ===

    @Override
    public void method_5865(class_1297 passenger, class_1297.class_4738 positionUpdater) {
        // The rider sits half a block against the vector from method_1030 and 0.3 above
        // method_17682 added to the Y position, so the seat rises as the iguana grows.
        if (this.method_5626(passenger)) {
            class_243 forward = class_243.method_1030(0, this.method_36454());
            double offsetX = forward.field_1352 * -0.5;
            double offsetZ = forward.field_1350 * -0.5;
            positionUpdater.accept(passenger,
                    this.method_23317() + offsetX,
                    this.method_23318() + this.method_17682() + 0.3,
                    this.method_23321() + offsetZ);
        }
    }

    @Nullable
    @Override
    public class_1309 method_5642() {
        class_1297 first = this.method_31483();
        // Only a first passenger that is a class_1657 and passes method_6171 counts as the
        // controller; otherwise null is returned and method_6091 falls back to normal movement.
        if (first instanceof class_1657 player && this.method_6171(player)) {
            return player;
        }
        return null;
    }

    @Override
    public void method_6091(class_243 movementInput) {
        if (this.method_5782() && this.method_5642() != null) {
            class_1309 rider = this.method_5642();
            this.method_36456(rider.method_36454());
            this.field_5982 = this.method_36454();
            // Body, head and previous yaw all follow the rider's yaw, so the iguana turns at once;
            // pitch is half the rider's.
            this.method_36457(rider.method_36455() * 0.5f);
            this.method_5710(this.method_36454(), this.method_36455());
            this.field_6283 = this.method_36454();
            this.field_6241 = this.method_36454();

            float sideways = rider.field_6212 * 0.5f;
            float forward = rider.field_6250;
            // Backward or zero input is quartered: -1.0 becomes -0.25, while forward input is used
            // as given and sideways input is halved.
            if (forward <= 0) {
                forward *= 0.25f;
            }

            // Speed is 1.2 times the field_23719 attribute, so the default 0.3 gives 0.36 while
            // ridden.
            this.method_6125((float) this.method_26825(class_5134.field_23719) * 1.2f);
            super.method_6091(new class_243(sideways, movementInput.field_1351, forward));
        } else {
            super.method_6091(movementInput);
        }
    }

    // === NBT ===

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Each key here must match a key read by method_5749 below.
        nbt.method_10569("GrowthAge", this.getGrowthAge());
        nbt.method_10569("BehaviorMode", this.getBehaviorMode());
        nbt.method_10569("Variant", this.getVariant());
        nbt.method_10569(NBT_ABILITY_COOLDOWN, this.abilityCooldown);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A missing GrowthAge tag loads as fully grown, while breeding's setGrowthAge(0) starts
        // children at the minimum.
        if (nbt.method_10545("GrowthAge")) {
            this.setGrowthAge(nbt.method_10550("GrowthAge"));
        } else {
            this.setGrowthAge(MAX_GROWTH_AGE);
        }
        if (nbt.method_10545("BehaviorMode")) {
            // Mode and variant go through their setters on load, so SIT also applies method_24346,
            // and the variant is clamped.
            this.setBehaviorMode(nbt.method_10550("BehaviorMode"));
        }
        if (nbt.method_10545("Variant")) {
            this.setVariant(nbt.method_10550("Variant"));
        }
        if (nbt.method_10545(NBT_ABILITY_COOLDOWN)) {
            // The cooldown is restored as saved, without clamping, and counts down from there in
            // method_5773.
            this.abilityCooldown = nbt.method_10550(NBT_ABILITY_COOLDOWN);
        }
        // Called after all tags are applied, so the size matches the restored growth.
        this.method_18382();
    }

    // === Mount Ability ===
    // Shockwave slam knocks back enemies around the iguana
    // Only usable when fully grown, 10 second cooldown

    private int abilityCooldown = 0;

    /**
     * Performs the shockwave slam for the given rider.
     */
    public void executeMountAbility(class_3222 player) {
        // Growth is checked before the cooldown, so a young iguana never shows the cooldown
        // message.
        if (!isFullyGrown()) {
            player.method_7353(
                    class_2561.method_43470("§cYour Iguana is too young to use abilities!")
                            .method_27694(s -> s.method_10978(true)), true);
            return;
        }
        if (abilityCooldown > 0) {
            // Integer division shows whole seconds rounded down: 199 ticks shows 9s and 19 ticks
            // shows 0s.
            player.method_7353(class_2561
                    .method_43470("§cAbility on cooldown! (" + abilityCooldown / 20 + "s)")
                    .method_27694(s -> s.method_10978(true)),
                    true);
            return;
        }

        // Shockwave: damage + knockback all nearby living entities
        float damage = 10.0f;
        float radius = 5.0f;
        float knockback = 1.5f;

        // The box is widened by 5 horizontally and 2 vertically, and the filter then keeps only
        // entities within distance 5, so the corners of the box are excluded.
        class_238 hitBox = this.method_5829().method_1009(radius, 2.0, radius);
        // The rider passed in, this iguana and entities failing method_5805 are never hit.
        List<class_1309> targets = this.method_37908().method_8390(
                class_1309.class, hitBox,
                e -> e != this && e != player && e.method_5805() && this.method_5739(e) <= radius);

        for (class_1309 target : targets) {
            target.method_5643(this.method_37908().method_48963().method_48812(this), damage);
            // Knockback points from the iguana to each target: horizontal parts of the normalised
            // direction are scaled by 1.5 and the vertical part is set to 0.6.
            class_243 knockbackDir = target.method_19538().method_1020(this.method_19538()).method_1029();
            target.method_18800(knockbackDir.field_1352 * knockback, 0.6, knockbackDir.field_1350 * knockback);
            // field_6037 is set on each target after its velocity has been changed.
            target.field_6037 = true;
        }

        // Visuals and sounds
        class_3218 serverWorld = (class_3218) this.method_37908();
        // Ground slam sound
        serverWorld.method_8396(null, this.method_24515(),
                class_3417.field_15152,
                class_3419.field_15254, 1.0f, 0.8f);
        // serverWorld is cast from method_37908 without a check, so this method needs a class_3218
        // world; any other world type throws ClassCastException.
        serverWorld.method_8396(null, this.method_24515(),
                class_3417.field_14649,
                class_3419.field_15254, 1.5f, 0.5f);

        // Particle shockwave ring
        for (int i = 0; i < 40; i++) {
            // Each of the 40 particles lands at a random angle and a random distance up to the
            // 5-block radius, which fills the disc rather than tracing a ring.
            double angle = this.field_5974.method_43058() * Math.PI * 2;
            double dist = this.field_5974.method_43058() * radius;
            double px = this.method_23317() + Math.cos(angle) * dist;
            double pz = this.method_23321() + Math.sin(angle) * dist;
            serverWorld.method_14199(
                    class_2398.field_17430,
                    px, this.method_23318(), pz,
                    1, 0, 0.1, 0, 0.1);
        }
        // Central explosion
        serverWorld.method_14199(
                class_2398.field_11236,
                this.method_23317(), this.method_23318(), this.method_23321(),
                1, 0, 0, 0, 0);

        // Set only after a slam; failed attempts above return before reaching here and leave the
        // cooldown unchanged.
        abilityCooldown = 200; // 10 seconds
    }

    // === Interaction ===

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 itemStack = player.method_5998(hand);

        // With no method_6139 owner, any player claims the iguana whatever they hold, and
        // field_5812 is returned on both sides, with all changes made on the server only.
        if (this.method_6139() == null) {
            if (!this.method_37908().field_9236) {
                this.method_6170(player);
                this.method_6173(true);
                player.method_7353(class_2561.method_43470("§aYou claimed this Iguana!"), true);
                if (this.method_37908() instanceof class_3218 serverWorld) {
                    for (int i = 0; i < 7; i++) {
                        serverWorld.method_14199(
                                class_2398.field_11201,
                                this.method_23317() + this.field_5974.method_43059() * 0.5,
                                this.method_23318() + this.method_17682() + 0.5,
                                this.method_23321() + this.field_5974.method_43059() * 0.5,
                                1, 0, 0, 0, 0);
                    }
                }
            }
            return class_1269.field_5812;
        }
        // Players who fail method_6171 get only the default handling: no feeding, riding or mode
        // change.
        if (!this.method_6171(player)) {
            return super.method_5992(player, hand);
        }

        // Feed to heal and grow
        if (itemStack.method_31574(class_1802.field_8567) || itemStack.method_31574(class_1802.field_8512)) {
            // Food is refused with field_5811 only when there is no healing and no growth left to
            // give.
            if (!(this.method_6032() < this.method_6063()) && isFullyGrown()) {
                return class_1269.field_5811;
            }
            boolean richFood = itemStack.method_31574(class_1802.field_8512);
            // Held food is consumed on both sides unless method_31549().field_7477 is set, while
            // healing, growth and effects run only on the server.
            if (!player.method_31549().field_7477) {
                itemStack.method_7934(1);
            }
            if (!this.method_37908().field_9236) {
                if (this.method_6032() < this.method_6063()) {
                    float heal = richFood ? POTATO_HEAL_AMOUNT * 1.5f
                            : POTATO_HEAL_AMOUNT;
                    this.method_6025(heal);
                }
                if (!isFullyGrown()) {
                    int boost = richFood ? (int) (POTATO_GROWTH_BOOST * 1.5)
                            : POTATO_GROWTH_BOOST;
                    this.setGrowthAge(this.getGrowthAge() + boost);
                }
                this.method_5783(class_3417.field_20614, 1.0f, 1.0f);
                if (this.method_37908() instanceof class_3218 serverWorld) {
                    for (int i = 0; i < 5; i++) {
                        serverWorld.method_14199(
                                class_2398.field_11201,
                                this.method_23317() + this.field_5974.method_43059() * 0.3,
                                this.method_23318() + this.method_17682() + 0.2,
                                this.method_23321() + this.field_5974.method_43059() * 0.3,
                                1, 0, 0, 0, 0);
                    }
                }
            }
            return class_1269.method_29236(this.method_37908().field_9236);
        }

        // Mount (if rideable and holding the riding item)
        if (itemStack.method_31574(class_1802.field_8600) && this.isRideable()) {
            if (!this.method_37908().field_9236) {
                player.method_5804(this);
                player.method_7353(
                        class_2561.method_43470("§7Riding Iguana! §8(Shift to dismount)"), true);
            }
            return class_1269.field_5812;
        }

        // Sneak+empty hand to change behavior mode
        if (itemStack.method_7960() && player.method_5715()) {
            if (!this.method_37908().field_9236) {
                cycleBehaviorMode(player);
            }
            return class_1269.field_5812;
        }

        return super.method_5992(player, hand);
    }

    // === Breeding ===

    @Override
    public boolean method_6481(class_1799 stack) {
        // Breeding accepts only field_8680, which is separate from the two items used for feeding.
        return stack.method_31574(class_1802.field_8680);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        TamedIguanaEntity child = ModEntities.TAMED_IGUANA.method_5883(world);
        if (child != null) {
            // Children start at age 0, giving scale 0.4 and a health cap of 10, and get a random
            // variant from method_43048(4) with the four textures.
            child.setGrowthAge(0); // Baby
            child.setVariant(this.field_5974.method_43048(VARIANT_TEXTURES.length));
            // The owner is copied only if method_6181 holds and this parent has a method_6139
            // owner; otherwise the child starts unowned and can be claimed like any other.
            if (this.method_6181() && this.method_6139() != null) {
                child.method_6174(this.method_6139());
                child.method_6173(true);
            }
        }
        return child;
    }

    @Override
    public class_1924 method_48926() {
        return this.method_37908();
    }

    @Override
    protected float method_18394(class_4050 pose, class_4048 dimensions) {
        // Scales field_18068 of the given dimensions by 0.8; for example, 2.5 gives 2.0.
        return dimensions.field_18068 * 0.8f;
    }
}
