/*
 * A tameable mount that grows over 240000 ticks, with size, max health, rideability and the mount
 * ability all read from one synced growth age. Server ticks add one to the age, run the SIT and
 * FOLLOW modes and eat nearby dropped coal; eat() and the coal interaction both go through
 * setGrowthAge, which caps the age and refits max health. method_5992 decides claiming, feeding,
 * mounting and mode cycling in a fixed order, after which the owner steers through method_5642 and
 * method_6091. Growth, mode and cooldown are saved to NBT, and a tag without a growth age loads as
 * fully grown.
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
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * Tameable Magma Skink hatched from a Magma Skink Egg. Eats coal, breeds with magma cream, walks
 * on lava and grants fire resistance to its rider. No variants: it is drawn with
 * MagmaSkinkEntity.TEXTURE.
 */
public class TamedMagmaSkinkEntity extends class_1321 {

    /**
     * Ticks from age 0 to fully grown; at twenty ticks a second the one-per-tick growth alone
     * takes 200 minutes, and each coal skips 1200 ticks of it.
     */
    private static final int MAX_GROWTH_AGE = 240000;
    private static final int COAL_GROWTH_BOOST = 1200;
    private static final float COAL_HEAL_AMOUNT = 6.0f;
    /**
     * Bounds of getGrowthScale: 0.3 at age 0 and 1.0 when fully grown.
     */
    private static final float MIN_SCALE = 0.3f;
    private static final float MAX_SCALE = 1.0f;

    /**
     * Values stored in BEHAVIOR_MODE; cycleBehaviorMode steps 0, 1, 2 and back to 0. Only SIT and
     * FOLLOW have a branch in the tick.
     */
    public static final int MODE_FOLLOW = 0;
    public static final int MODE_SIT = 1;
    public static final int MODE_WANDER = 2;

    /**
     * Both are in ticks: the effect lasts 30 seconds, and the cooldown message divides by 20 to
     * show whole seconds.
     */
    private static final int FIRE_RESISTANCE_TICKS = 600;
    private static final int ABILITY_COOLDOWN_TICKS = 600;

    /**
     * Synced values given defaults in method_5693; a change to GROWTH_AGE also reaches
     * method_5674, which refits the size.
     */
    private static final class_2940<Integer> GROWTH_AGE = class_2945.method_12791(TamedMagmaSkinkEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> BEHAVIOR_MODE = class_2945.method_12791(TamedMagmaSkinkEntity.class, class_2943.field_13327);

    /**
     * Ticks left before executeMountAbility works again; counted down only in the server tick and
     * saved as AbilityCooldown.
     */
    private int abilityCooldown = 0;

    /**
     * method_6173(true) runs at construction, so an unclaimed skink already carries that flag;
     * method_5992 decides claiming by method_6139 being null instead.
     */
    public TamedMagmaSkinkEntity(class_1299<? extends class_1321> entityType, class_1937 world) {
        super(entityType, world);
        this.method_6173(true);
    }

    @Override
    protected void method_5693() {
        // Registers growth age 0 and FOLLOW as starting values on top of the parent's tracked
        // data.
        super.method_5693();
        this.field_6011.method_12784(GROWTH_AGE, 0);
        this.field_6011.method_12784(BEHAVIOR_MODE, MODE_FOLLOW);
    }

    @Override
    public void method_5674(class_2940<?> data) {
        // A new growth age changes the dimensions from method_18377, so method_18382 is called on
        // either side whenever the synced value changes.
        if (GROWTH_AGE.equals(data)) {
            this.method_18382();
        }
        super.method_5674(data);
    }

    @Override
    protected void method_5959() {
        // Goals go into two selectors under priority numbers, lower numbers taking precedence;
        // field_6185 holds the two owner-related target goals.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.0D, true));
        this.field_6201.method_6277(3, new class_1341(this, 1.0D));
        this.field_6201.method_6277(4, new class_1394(this, 0.8D));
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 10.0F));
        this.field_6201.method_6277(6, new class_1376(this));

        this.field_6185.method_6277(1, new class_1403(this));
        this.field_6185.method_6277(2, new class_1406(this));
    }

    public static class_5132.class_5133 createTamedMagmaSkinkAttributes() {
        // Defaults for a new entity; the max health of 30 set here is replaced by setGrowthAge
        // with 10 to 30 according to growth.
        return class_1308.method_26828()
            .method_26868(class_5134.field_23716, 30.0D)
            .method_26868(class_5134.field_23719, 0.28D)
            .method_26868(class_5134.field_23721, 6.0D)
            .method_26868(class_5134.field_23717, 20.0D)
            .method_26868(class_5134.field_23724, 4.0D);
    }

    // ===== GROWTH SYSTEM =====

    public int getGrowthAge() {
        return this.field_6011.method_12789(GROWTH_AGE);
    }

    /**
     * Every growth path (tick, eat, breeding, NBT load) goes through here. The age is capped at
     * MAX_GROWTH_AGE, so 999999 is stored as 240000; only the upper bound is applied.
     */
    public void setGrowthAge(int age) {
        // Max health follows growth: 10 at age 0, 20 at half growth, 30 when fully grown.
        this.field_6011.method_12778(GROWTH_AGE, Math.min(age, MAX_GROWTH_AGE));
        // Only the server refits max health. Example: age 60000 gives progress 0.25 and max health
        // 10 + 20 × 0.25 = 15.
        if (!this.method_37908().field_9236) {
            double maxHealth = 10.0D + (20.0D * this.getGrowthProgress());
            class_1324 attr = this.method_5996(class_5134.field_23716);
            if (attr != null) {
                attr.method_6192(maxHealth);
                // Health is pulled down when the new cap is lower, e.g. 30 health becomes 10 when
                // the age is set back to 0; a rising cap leaves health as it was.
                if (this.method_6032() > this.method_6063()) {
                    this.method_6033(this.method_6063());
                }
            }
        }
    }

    /**
     * Runs from 0 at age 0 to 1 when full; 120000 gives 0.5.
     */
    public float getGrowthProgress() {
        return (float) this.getGrowthAge() / (float) MAX_GROWTH_AGE;
    }

    /**
     * Linear between the two bounds: 0.3 + 0.7 × 0.5 = 0.65 at half growth.
     */
    public float getGrowthScale() {
        return MIN_SCALE + (MAX_SCALE - MIN_SCALE) * this.getGrowthProgress();
    }

    public boolean isFullyGrown() {
        return this.getGrowthAge() >= MAX_GROWTH_AGE;
    }

    /**
     * Riding opens at age 120000, half of MAX_GROWTH_AGE; 119999 is still too young.
     */
    public boolean isRideable() {
        return this.getGrowthProgress() >= 0.5f;
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        // From 0.5 x 0.3 at age 0 up to the registered 2.2 x 1.5 when fully grown.
        float progress = this.getGrowthProgress();
        // Half growth gives width 0.5 + 1.7 × 0.5 = 1.35 and height 0.3 + 1.2 × 0.5 = 0.9; the
        // pose is not used.
        return class_4048.method_18384(0.5f + 1.7f * progress, 0.3f + 1.2f * progress);
    }

    @Override
    public boolean method_6109() {
        // Always false, whatever the growth age; growth is tracked by GROWTH_AGE alone.
        return false;
    }

    // ===== LAVA =====

    @Override
    public boolean method_26319(class_3610 state) {
        // True only for fluid states in the tag field_15518; every other fluid gives false.
        return state.method_15767(class_3486.field_15518);
    }

    // ===== BEHAVIOR MODE =====

    public int getBehaviorMode() {
        return this.field_6011.method_12789(BEHAVIOR_MODE);
    }

    /**
     * SIT sets the sitting flag, stops navigation and clears field_6282; any other value only
     * clears the sitting flag. The value is stored without a range check, and a number outside 0
     * to 2 matches neither tick branch.
     */
    public void setBehaviorMode(int mode) {
        this.field_6011.method_12778(BEHAVIOR_MODE, mode);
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
        // Sitting follows from the mode alone, so loading or cycling the mode is enough to change
        // it.
        return this.getBehaviorMode() == MODE_SIT;
    }

    public void cycleBehaviorMode(class_1657 player) {
        // Modulo 3 wraps WANDER (2) back to FOLLOW (0).
        int next = (this.getBehaviorMode() + 1) % 3;
        this.setBehaviorMode(next);
        String modeName = switch (next) {
            case MODE_SIT -> "§c§l⬤ SIT";
            case MODE_WANDER -> "§e§l⬤ WANDER";
            default -> "§6§l⬤ FOLLOW";
        };
        // The true argument shows the text as an overlay instead of a chat line.
        player.method_7353(class_2561.method_43470("§7Magma Skink Mode: " + modeName), true);
    }

    // ===== TICK =====

    @Override
    public void method_5773() {
        super.method_5773();
        // Both sides refit the size every 20 ticks during the first 100 (ticks 0, 20, 40, 60, 80),
        // then every 40 ticks until fully grown.
        if (this.field_6012 < 100 && this.field_6012 % 20 == 0) {
            this.method_18382();
        } else if (!this.isFullyGrown() && this.field_6012 % 40 == 0) {
            this.method_18382();
        }
        // Everything below is server-only: cooldown, growth, modes and coal eating.
        if (this.method_37908().field_9236) {
            return;
        }
        if (abilityCooldown > 0) abilityCooldown--;
        if (!isFullyGrown()) {
            // One age unit per tick, so an unfed skink needs 240000 ticks to be fully grown.
            setGrowthAge(getGrowthAge() + 1);
        }

        int mode = getBehaviorMode();
        if (mode == MODE_SIT) {
            // Sitting keeps only the vertical speed, so the skink can still fall but not slide;
            // navigation is stopped again on every tick.
            this.field_6189.method_6340();
            this.method_18799(new class_243(0.0, this.method_18798().field_1351, 0.0));
        } else if (mode == MODE_FOLLOW && this.method_35057() != null && !this.method_5782()) {
            class_1309 owner = this.method_35057();
            double dist = this.method_5739(owner);
            if (dist > 30.0) {
                teleportToOwner(owner);
            } else if (dist > 4.0) {
                this.field_6189.method_6335(owner, 1.2);
            }
        }

        // Every 10 ticks, while there is health or growth to gain, one dropped coal nearby is eaten.
        if (this.field_6012 % 10 == 0 && (!isFullyGrown() || this.method_6032() < this.method_6063())) {
            // Searches the bounding box grown by 2 on x and z and 1 on y for coal item entities;
            // only the first match is eaten, so at most one coal per 10 ticks.
            List<class_1542> items = this.method_37908().method_8390(class_1542.class,
                this.method_5829().method_1009(2.0, 1.0, 2.0),
                item -> item.method_6983().method_31574(class_1802.field_8713));
            if (!items.isEmpty()) {
                class_1542 itemEntity = items.get(0);
                class_1799 stack = itemEntity.method_6983();
                stack.method_7934(1);
                // A stack of several coal loses one item; the item entity is removed only once its
                // stack is empty.
                if (stack.method_7960()) itemEntity.method_31472();
                eat();
            }
        }
    }

    /**
     * Heals 6 before raising growth, so the heal is capped by the max health of the old age: at
     * age 1210 with 8 health the skink reaches about 10.1, not 14. Growth is skipped once full,
     * while the sound and particles come with every call.
     */
    private void eat() {
        if (this.method_6032() < this.method_6063()) this.method_6025(COAL_HEAL_AMOUNT);
        if (!isFullyGrown()) setGrowthAge(getGrowthAge() + COAL_GROWTH_BOOST);
        this.method_5783(class_3417.field_20614, 1.0f, 1.0f);
        // Five particles above the top of the box, spread at random by a scale of 0.3 on x and z;
        // only a server world sends them.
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

    /**
     * Up to 10 tries: each picks a column within 3 blocks of the owner on x and z (nextInt(7) - 3
     * gives -3 to 3), takes its height from the heightmap, and moves there only if the current box
     * fits without collision. If every try fails the skink stays put, and the tick tries again
     * while the owner is still over 30 blocks away.
     */
    private void teleportToOwner(class_1309 owner) {
        for (int i = 0; i < 10; ++i) {
            int x = (int) (owner.method_23317() + this.field_5974.method_43048(7) - 3);
            int z = (int) (owner.method_23321() + this.field_5974.method_43048(7) - 3);
            int y = this.method_37908().method_8624(class_2902.class_2903.field_13203, x, z);
            class_243 targetPos = new class_243(x + 0.5, y, z + 0.5);
            if (this.method_37908().method_8587(this, this.method_18377(this.method_18376()).method_30757(targetPos))) {
                // Navigation is stopped right after the move, so no path from the old position is
                // kept.
                this.method_20620(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350);
                this.field_6189.method_6340();
                break;
            }
        }
    }

    // ===== RIDING =====

    @Override
    public void method_5865(class_1297 passenger, class_1297.class_4738 positionUpdater) {
        // Seats the rider 0.3 blocks behind the centre along the facing and 0.2 above the top of
        // the box; at height 1.5 the rider sits at y + 1.7.
        if (this.method_5626(passenger)) {
            class_243 forward = class_243.method_1030(0, this.method_36454());
            positionUpdater.accept(passenger,
                this.method_23317() + forward.field_1352 * -0.3,
                this.method_23318() + this.method_17682() + 0.2,
                this.method_23321() + forward.field_1350 * -0.3);
        }
    }

    @Nullable
    @Override
    public class_1309 method_5642() {
        // Only the first passenger counts, and only if it is a player who owns the skink; anyone
        // else can sit on it but does not steer, so method_6091 falls back to the plain input.
        class_1297 first = this.method_31483();
        if (first instanceof class_1657 player && this.method_6171(player)) return player;
        return null;
    }

    @Override
    public void method_6091(class_243 movementInput) {
        // With a steering owner the body turns to the rider's yaw and takes half the rider's
        // pitch, and the rider's input moves it: sideways at half, backward at a quarter. Speed is
        // 1.2 × the movement attribute, 0.28 × 1.2 = 0.336 at the default.
        if (this.method_5782() && this.method_5642() != null) {
            class_1309 rider = this.method_5642();
            this.method_36456(rider.method_36454());
            this.field_5982 = this.method_36454();
            this.method_36457(rider.method_36455() * 0.5f);
            this.method_5710(this.method_36454(), this.method_36455());
            this.field_6283 = this.method_36454();
            this.field_6241 = this.method_36454();

            float sideways = rider.field_6212 * 0.5f;
            float forward = rider.field_6250;
            if (forward <= 0.0f) forward *= 0.25f;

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
        // Three ints, read back by method_5749 under the same keys.
        nbt.method_10569("GrowthAge", this.getGrowthAge());
        nbt.method_10569("BehaviorMode", this.getBehaviorMode());
        nbt.method_10569("AbilityCooldown", this.abilityCooldown);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A tag without GrowthAge loads as fully grown with max health 30. Loading goes through
        // setGrowthAge and setBehaviorMode, so max health and the sitting flag are rebuilt along
        // with the numbers.
        this.setGrowthAge(nbt.method_10545("GrowthAge") ? nbt.method_10550("GrowthAge") : MAX_GROWTH_AGE);
        if (nbt.method_10545("BehaviorMode")) this.setBehaviorMode(nbt.method_10550("BehaviorMode"));
        if (nbt.method_10545("AbilityCooldown")) this.abilityCooldown = nbt.method_10550("AbilityCooldown");
        // Refits the size for the loaded growth age.
        this.method_18382();
    }

    // ===== ABILITY =====

    /**
     * Lava Walk: gives the rider fire resistance, then waits for the cooldown.
     */
    public void executeMountAbility(class_3222 player) {
        // Checks run in order, age first, then cooldown; either refusal only sends a styled
        // overlay message and leaves the cooldown as it is.
        if (!isFullyGrown()) {
            player.method_7353(class_2561.method_43470("§cYour Magma Skink is too young to use abilities!")
                .method_27694(s -> s.method_10978(true)), true);
            return;
        }
        if (abilityCooldown > 0) {
            // Whole seconds by integer division: 560 ticks left shows 28s, 19 ticks shows 0s.
            player.method_7353(class_2561.method_43470("§cAbility on cooldown! (" + (abilityCooldown / 20) + "s)")
                .method_27694(s -> s.method_10978(true)), true);
            return;
        }

        // The effect goes to the player passed in, with amplifier 0 for 600 ticks. The world is
        // then cast to a server world, so this must only run on the server.
        player.method_6092(new class_1293(class_1294.field_5918, FIRE_RESISTANCE_TICKS, 0));
        class_3218 serverWorld = (class_3218) this.method_37908();
        serverWorld.method_8396(null, this.method_24515(), class_3417.field_14970, class_3419.field_15254, 1.0f, 0.8f);
        for (int i = 0; i < 20; i++) {
            serverWorld.method_14199(class_2398.field_11240,
                this.method_23317() + this.field_5974.method_43059() * 0.5,
                this.method_23318() + this.field_5974.method_43057() * this.method_17682(),
                this.method_23321() + this.field_5974.method_43059() * 0.5,
                1, 0, 0, 0, 0.02);
        }
        // The cooldown starts after the effect, sound and 20 particles, and drops by one per
        // server tick.
        this.abilityCooldown = ABILITY_COOLDOWN_TICKS;
    }

    // ===== INTERACTIONS =====

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 itemStack = player.method_5998(hand);

        // An unowned skink is claimed by whoever interacts first; the held item is neither checked
        // nor used, and both sides return SUCCESS.
        if (this.method_6139() == null) {
            if (!this.method_37908().field_9236) {
                this.method_6170(player);
                this.method_6173(true);
                player.method_7353(class_2561.method_43470("§6You claimed this Magma Skink!"), true);
            }
            return class_1269.field_5812;
        }

        // Non-owners get only the parent's handling, so feeding, riding and mode cycling are for
        // the owner alone.
        if (!this.method_6171(player)) {
            return super.method_5992(player, hand);
        }

        if (itemStack.method_31574(class_1802.field_8713)) {
            // Coal is refused (PASS, item kept) only when health is full and growth is complete;
            // it is eaten if either one can still rise.
            if (!(this.method_6032() < this.method_6063()) && isFullyGrown()) {
                return class_1269.field_5811;
            }
            // field_7477 is the creative flag, under which the stack keeps its count.
            if (!player.method_31549().field_7477) itemStack.method_7934(1);
            if (!this.method_37908().field_9236) eat();
            // Returns SUCCESS on the client side and CONSUME on the server side.
            return class_1269.method_29236(this.method_37908().field_9236);
        }

        // Mounting needs the item field_8600 in hand and half growth, and the item is not used up.
        // Below half growth the call falls through to the later checks and then to the parent.
        if (itemStack.method_31574(class_1802.field_8600) && isRideable()) {
            if (!this.method_37908().field_9236) {
                player.method_5804(this);
                player.method_7353(class_2561.method_43470("§7Riding Magma Skink! §8(Shift to dismount)"), true);
            }
            return class_1269.field_5812;
        }

        // Mode cycling needs an empty hand and sneaking.
        if (itemStack.method_7960() && player.method_5715()) {
            if (!this.method_37908().field_9236) cycleBehaviorMode(player);
            return class_1269.field_5812;
        }

        return super.method_5992(player, hand);
    }

    // ===== BREEDING =====

    @Override
    public boolean method_6481(class_1799 stack) {
        return stack.method_31574(class_1802.field_8135);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        // The child starts at age 0 with max health 10 and takes this parent's owner only when
        // this parent is tamed and owned; if the entity cannot be created, null is returned.
        TamedMagmaSkinkEntity child = ModEntities.TAMED_MAGMA_SKINK.method_5883(world);
        if (child != null) {
            child.setGrowthAge(0);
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
        // Eye height is 80% of the current height: 1.2 at the fully grown height of 1.5.
        return dimensions.field_18068 * 0.8f;
    }
}
