/*
 * An egg entity counts down a hatch timer held in tracked data, and once the timer is spent,
 * hatch() spawns a TitanTortoiseEntity at the egg's spot, passes on any stored owner and removes
 * the egg. The countdown and the item checks run only when the world's field_9236 flag is false,
 * which is the branch that casts the world to class_3218. Two item types shorten the timer. One
 * takes 6000 ticks off when a player uses it on the egg. The other takes 1200 ticks off, either
 * when used the same way or when dropped within reach. The timer and owner are saved to and
 * restored from NBT under fixed keys.
 */
package com.quadador.entity;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1429;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

/**
 * Waits out HATCH_TIME and then replaces itself with a tortoise; method_5613 returns null, so no
 * class_1296 comes from it that way.
 */
public class TitanTortoiseEggEntity extends class_1429 {
    // Ticks remaining until the egg hatches (0 = hatch now)
    private static final class_2940<Integer> HATCH_TIME = class_2945.method_12791(
            TitanTortoiseEggEntity.class, class_2943.field_13327);

    /**
     * Null until setOwnerUuid or a saved "Owner" entry supplies one; while null, hatch() skips
     * method_6174 and method_6173 on the baby.
     */
    private UUID ownerUuid;

    protected TitanTortoiseEggEntity(class_1299<? extends class_1429> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    protected void method_5693() {
        // Calls super so the parent's tracked data is registered alongside HATCH_TIME; the random
        // start set here is replaced by method_5749 whenever a saved "HatchTime" exists.
        super.method_5693();
        // Random 12000-23999 ticks
        this.field_6011.method_12784(HATCH_TIME, this.field_5974.method_43048(12000) + 12000);
    }

    public static class_5132.class_5133 createEggAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 100.0)
                .method_26868(class_5134.field_23719, 0.0);
    }

    public int getHatchTime() {
        return this.field_6011.method_12789(HATCH_TIME);
    }

    public void setHatchTime(int time) {
        this.field_6011.method_12778(HATCH_TIME, time);
    }

    /**
     * Gives a sine wobble of at most 5 either way while the timer runs, and 0 once it reaches 0;
     * tickDelta smooths between ticks. Example: field_6012 = 3 and tickDelta = 0 give sin(1.5) × 5
     * ≈ 4.99, and one full swing takes 2π / 0.5 ≈ 12.6 ticks.
     */
    public float getWobbleAngle(float tickDelta) {
        int time = getHatchTime();
        if (time > 0) {
            float speed = 0.5f;
            float amplitude = 5.0f;
            return (float) Math.sin((this.field_6012 + tickDelta) * speed) * amplitude;
        }
        return 0.0f;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // The timer lives in tracked data, so getWobbleAngle callers see it even where this branch
        // is skipped.
        if (!this.method_37908().field_9236) {
            int time = getHatchTime();
            if (time > 0) {
                time--;
                setHatchTime(time);

                // Fires each time the countdown lands on a multiple of 100, including the final
                // step to 0; from 12000 that is 11900, 11800 and so on.
                if (time % 100 == 0) {
                    ((class_3218) this.method_37908()).method_14199(class_2398.field_11211,
                            this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 2, 0.2, 0.2, 0.2, 0.01);
                }
            } else {
                // Reached on the tick after the count hits 0, since the decrementing tick only
                // stores 0; hatch() then removes the egg.
                this.hatch();
            }

            // Once a second, consume a nearby dropped item to speed up hatching
            if (this.field_6012 % 20 == 0 && time > 0) {
                // Uses the local time already decremented this tick, and the time > 0 guard skips
                // the search after hatching; the box grows the egg's box by 2 horizontally and 1
                // vertically and keeps only stacks of the one accepted item.
                List<class_1542> items = this.method_37908().method_8390(class_1542.class,
                        this.method_5829().method_1009(2.0, 1.0, 2.0),
                        item -> item.method_6983().method_31574(class_1802.field_8179));

                if (!items.isEmpty()) {
                    // Only the first match is used and only one item comes off its stack, so a
                    // pile feeds the egg one item per check.
                    class_1542 itemEntity = items.get(0);
                    itemEntity.method_6983().method_7934(1);
                    // Built from the local time rather than re-read; e.g. time 1000 becomes max(0,
                    // -200) = 0, and the next tick hatches.
                    setHatchTime(Math.max(0, time - 1200));
                    ((class_3218) this.method_37908()).method_14199(class_2398.field_11211,
                            this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 5, 0.2, 0.2, 0.2, 0.05);
                }
            }
        }
    }

    private void hatch() {
        if (!this.method_37908().field_9236) {
            class_3218 serverWorld = (class_3218) this.method_37908();

            // A null result spawns nothing; the egg is still removed further down.
            TitanTortoiseEntity baby = ModEntities.TITAN_TORTOISE.method_5883(serverWorld);

            if (baby != null) {
                baby.method_5808(this.method_23317(), this.method_23318(), this.method_23321(), this.method_36454(), this.method_36455());
                baby.method_7217(true);
                baby.setGrowthAge(0);

                // Ownership passes only when an owner was recorded.
                if (ownerUuid != null) {
                    baby.method_6174(ownerUuid);
                    baby.method_6173(true);
                }

                // Added only after setup, so it enters the world already placed and owned.
                serverWorld.method_8649(baby);

                serverWorld.method_8396(null, this.method_24515(),
                        class_3417.field_14687, class_3419.field_15245, 1.0f, 0.8f);

                serverWorld.method_14199(class_2398.field_11237,
                        this.method_23317(), this.method_23318(), this.method_23321(),
                        10, 0.5, 0.5, 0.5, 0.0);
            }

            // Runs whether or not a baby was made, so every server-side hatch() removes the egg.
            this.method_31472();
        }
    }

    public boolean method_5810() {
        return false;
    }

    protected void method_6087(class_1297 entity) {
    }

    public void setOwnerUuid(@Nullable UUID uuid) {
        this.ownerUuid = uuid;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Keys here must match those read in method_5749; "Owner" is left out when no owner is
        // set.
        nbt.method_10569("HatchTime", getHatchTime());
        if (ownerUuid != null) {
            nbt.method_25927("Owner", ownerUuid);
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Missing keys leave current values, so an egg saved without "HatchTime" keeps the random
        // start from method_5693 and one without "Owner" keeps null.
        if (nbt.method_10545("HatchTime")) {
            setHatchTime(nbt.method_10550("HatchTime"));
        }
        if (nbt.method_25928("Owner")) {
            ownerUuid = nbt.method_25926("Owner");
        }
    }

    @Nullable
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return null;
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 itemStack = player.method_5998(hand);

        // Removes 6000 ticks, floored at 0; e.g. 7000 leaves 1000 and 4000 leaves 0.
        if (itemStack.method_31574(class_1802.field_8557)) {
            if (!this.method_37908().field_9236) {
                setHatchTime(Math.max(0, getHatchTime() - 6000));

                // Sends status byte 7 for this entity through the world; the other item sends 18.
                this.method_37908().method_8421(this, (byte) 7);
                player.method_7353(class_2561.method_43470("§eTime accelerated! Hatching soon..."), true);

                // The item is used up only when field_7477 is false in the player's abilities.
                if (!player.method_31549().field_7477) {
                    itemStack.method_7934(1);
                }
            }
            // The result depends only on field_9236, so this branch returns on both sides while
            // only the non-client side changes the timer.
            return class_1269.method_29236(this.method_37908().field_9236);
        } else if (itemStack.method_31574(class_1802.field_8179)) {
            if (!this.method_37908().field_9236) {
                // Same 1200-tick cut as a dropped item; e.g. 1500 becomes 300.
                setHatchTime(Math.max(0, getHatchTime() - 1200));

                this.method_37908().method_8421(this, (byte) 18);
                player.method_7353(class_2561.method_43470("§aEgg nourished! Hatching accelerated."), true);

                if (!player.method_31549().field_7477) {
                    itemStack.method_7934(1);
                }
            }
            return class_1269.method_29236(this.method_37908().field_9236);
        }

        // Any other item falls through to the parent's interaction.
        return super.method_5992(player, hand);
    }
}
