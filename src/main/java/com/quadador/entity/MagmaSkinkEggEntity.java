/*
 * Counts an egg's age on the tracked HATCH_TIME value, one step per method_5773 call when
 * field_9236 is false, and at 200 steps replaces the egg with a TamedMagmaSkinkEntity whose growth
 * age is set to 0. From count 120 on it plays repeating sounds at pitches 1.0 and 0.8, and after
 * 150 it also gives off puffs of class_2398.field_11240 particles. An owner given through
 * setOwnerUuid before hatching passes to the skink. Owner and count are stored in class_2487, so a
 * reloaded egg continues where it stopped. getHatchProgress and getWobbleAngle derive a fraction
 * and a growing sine swing from the same count.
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

public class MagmaSkinkEggEntity extends class_1297 {

    public static final class_2960 TEXTURE = new class_2960("quadador", "textures/item/magma_skink_egg.png");

    /**
     * Kept in field_6011 so that setHatchTime, getHatchProgress and getWobbleAngle share one
     * value; method_5693 sets its start to 0.
     */
    private static final class_2940<Integer> HATCH_TIME =
            class_2945.method_12791(MagmaSkinkEggEntity.class, class_2943.field_13327);

    private static final int MAX_HATCH_TIME = 200; // 10 segundos

    /**
     * Stays null until setOwnerUuid or a loaded Owner tag supplies a value; a null owner is
     * neither saved nor applied to the skink.
     */
    private UUID ownerUuid;

    public MagmaSkinkEggEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693() {
        this.field_6011.method_12784(HATCH_TIME, 0);
    }

    // ==================== GETTERS / SETTERS ====================

    public int getHatchTime() { return this.field_6011.method_12789(HATCH_TIME); }
    public void setHatchTime(int time) { this.field_6011.method_12778(HATCH_TIME, time); }
    /**
     * A count of 150 gives 0.75.
     */
    public float getHatchProgress() { return getHatchTime() / (float) MAX_HATCH_TIME; }
    public void setOwnerUuid(UUID uuid) { this.ownerUuid = uuid; }

    public float getWobbleAngle(float tickDelta) {
        float time = getHatchTime() + tickDelta;
        float intensity = getHatchProgress();
        // At progress 0.75 the sine runs at speed 2.375 with amplitude 11.75; at progress 0 these
        // are 0.5 and 2, and at 1.0 they are 3.0 and 15.
        float speed = 0.5f + intensity * 2.5f;
        float amplitude = 2.0f + intensity * 13.0f;
        return (float) Math.sin(time * speed) * amplitude;
    }

    // ==================== TICK ====================

    @Override
    public void method_5773() {
        super.method_5773();
        // Stops after super whenever field_9236 is true, so the count only advances, and the egg
        // only hatches, where that flag is false.
        if (this.method_37908().field_9236) return;

        // The checks use the count from before the increment. The first sound plays at 120, 160
        // and 200, the second at 160, 180 and 200, and hatching happens on the call that reads
        // 200.
        int time = getHatchTime();
        setHatchTime(time + 1);

        if (time > 100 && time % 40 == 0) {
            this.method_37908().method_8396(null, this.method_24515(),
                    class_3417.field_15109, class_3419.field_15254,
                    0.7f, 1.0f);
        }

        if (time > 150 && time % 20 == 0) {
            this.method_37908().method_8396(null, this.method_24515(),
                    class_3417.field_15109, class_3419.field_15254,
                    0.9f, 0.8f);
            // Only a class_3218 world can emit particles through method_14199.
            if (this.method_37908() instanceof class_3218 sw) {
                sw.method_14199(class_2398.field_11240,
                        this.method_23317(), this.method_23318() + 0.3, this.method_23321(),
                        5, 0.2, 0.2, 0.2, 0.02);
            }
        }

        if (time >= MAX_HATCH_TIME) {
            hatch();
        }
    }

    private void hatch() {
        // If the world is not a class_3218, the method returns before method_31472 and the egg
        // remains.
        if (!(this.method_37908() instanceof class_3218 serverWorld)) {
            return;
        }

        // When method_5883 yields null, the hatch still ends by removing the egg, with nothing
        // spawned.
        TamedMagmaSkinkEntity skink = ModEntities.TAMED_MAGMA_SKINK.method_5883(serverWorld);
        if (skink != null) {
            skink.method_5808(
                    this.method_23317(), this.method_23318(), this.method_23321(),
                    this.method_37908().field_9229.method_43057() * 360F, 0F);

            // method_6173(true) is applied only together with an owner; for unowned eggs both
            // calls are skipped.
            if (ownerUuid != null) {
                skink.method_6174(ownerUuid);
                skink.method_6173(true);
            }

            // Edad de crecimiento inicial
            skink.setGrowthAge(0);
            // The skink is positioned, given its owner and set to growth age 0 before method_8649
            // adds it.
            serverWorld.method_8649(skink);

            // Partículas de nacimiento
            serverWorld.method_14199(class_2398.field_11240,
                    this.method_23317(), this.method_23318() + 0.5, this.method_23321(),
                    20, 0.5, 0.5, 0.5, 0.1);
            // Together with the burst above, hatching emits three particle bursts of 20, 15 and 10
            // particles; the last one uses speed 0.0.
            serverWorld.method_14199(class_2398.field_43380,
                    this.method_23317(), this.method_23318() + 0.3, this.method_23321(),
                    15, 0.3, 0.3, 0.3, 0.05);
            serverWorld.method_14199(class_2398.field_11239,
                    this.method_23317(), this.method_23318() + 0.5, this.method_23321(),
                    10, 0.3, 0.3, 0.3, 0.0);

            this.method_37908().method_8396(null, this.method_24515(),
                    class_3417.field_14902, class_3419.field_15254,
                    1.0f, 0.8f);
        }

        this.method_31472();
    }

    // ==================== NBT ====================

    @Override
    protected void method_5749(class_2487 nbt) {
        // A missing HatchTime keeps the tracker's current value, and a missing Owner leaves
        // ownerUuid untouched.
        if (nbt.method_10545("HatchTime")) setHatchTime(nbt.method_10550("HatchTime"));
        if (nbt.method_25928("Owner")) ownerUuid = nbt.method_25926("Owner");
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("HatchTime", getHatchTime());
        if (ownerUuid != null) nbt.method_25927("Owner", ownerUuid);
    }

    @Override public boolean method_30948() { return false; }
    @Override public boolean method_5863() { return false; }
}
