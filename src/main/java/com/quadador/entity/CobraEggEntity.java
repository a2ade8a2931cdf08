/*
 * Runs a hatch timer for a cobra egg and replaces it with a tamed cobra when it runs out. The tick
 * method counts the tracked HatchTime up from 0 on the server, plays cues and particles in the
 * last stretch, and calls hatch once the count reaches 200. getHatchProgress and getWobbleAngle
 * read the same counter to drive a rocking motion that speeds up and widens, and the NBT methods
 * store the elapsed count and the owner.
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
import net.minecraft.class_3419;

public class CobraEggEntity extends class_1297 {
    public static final class_2960 TEXTURE = new class_2960("quadador", "textures/item/cobra_egg.png");

    /**
     * Counts elapsed ticks upward, the reverse of the chameleon egg's countdown.
     */
    private static final class_2940<Integer> HATCH_TIME = class_2945.method_12791(CobraEggEntity.class, class_2943.field_13327);
    private static final int MAX_HATCH_TIME = 200;
    private UUID ownerUuid;

    public CobraEggEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693() {
        this.field_6011.method_12784(HATCH_TIME, 0);
    }

    public int getHatchTime() { return this.field_6011.method_12789(HATCH_TIME); }
    public void setHatchTime(int time) { this.field_6011.method_12778(HATCH_TIME, time); }
    /**
     * 0 at spawn and 1.0 at 200; it can slightly exceed 1 on the hatching tick, when the count
     * becomes 201.
     */
    public float getHatchProgress() { return (float) this.getHatchTime() / MAX_HATCH_TIME; }
    public void setOwnerUuid(UUID uuid) { this.ownerUuid = uuid; }

    public float getWobbleAngle(float tickDelta) {
        // Driven by the hatch count, not the entity age. At progress 0 the speed is 0.5 and the
        // amplitude 2; at 0.5 they are 1.75 and 8.5; at 1 they reach 3 and 15.
        float time = (float) this.getHatchTime() + tickDelta;
        float intensity = this.getHatchProgress();
        float speed = 0.5f + (intensity * 2.5f);
        float amplitude = 2.0f + (intensity * 13.0f);
        return (float) Math.sin(time * speed) * amplitude;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236) {
            // The tests use the count read before the increment: the first tick sees 0, so the egg
            // hatches on the tick that sees 200, its 201st.
            int time = this.getHatchTime();
            this.setHatchTime(time + 1);

            // Fires at 120, 160 and 200.
            if (time > 100 && time % 40 == 0) {
                this.method_37908().method_8396(null, this.method_24515(), class_3417.field_15109, class_3419.field_15254, 0.7f, 1.2f);
            }

            // Fires at 160, 180 and 200, so at 160 and 200 both cues play in the same tick.
            if (time > 150 && time % 20 == 0) {
                this.method_37908().method_8396(null, this.method_24515(), class_3417.field_15109, class_3419.field_15254, 0.9f, 1.0f);
                if (this.method_37908() instanceof class_3218 sw) {
                    sw.method_14199(class_2398.field_28013, this.method_23317(), this.method_23318() + 0.3, this.method_23321(), 5, 0.2, 0.2, 0.2, 0.02);
                }
            }

            if (time >= MAX_HATCH_TIME) {
                this.hatch();
            }
        }
    }

    private void hatch() {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            TamedCobraEntity cobra = ModEntities.TAMED_COBRA.method_5883(serverWorld);
            if (cobra != null) {
                // Faces the cobra in a random direction from 0 to 360 degrees.
                cobra.method_5808(this.method_23317(), this.method_23318(), this.method_23321(), this.method_37908().field_9229.method_43057() * 360f, 0);
                if (ownerUuid != null) {
                    cobra.method_6174(ownerUuid);
                    cobra.method_6173(true);
                }
                serverWorld.method_8649(cobra);
                serverWorld.method_14199(class_2398.field_28013, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 20, 0.5, 0.5, 0.5, 0.1);
                serverWorld.method_14199(class_2398.field_43380, this.method_23317(), this.method_23318() + 0.3, this.method_23321(), 15, 0.3, 0.3, 0.3, 0.05);
                this.method_37908().method_8396(null, this.method_24515(), class_3417.field_14902, class_3419.field_15254, 1.0f, 1.0f);
            }
            // Inside the server-world check but outside the creation check, so the egg is removed
            // even when no cobra was created.
            this.method_31472();
        }
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // HatchTime holds the elapsed count; without it the egg restarts from 0, and without Owner
        // the cobra hatches untamed.
        if (nbt.method_10545("HatchTime")) this.setHatchTime(nbt.method_10550("HatchTime"));
        if (nbt.method_25928("Owner")) this.ownerUuid = nbt.method_25926("Owner");
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("HatchTime", this.getHatchTime());
        if (ownerUuid != null) nbt.method_25927("Owner", ownerUuid);
    }

    @Override public boolean method_5863() { return false; }
    @Override public boolean method_30948() { return false; }
}
