/*
 * Runs a hatch countdown for a placed chameleon egg and turns it into a baby chameleon. The tick
 * method lowers the tracked counter on the server, plays a cue every 40 ticks and calls hatch at
 * zero, which spawns the baby, hands it the stored owner and removes the egg. getWobbleAngle turns
 * the same counter into a rocking angle, and the NBT methods save the remaining ticks and owner so
 * a reloaded egg resumes.
 */
package com.quadador.entity;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

/**
 * Counts TIME_LEFT down from 200 on the server and hatches at 0. The value is tracked so the
 * client can read it for the wobble.
 */
public class ChameleonEggEntity extends class_1297 {
    public static final class_2960 TEXTURE = new class_2960("quadador", "textures/entity/chameleon_egg.png");
    private static final class_2940<Integer> TIME_LEFT = class_2945.method_12791(ChameleonEggEntity.class, class_2943.field_13327);
    private static final int HATCH_TIME = 200;
    /**
     * Set by setOwnerUuid and saved as Owner; null leaves the hatched baby untamed.
     */
    private UUID ownerUuid;

    public ChameleonEggEntity(class_1299<?> type, class_1937 world) { super(type, world); }

    @Override protected void method_5693() { this.field_6011.method_12784(TIME_LEFT, HATCH_TIME); }
    public void setOwnerUuid(UUID uuid) { this.ownerUuid = uuid; }

    @Override
    public void method_5773() {
        super.method_5773();
        // Only the server changes the counter; clients get it through tracking.
        if (this.method_37908().field_9236) return;
        int timeLeft = this.field_6011.method_12789(TIME_LEFT) - 1;
        this.field_6011.method_12778(TIME_LEFT, timeLeft);
        // A fresh egg goes from 200 to 199 on its first tick and hatches on its 200th; the cue
        // fires at 160, 120, 80 and 40 left. A loaded value of 0 or less hatches on the next tick.
        if (timeLeft <= 0) hatch();
        else if (timeLeft % 40 == 0) {
            this.method_5783(class_3417.field_15109, 1.0F, 1.0F + this.field_5974.method_43057() * 0.2F);
            if (this.method_37908() instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_11211, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 3, 0.2, 0.2, 0.2, 0.0);
            }
        }
    }

    private void hatch() {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            TamedChameleonEntity baby = ModEntities.TAMED_CHAMELEON.method_5883(serverWorld);
            if (baby != null) {
                baby.method_5808(this.method_23317(), this.method_23318(), this.method_23321(), this.method_36454(), 0);
                baby.setGrowthAge(0);
                // The bounded draw returns 0 to 3, so variant 4 comes only from this 10% branch.
                if (serverWorld.field_9229.method_43057() < 0.1f) {
                    baby.setVariant(4); // 10% chance of the rare variant
                } else {
                    baby.setVariant(serverWorld.field_9229.method_43048(4)); // Normal variants
                }
                if (ownerUuid != null) {
                    baby.method_6174(ownerUuid);
                    baby.method_6173(true);
                }
                serverWorld.method_8649(baby);
                this.method_5783(class_3417.field_14902, 1.0F, 1.0F);
                serverWorld.method_14199(class_2398.field_11236, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 1, 0, 0, 0, 0);
            }
        }
        // Placed outside the creation branch, so the egg is removed even when no baby was created.
        this.method_31472();
    }

    public float getWobbleAngle(float tickDelta) {
        int timeLeft = this.field_6011.method_12789(TIME_LEFT);
        // At 200 left, the value before the first server tick, or at 0 the angle is 0. At 100 left
        // progress is 0.5, giving sin((age + tickDelta) × 10) × 7.5, so speed and peak, up to 15,
        // grow toward hatching.
        if (timeLeft <= 0 || timeLeft >= HATCH_TIME) return 0.0f;
        float progress = 1.0f - (timeLeft / (float)HATCH_TIME);
        return (float)Math.sin((this.field_6012 + tickDelta) * 20.0f * progress) * progress * 15.0f;
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // HatchTime holds the remaining ticks; missing keys keep the defaults of 200 and no owner.
        if (nbt.method_10545("HatchTime")) this.field_6011.method_12778(TIME_LEFT, nbt.method_10550("HatchTime"));
        if (nbt.method_25928("Owner")) this.ownerUuid = nbt.method_25926("Owner");
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("HatchTime", this.field_6011.method_12789(TIME_LEFT));
        if (ownerUuid != null) nbt.method_25927("Owner", ownerUuid);
    }
}
