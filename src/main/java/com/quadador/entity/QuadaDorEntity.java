/*
 * Adds two special attacks to a class_1429 mob on top of its normal melee: a tail sweep, and a
 * mouth grab that carries the target as a passenger. Each method_5773 call where field_9236 is
 * false counts down the cooldowns and advances whichever attack is active. When a target exists
 * and no attack is running, that same call either rolls for a grab or starts a sweep, depending on
 * distance. Grab state is spread across the GRABBING tracker, grabTicks, grabbedEntity and the
 * passenger link; startGrab sets it, and endGrab, which method_5793 calls whenever a passenger
 * leaves, clears it. A colour variant clamped to 0–3 is tracked, saved to class_2487 and mapped to
 * one of four textures.
 */
package com.quadador.entity;

import java.util.List;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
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
import net.minecraft.class_1429;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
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
import net.minecraft.class_3730;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class QuadaDorEntity extends class_1429 {

    // Texture
    public static final class_2960 TEXTURE = new class_2960("quadador", "textures/entity/giant_iguana.png");

    // Variantes de color
    public static final class_2960[] VARIANT_TEXTURES = {
            new class_2960("quadador", "textures/entity/giant_iguana.png"),
            new class_2960("quadador", "textures/entity/giant_iguana_volcanic.png"),
            new class_2960("quadador", "textures/entity/giant_iguana_frost.png"),
            new class_2960("quadador", "textures/entity/giant_iguana_toxic.png")
    };

    // ========== DataTrackers ==========
    private static final class_2940<Boolean> TAIL_WHIPPING =
            class_2945.method_12791(QuadaDorEntity.class, class_2943.field_13323);
    /**
     * Counts up from 0 to TAIL_WHIP_DURATION while TAIL_WHIPPING is true; both live in field_6011,
     * where getTailWhipProgress reads them.
     */
    private static final class_2940<Integer> TAIL_WHIP_TICKS =
            class_2945.method_12791(QuadaDorEntity.class, class_2943.field_13327);
    // Variante de color
    private static final class_2940<Integer> VARIANT =
            class_2945.method_12791(QuadaDorEntity.class, class_2943.field_13327);
    // Boca sosteniendo a la entidad
    private static final class_2940<Boolean> GRABBING =
            class_2945.method_12791(QuadaDorEntity.class, class_2943.field_13323);

    /**
     * The cooldowns and grabTicks are plain fields that method_5652 does not write, so they start
     * again at 0 after a reload.
     */
    private int tailWhipCooldown = 0;
    private int grabCooldown = 0;
    /**
     * Counts the steps of the current grab; both startGrab and endGrab reset it to 0.
     */
    private int grabTicks = 0;
    // Entidad agarrada
    private class_1309 grabbedEntity = null;

    // ---- Constantes de ataques ----
    private static final int TAIL_WHIP_DURATION = 15;
    /**
     * After a 15-step sweep ends, 60 steps must pass before another sweep can start.
     */
    private static final int TAIL_WHIP_COOLDOWN_MAX = 60;
    private static final float TAIL_WHIP_RANGE = 5.0f;   // Rango de cola
    private static final float TAIL_WHIP_DAMAGE = 12.0f;
    private static final float TAIL_WHIP_KNOCKBACK = 2.5f;

    // Constantes de agarre
    private static final int GRAB_DURATION = 60;          // 3 segundos
    private static final int GRAB_COOLDOWN_MAX = 80;
    /**
     * Applied as one 2.0 hit every 20 grab steps, not spread across each step.
     */
    private static final float GRAB_DAMAGE_PER_SEC = 2.0f;
    /**
     * GRAB_RANGE is larger than TAIL_WHIP_RANGE, so between distances 5 and 6 only the grab roll
     * can trigger an attack.
     */
    private static final float GRAB_RANGE = 6.0f;
    private static final float GRAB_THROW_POWER = 1.8f;   // Velocidad al lanzar

    // Constructor
    public QuadaDorEntity(class_1299<? extends class_1429> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6194 = 50;
    }

    // =========================================================================
    // DATA TRACKERS
    // =========================================================================

    @Override
    protected void method_5693() {
        // super runs first to register the parent's tracked entries; these four are added after it
        // with their defaults.
        super.method_5693();
        this.field_6011.method_12784(TAIL_WHIPPING, false);
        this.field_6011.method_12784(TAIL_WHIP_TICKS, 0);
        this.field_6011.method_12784(VARIANT, 0);
        this.field_6011.method_12784(GRABBING, false);
    }

    // Asignar variante aleatoria al aparecer
    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty,
                                  class_3730 spawnReason, @Nullable class_1315 entityData,
                                  @Nullable class_2487 entityNbt) {
        // Variante aleatoria del 0 al 3
        this.setVariant(this.field_5974.method_43048(4));
        // The random variant is set before super runs.
        return super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
    }

    // =========================================================================
    // IA / COMPORTAMIENTO
    // =========================================================================

    public boolean method_17326() {
        return true;
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.2D, false));
        this.field_6201.method_6277(4, new class_1394(this, 0.8D));
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 24.0f));
        this.field_6201.method_6277(6, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    // =========================================================================
    // ATRIBUTOS
    // =========================================================================

    public static class_5132.class_5133 createQuadaDorAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 200.0)
                .method_26868(class_5134.field_23719, 0.28)
                .method_26868(class_5134.field_23721, 14.0)
                .method_26868(class_5134.field_23717, 30.0)
                .method_26868(class_5134.field_23718, 0.8)
                .method_26868(class_5134.field_23724, 8.0)
                .method_26868(class_5134.field_23725, 4.0);
    }

    // =========================================================================
    // VARIANTE
    // =========================================================================

    public int getVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public void setVariant(int variant) {
        // Clamps the value to 0–3: 7 is stored as 3 and -2 as 0, so every value read back is a
        // valid index into VARIANT_TEXTURES.
        this.field_6011.method_12778(VARIANT, Math.max(0, Math.min(3, variant)));
    }

    public class_2960 getVariantTexture() {
        int v = getVariant();
        // The range check keeps the lookup in bounds even if the tracker holds a value that did
        // not pass through setVariant; index 0 is the fallback.
        if (v >= 0 && v < VARIANT_TEXTURES.length) return VARIANT_TEXTURES[v];
        return VARIANT_TEXTURES[0];
    }

    // Guardar/cargar variante
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("Variant", getVariant());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("Variant")) {
            // Loading goes through setVariant, so a saved value outside 0–3 is clamped.
            setVariant(nbt.method_10550("Variant"));
        }
    }

    // =========================================================================
    // SONIDOS
    // =========================================================================

    protected class_3414 method_5994() {
        return class_3417.field_14671;
    }

    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_15086;
    }

    protected class_3414 method_6002() {
        return class_3417.field_14773;
    }

    protected void method_5712(class_2338 pos, class_2680 state) {
        this.method_5783(class_3417.field_14929, 0.6f, 0.6f);
    }

    protected float method_6107() {
        return 0.8f;
    }

    public float method_6017() {
        // 0.6 plus 0.2 times a random float.
        return 0.6f + this.field_5974.method_43057() * 0.2f;
    }

    public int method_5970() {
        return 200;
    }

    // =========================================================================
    // GETTERS DE ESTADO
    // =========================================================================

    public boolean isTailWhipping() {
        return this.field_6011.method_12789(TAIL_WHIPPING);
    }

    public int getTailWhipTicks() {
        return this.field_6011.method_12789(TAIL_WHIP_TICKS);
    }

    public float getTailWhipProgress() {
        if (!isTailWhipping()) return 0.0f;
        return getTailWhipTicks() / (float) TAIL_WHIP_DURATION;
    }

    // Getters agarre
    public boolean isGrabbing() {
        return this.field_6011.method_12789(GRABBING);
    }

    public class_1309 getGrabbedEntity() {
        return grabbedEntity;
    }

    // =========================================================================
    // LÓGICA PRINCIPAL (TICK)
    // =========================================================================

    @Override
    public void method_5773() {
        super.method_5773();
        // Everything below runs only when field_9236 is false; attack state changes are made here
        // and stored in field_6011.
        if (this.method_37908().field_9236) return;

        // Cooldowns
        if (tailWhipCooldown > 0) tailWhipCooldown--;
        // The cooldowns count down first, so a cooldown set later in this step is not reduced
        // until the next step; both stop at 0.
        if (grabCooldown > 0) grabCooldown--;

        // -----------------------------------------------------------------
        // AGARRE ACTIVO — daño continuo mientras se sostiene al pasajero
        // -----------------------------------------------------------------
        if (isGrabbing()) {
            // grabTicks is incremented before the checks, so the first damage lands on the 20th
            // step of a grab.
            grabTicks++;

            // Si ya no lleva pasajero, soltar
            if (!this.method_5782()) {
                // Ends the grab, including its 80-step cooldown, if no passenger remains.
                endGrab();
            } else if (grabTicks % 20 == 0) {
                // Daño continuo al agarrado: 2 hp/seg
                class_1297 passenger = this.method_31483();
                // Damage applies only to a class_1309 passenger, with its source from
                // method_48923().method_48812(this). Over a full 60-step grab it fires at steps
                // 20, 40 and 60: three hits of 2.0.
                if (passenger instanceof class_1309 grabbed) {
                    grabbed.method_5643(this.method_48923().method_48812(this), GRAB_DAMAGE_PER_SEC);
                    // Sonido de crujido
                    this.method_5783(class_3417.field_20614, 1.0f, 0.5f);
                }
            }
            // After GRAB_DURATION the passenger is dismounted; method_5793 then throws it and calls
            // endGrab.
            if (grabTicks >= GRAB_DURATION && this.method_5782()) this.method_31483().method_5848();
        }

        // -----------------------------------------------------------------
        // LÓGICA DE COLA
        // -----------------------------------------------------------------
        if (isTailWhipping()) {
            // The count advances first, and the hit and end checks then use the new value.
            int currentTicks = getTailWhipTicks();
            currentTicks++;
            this.field_6011.method_12778(TAIL_WHIP_TICKS, currentTicks);

            // Integer division gives 7, so the hit lands exactly once, on the seventh step of the
            // 15-step sweep.
            if (currentTicks == TAIL_WHIP_DURATION / 2) {
                performTailWhipDamage();
            }

            if (currentTicks >= TAIL_WHIP_DURATION) {
                // The sweep ends on step 15; both tracked values are cleared and
                // TAIL_WHIP_COOLDOWN_MAX starts in the same step.
                this.field_6011.method_12778(TAIL_WHIPPING, false);
                this.field_6011.method_12778(TAIL_WHIP_TICKS, 0);
                tailWhipCooldown = TAIL_WHIP_COOLDOWN_MAX;
            }
        }

        // -----------------------------------------------------------------
        // IA de ataque: decidir entre cola y agarre
        // -----------------------------------------------------------------
        if (this.method_5968() != null && !isTailWhipping() && !isGrabbing()) {
            // This block runs after the attack updates above, so an attack that ended this step
            // allows a new choice in the same step, limited only by the cooldowns.
            class_1309 target = this.method_5968();
            double distance = this.method_5739(target);

            // Intentar agarre si el objetivo está al alcance
            if (distance <= GRAB_RANGE && grabCooldown <= 0 && this.field_5974.method_43048(8) == 0) {
                startGrab(target);
            } else if (distance <= TAIL_WHIP_RANGE && distance > 2.0 && tailWhipCooldown <= 0) {
                startTailWhip();
            }
        }
    }

    // =========================================================================
    // COLA
    // =========================================================================

    private void startTailWhip() {
        // Setting the ticks to 0 restarts progress even if an earlier value remained.
        this.field_6011.method_12778(TAIL_WHIPPING, true);
        this.field_6011.method_12778(TAIL_WHIP_TICKS, 0);
        this.method_5783(class_3417.field_14671, 1.2f, 0.7f);
        this.method_5783(class_3417.field_14706, 1.0f, 0.5f);
    }

    private void performTailWhipDamage() {
        // This is called only from method_5773, after that method's own field_9236 check, so this
        // guard repeats the same test.
        if (this.method_37908().field_9236) return;

        // tailPos is 2.5 blocks along the negated method_1030 vector, the mirror image of the
        // point method_5865 uses for the held passenger.
        class_243 tailDir = class_243.method_1030(0, this.method_36454()).method_1021(-1.0);
        class_243 tailPos = this.method_19538().method_1019(tailDir.method_1021(2.5));

        // The box spans 10 by 5 by 10 around tailPos, and the filter below also requires a
        // distance of at most 5 from the body. A target 2 blocks ahead lies inside the box and is
        // hit, while one 4 blocks ahead is past the box's front edge at 2.5.
        class_238 tailBox = new class_238(
                tailPos.field_1352 - 5, this.method_23318() - 1, tailPos.field_1350 - 5,
                tailPos.field_1352 + 5, this.method_23318() + 4, tailPos.field_1350 + 5
        );

        // The mob itself is excluded explicitly, and method_5805 must return true for every entity
        // that is hit.
        List<class_1309> targets = this.method_37908().method_8390(
                class_1309.class, tailBox,
                entity -> entity != this && entity.method_5805() && this.method_5739(entity) <= TAIL_WHIP_RANGE
        );

        for (class_1309 target : targets) {
            class_1282 source = this.method_48923().method_48812(this);
            target.method_5643(source, TAIL_WHIP_DAMAGE);
            // Knockback points from the body to each target, with the horizontal parts scaled by
            // 2.5 and the vertical speed fixed at 0.5. A target 3 blocks due east at the same
            // height gets (2.5, 0.5, 0).
            class_243 knockDir = target.method_19538().method_1020(this.method_19538()).method_1029();
            target.method_18800(knockDir.field_1352 * TAIL_WHIP_KNOCKBACK, 0.5, knockDir.field_1350 * TAIL_WHIP_KNOCKBACK);
            target.field_6037 = true;
        }

        if (this.method_37908() instanceof class_3218 serverWorld) {
            // Scatters 20 particles over a half-circle centred on method_36454 plus 180 degrees
            // (±90), 2 to 5 blocks out and 0.5 to 2.5 above the feet, using Math.random rather
            // than field_5974.
            for (int i = 0; i < 20; i++) {
                double angle = Math.toRadians(this.method_36454() + 180) + (Math.random() - 0.5) * Math.PI;
                double dist = 2.0 + Math.random() * 3.0;
                double px = this.method_23317() + Math.sin(angle) * dist;
                double pz = this.method_23321() - Math.cos(angle) * dist;
                double py = this.method_23318() + 0.5 + Math.random() * 2.0;
                serverWorld.method_14199(class_2398.field_11227, px, py, pz, 1, 0, 0, 0, 0);
            }
        }

        this.method_5783(class_3417.field_15240, 1.0f, 0.5f);
    }

    // =========================================================================
    // MECÁNICA DE AGARRE
    // =========================================================================

    /**
     * Inicia el agarre: la iguana monta al objetivo como pasajero en su boca.
     */
    private void startGrab(class_1309 target) {
        // If method_5873 returns false, the method exits before changing any state, so no cooldown
        // starts and the grab can be rolled again on the next step.
        if (!target.method_5873(this, true)) return;  // Subir a la iguana (grabbing)

        grabTicks = 0;
        grabbedEntity = target;
        this.field_6011.method_12778(GRABBING, true);
        this.method_5783(class_3417.field_14671, 1.0f, 0.9f);
        this.method_5783(class_3417.field_20614, 1.2f, 0.4f);
    }

    /**
     * Fin del agarre: reinicia el estado y aplica el cooldown.
     */
    private void endGrab() {
        // Used by both method_5793 and method_5773; calling it twice only writes the same values
        // again.
        grabTicks = 0;
        grabCooldown = GRAB_COOLDOWN_MAX;
        grabbedEntity = null;
        this.field_6011.method_12778(GRABBING, false);
    }

    // =========================================================================
    // RIDING (se lleva al jugador en la boca)
    // =========================================================================

    @Override
    public void method_5865(class_1297 passenger, class_1297.class_4738 positionUpdater) {
        // Moves only a passenger this entity holds, to a point 2.5 blocks along the method_1030
        // vector and 0.85 of method_17682 above the feet.
        if (this.method_5626(passenger)) {
            // El jugador es sostenido en la "boca" (frente de la iguana, a 2.5 bloques)
            class_243 forward = class_243.method_1030(0, this.method_36454());
            double horizontalOffset = 2.5;
            double x = this.method_23317() + forward.field_1352 * horizontalOffset;
            double z = this.method_23321() + forward.field_1350 * horizontalOffset;
            double y = this.method_23318() + this.method_17682() * 0.85;
            positionUpdater.accept(passenger, x, y, z);
        }
    }

    @Override
    public class_1309 method_5642() {
        return null; // No hay control directo del jugador
    }

    // Cuando el jugador baja (cae o es lanzado), limpiar estado de agarre
    @Override
    protected void method_5793(class_1297 passenger) {
        // super runs first; then, where field_9236 is false, endGrab clears the grab for every
        // passenger removal, including the timed method_5848 in method_5773.
        super.method_5793(passenger);
        if (!this.method_37908().field_9236) {
            endGrab();
            // Aplicar empuje de lanzamiento
            if (passenger instanceof class_1309 living && living.method_5805()) {
                // The throw direction comes from method_1030 with -20 as its first argument. Only
                // its x and z parts are scaled by 1.8, and the vertical speed is fixed at 0.6.
                class_243 throwDir = class_243.method_1030(-20, this.method_36454());
                passenger.method_18800(
                        throwDir.field_1352 * GRAB_THROW_POWER,
                        0.6,
                        throwDir.field_1350 * GRAB_THROW_POWER
                );
                if (living instanceof class_1657) {
                    living.field_6037 = true;
                }
                this.method_5783(class_3417.field_14671, 0.8f, 0.6f);
            }
        }
    }

    // =========================================================================
    // ATAQUE MOB (AI melee normal)
    // =========================================================================

    @Override
    public boolean method_6121(class_1297 target) {
        // Si el target es una entidad viva y la iguana decidió agarrar
        if (target instanceof class_1309 livingTarget && !isGrabbing() && grabCooldown <= 0) {
            // A one-in-three chance to grab instead of biting. This branch returns true without
            // calling super, whether or not startGrab's mount succeeded.
            if (this.field_5974.method_43048(3) == 0) {
                startGrab(livingTarget);
                return true;
            }
        }

        // Ataque normal: mordisco estándar
        this.method_5783(class_3417.field_14671, 0.8f, 0.8f);
        // Only when super reports success does the target get 0.3 added to its vertical velocity.
        boolean result = super.method_6121(target);
        if (result && target instanceof class_1309 living) {
            living.method_18799(living.method_18798().method_1031(0, 0.3, 0));
            if (living instanceof class_1657) {
                living.field_6037 = true;
            }
        }
        return result;
    }

    // =========================================================================
    // BREEDING (deshabilitado)
    // =========================================================================

    @Override
    public class_2960 method_5991() {
        return new class_2960("quadador", "entities/giant_iguana");
    }

    @Override
    public boolean method_6481(class_1799 stack) {
        // Only stacks matching class_1802.field_8680 pass.
        return stack.method_31574(class_1802.field_8680);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        // Returns null for any partner, so no offspring entity is produced here.
        return null;
    }

    @Override
    protected float method_18394(class_4050 pose, class_4048 dimensions) {
        // This is the same 0.85 factor that method_5865 applies to method_17682 for the
        // passenger's height.
        return dimensions.field_18068 * 0.85f;
    }

    public static boolean isValidNaturalSpawn(
            class_1299<? extends class_1429> type,
            class_5425 world,
            class_3730 spawnReason,
            class_2338 pos,
            class_5819 random) {
        // Delegates unchanged to class_1429.method_20663.
        return class_1429.method_20663(type, world, spawnReason, pos, random);
    }
}
