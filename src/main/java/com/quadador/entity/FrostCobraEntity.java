/*
 * Runs a hostile creature with two timed abilities, a ranged frost spit and a grab-and-hold, all
 * driven from the per-tick method_5773 and only where method_37908().field_9236 is false. Four
 * values in field_6011 (hood flare, spitting, spit tick count, constricting) are registered in
 * method_5693 and read through the public getters, while cooldowns and the hold counter are plain
 * int fields. A spit goes startFrostSpit, then method_5773 counts SPIT_TICKS to fire
 * performFrostSpit at tick 6 and close at SPIT_DURATION. A hold starts when startConstrict makes
 * the target ride the cobra through method_5873, is counted and damaged in method_5773, and is
 * reset by endConstrict, which runs from method_5793 and from the no-passenger check.
 */
package com.quadador.entity;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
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
import net.minecraft.class_1680;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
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
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class FrostCobraEntity extends class_1429 {
    public static final class_2960 TEXTURE = new class_2960("quadador", "textures/entity/frost_cobra.png");
    
    // Data trackers para sincronización con cliente
    private static final class_2940<Boolean> HOOD_FLARED = class_2945.method_12791(FrostCobraEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> SPITTING = class_2945.method_12791(FrostCobraEntity.class, class_2943.field_13323);
    /**
     * Counts from 0 up to SPIT_DURATION while a spit is running and is reset to 0 both when it
     * starts and when it ends; getSpitProgress divides it by 12.
     */
    private static final class_2940<Integer> SPIT_TICKS = class_2945.method_12791(FrostCobraEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> CONSTRICTING = class_2945.method_12791(FrostCobraEntity.class, class_2943.field_13323);
    
    // Cooldowns de habilidades
    private int spitCooldown = 0;
    /**
     * Counted down once per server tick and set to CONSTRICT_COOLDOWN_MAX only by endConstrict;
     * both callers of startConstrict require it to be 0 or below.
     */
    private int constrictCooldown = 0;
    /**
     * Reset to 0 by startConstrict and endConstrict and raised by one on each server tick while
     * CONSTRICTING is true; damage lands on multiples of 20 and the passenger is released at
     * CONSTRICT_DURATION.
     */
    private int constrictTicks = 0;
    /**
     * Set only when method_5873 succeeds in startConstrict and cleared in endConstrict, so it is
     * null whenever no hold was started.
     */
    private class_1309 constrictedEntity = null;
    
    // Constantes de habilidades
    private static final int SPIT_DURATION = 12; // ticks
    /**
     * Applied when the spit animation ends, not when it starts, so spit starts are at least
     * SPIT_DURATION plus about 80 ticks apart.
     */
    private static final int SPIT_COOLDOWN_MAX = 80;
    /**
     * Used twice: as the upper bound of the distance at which the spit is chosen, and in
     * performFrostSpit as the cutoff for direct damage measured six ticks later.
     */
    private static final float SPIT_RANGE = 12.0f;
    private static final float SPIT_DAMAGE = 8.0f;
    private static final int CONSTRICT_DURATION = 60; // 3 segundos
    private static final int CONSTRICT_COOLDOWN_MAX = 100;
    /**
     * Applied every 20 hold ticks, so a full 60-tick hold hits at ticks 20, 40 and 60, for 3 × 2.0
     * = 6.0 in total.
     */
    private static final float CONSTRICT_DAMAGE_PER_SEC = 2.0f;
    private static final float CONSTRICT_RANGE = 5.0f;
    /**
     * Scales only the horizontal parts of the throw in method_5793; the vertical part is fixed at
     * 0.5.
     */
    private static final float CONSTRICT_THROW_POWER = 1.5f;

    public FrostCobraEntity(class_1299<? extends class_1429> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6194 = 40;
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Every tracked key needs a default registered here before method_5773 can write it with
        // method_12778.
        this.field_6011.method_12784(HOOD_FLARED, false);
        this.field_6011.method_12784(SPITTING, false);
        this.field_6011.method_12784(SPIT_TICKS, 0);
        this.field_6011.method_12784(CONSTRICTING, false);
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData, @Nullable class_2487 entityNbt) {
        return super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
    }

    public boolean method_17326() {
        return true;
    }

    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.3D, false));
        this.field_6201.method_6277(4, new class_1394(this, 0.8D));
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 24.0F));
        this.field_6201.method_6277(6, new class_1376(this));

        // The second target entry is parameterized with class_1657, and the target it settles on
        // is what method_5968 returns to the ability logic below.
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    public static class_5132.class_5133 createFrostCobraAttributes() {
        // Starts from class_1588.method_26918 instead of the builder of the class_1429 parent,
        // then overrides seven attributes with method_26868.
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 150.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23721, 10.0)
                .method_26868(class_5134.field_23717, 30.0)
                .method_26868(class_5134.field_23718, 0.6)
                .method_26868(class_5134.field_23724, 6.0)
                .method_26868(class_5134.field_23725, 3.0);
    }
    
    // Getters para los DataTrackers
    public boolean isHoodFlared() {
        return this.field_6011.method_12789(HOOD_FLARED);
    }
    
    public boolean isSpitting() {
        return this.field_6011.method_12789(SPITTING);
    }
    
    public int getSpitTicks() {
        return this.field_6011.method_12789(SPIT_TICKS);
    }
    
    /**
     * Returns 0 outside a spit, otherwise ticks over 12; at tick 6, the tick performFrostSpit
     * fires, this gives 0.5.
     */
    public float getSpitProgress() {
        if (!isSpitting()) return 0.0f;
        return getSpitTicks() / (float) SPIT_DURATION;
    }
    
    public boolean isConstricting() {
        return this.field_6011.method_12789(CONSTRICTING);
    }
    
    /**
     * May be null whenever no hold has been started since the last endConstrict.
     */
    public class_1309 getConstrictedEntity() {
        return this.constrictedEntity;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
    }

    protected class_3414 method_5994() {
        return class_3417.field_14813;
    }

    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_15149;
    }

    protected class_3414 method_6002() {
        return class_3417.field_14974;
    }

    protected void method_5712(class_2338 pos, class_2680 state) {
        this.method_5783(class_3417.field_14760, 0.5f, 0.7f);
    }

    protected float method_6107() {
        return 0.8F;
    }

    public float method_6017() {
        return 0.50f + this.field_5974.method_43057() * 0.2f;
    }

    public int method_5970() {
        return 200;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        
        // All ability state changes happen only on this side; the other side only sees the four
        // tracked values through the getters.
        if (!this.method_37908().field_9236) {
            // Lógica de capuchón desplegado
            boolean shouldFlare = this.method_5968() != null && this.method_5739(this.method_5968()) < 15.0;
            // The hood flares when a target exists within 15 by method_5739; writing only on a
            // change avoids a tracker update every tick.
            if (shouldFlare != isHoodFlared()) {
                this.field_6011.method_12778(HOOD_FLARED, shouldFlare);
            }
            
            // Actualizar cooldowns
            if (spitCooldown > 0) spitCooldown--;
            
            // Lógica de escupir veneno helado
            if (isSpitting()) {
                // Incremented before the checks, so the tick after startFrostSpit reads 1, the
                // projectile goes at 6 and the spit closes at 12.
                int ticks = getSpitTicks() + 1;
                this.field_6011.method_12778(SPIT_TICKS, ticks);
                
                // Disparar el veneno en el frame correcto (frame 6 de 12)
                if (ticks == 6) {
                    // performFrostSpit reads method_5968 again, so if the target was cleared
                    // during the wind-up nothing is fired but the animation still runs to 12.
                    performFrostSpit();
                }
                
                // Finalizar animación de escupir
                if (ticks >= SPIT_DURATION) {
                    this.field_6011.method_12778(SPITTING, false);
                    this.field_6011.method_12778(SPIT_TICKS, 0);
                    spitCooldown = SPIT_COOLDOWN_MAX;
                }
            }
            
            // Actualizar constricción
            if (constrictCooldown > 0) constrictCooldown--;
            
            // constrictTicks grows even on the tick where the no-passenger branch ends the hold.
            if (isConstricting()) {
                constrictTicks++;
                
                // Sin pasajero no hay nada que constreñir
                if (!this.method_5782()) {
                    // Catches a hold flag that is still set while method_5782 reports no
                    // passenger; endConstrict also starts the 100-tick constriction cooldown.
                    endConstrict();
                } else {
                    // Daño por constricción
                    if (constrictTicks % 20 == 0) {
                        // Each hit also applies a 40-tick class_1294.field_5909 effect at
                        // amplifier 1; a passenger that is not a class_1309 takes nothing.
                        class_1297 passenger = this.method_31483();
                        if (passenger instanceof class_1309 living) {
                            living.method_5643(this.method_48923().method_48812(this), CONSTRICT_DAMAGE_PER_SEC);
                            living.method_6092(new class_1293(class_1294.field_5909, 40, 1));
                            this.method_5783(class_3417.field_20614, 1.0f, 0.4f);
                        }
                    }
                    
                    // Auto-suelta después de duración
                    if (constrictTicks >= CONSTRICT_DURATION) {
                        // Only dismounts the passenger; the hold state is reset by endConstrict
                        // from method_5793, or failing that from the method_5782 check on a later
                        // tick.
                        class_1297 passenger = this.method_31483();
                        if (passenger != null) {
                            passenger.method_5848();
                        }
                    }
                }
            }
            
            // IA: usar habilidades según distancia al objetivo
            if (this.method_5968() != null && !isSpitting() && !isConstricting()) {
                class_1309 target = this.method_5968();
                // Abilities are picked only when neither is running, and the spit is tried first.
                // At distance 3 only the hold can be chosen (1 in 8 per tick); between 4 and 5
                // both qualify, and the hold is tried only when the spit misses its 1-in-10 roll
                // or is cooling down.
                double distance = this.method_5739(target);
                
                // Si el objetivo está en rango de escupitajo, usar veneno helado
                // (10% de chance cada tick)
                if (distance <= SPIT_RANGE && distance > 4.0 && spitCooldown <= 0 && this.field_5974.method_43048(10) == 0) {
                    startFrostSpit();
                }
                // Si está cerca, usar constricción (12.5% de chance cada tick)
                else if (distance <= CONSTRICT_RANGE && constrictCooldown <= 0 && this.field_5974.method_43048(8) == 0) {
                    startConstrict(target);
                }
            }
            
            // Partículas de escarcha ambientales
            if (this.field_6012 % 5 == 0 && this.method_37908() instanceof class_3218 serverWorld) {
                // On every fifth value of field_6012, one particle is placed at half the cobra's
                // method_17682 height, with x and z offset by 0.5 times method_43059.
                serverWorld.method_14199(class_2398.field_28013, 
                    this.method_23317() + this.field_5974.method_43059() * 0.5, 
                    this.method_23318() + this.method_17682() * 0.5, 
                    this.method_23321() + this.field_5974.method_43059() * 0.5, 
                    1, 0.0, 0.0, 0.0, 0.02);
            }
        }
    }
    
    /**
     * Sets no cooldown; its caller checks spitCooldown, and method_5773 drives the timing from
     * here on.
     */
    private void startFrostSpit() {
        // Iniciar animación
        this.field_6011.method_12778(SPITTING, true);
        this.field_6011.method_12778(SPIT_TICKS, 0);
        this.method_5783(class_3417.field_14789, 1.2f, 0.5f);
    }
    
    private void performFrostSpit() {
        if (this.method_37908().field_9236) return;
        
        class_1309 target = this.method_5968();
        if (target == null) return;
        
        // Dirección hacia el objetivo
        class_243 direction = target.method_19538().method_1031(0, target.method_17682() * 0.5, 0)
            .method_1020(this.method_19538().method_1031(0, this.method_17682() * 0.8, 0));
        // The length is taken before normalizing because it is needed for the damage cutoff and
        // the particle line. Example: a start point at 0.8 of a height of 2 (y + 1.6), a target of
        // height 1.8 (mid y + 0.9) and 10 apart horizontally give a length of sqrt(100 + 0.49) ≈
        // 10.02.
        double length = direction.method_1033();
        direction = direction.method_1029();
        
        // Crear proyectil de veneno helado
        class_1680 snowball = new class_1680(this.method_37908(), this);
        // The projectile leaves from the same 0.8-height point, with 1.5 times the unit direction
        // and 0.1 added upward.
        snowball.method_5814(this.method_23317(), this.method_23318() + this.method_17682() * 0.8, this.method_23321());
        snowball.method_18800(direction.field_1352 * 1.5, direction.field_1351 * 1.5 + 0.1, direction.field_1350 * 1.5);
        this.method_37908().method_8649(snowball);
        
        // Daño directo si está en rango
        if (length <= SPIT_RANGE) {
            // Damage does not depend on the projectile; the target can move during the six-tick
            // wind-up, and past 12 only the projectile is sent.
            target.method_5643(this.method_48923().method_48812(this), SPIT_DAMAGE);
            target.method_6092(new class_1293(class_1294.field_5909, 60, 1));
        }
        
        // Partículas de escarcha en la trayectoria
        if (this.method_37908() instanceof class_3218 serverWorld) {
            // Points run at t = 0 to 14/15, so the line stops short of the target; a length of 10
            // gives steps of about 0.67, ending about 9.33 out.
            for (int i = 0; i < 15; i++) {
                double t = i / 15.0;
                double px = this.method_23317() + direction.field_1352 * length * t;
                double py = this.method_23318() + this.method_17682() * 0.8 + direction.field_1351 * length * t;
                double pz = this.method_23321() + direction.field_1350 * length * t;
                serverWorld.method_14199(class_2398.field_28013, 
                    px, py, pz, 2, 0.2, 0.2, 0.2, 0.01);
            }
        }
        
        // Plays whether or not direct damage was dealt.
        this.method_5783(class_3417.field_27848, 1.0f, 0.8f);
    }
    
    private void startConstrict(class_1309 target) {
        // If method_5873 returns false nothing changes and no cooldown is set, so the attempt can
        // recur on a later tick.
        if (target.method_5873(this, true)) {
            this.constrictTicks = 0;
            this.constrictedEntity = target;
            this.field_6011.method_12778(CONSTRICTING, true);
            this.method_5783(class_3417.field_14729, 1.0f, 0.6f);
            this.method_5783(class_3417.field_27852, 1.2f, 0.5f);
        }
    }
    
    /**
     * Sets the cooldown on every end, so another hold needs 100 more ticks however this one
     * finished.
     */
    private void endConstrict() {
        this.constrictTicks = 0;
        this.constrictCooldown = CONSTRICT_COOLDOWN_MAX;
        this.constrictedEntity = null;
        this.field_6011.method_12778(CONSTRICTING, false);
    }

    /**
     * Only the yaw feeds the forward vector, so the passenger stays 1.5 in front at half the
     * cobra's height whatever the pitch.
     */
    public void method_5865(class_1297 passenger, class_1297.class_4738 positionUpdater) {
        if (this.method_5626(passenger)) {
            // Posicionar al pasajero frente a la cabeza de la cobra
            class_243 forward = class_243.method_1030(0.0F, this.method_36454());
            double headOffsetX = forward.field_1352 * 1.5;
            double headOffsetZ = forward.field_1350 * 1.5;
            
            positionUpdater.accept(passenger, 
                this.method_23317() + headOffsetX, 
                this.method_23318() + this.method_17682() * 0.5, 
                this.method_23321() + headOffsetZ);
        }
    }

    public class_1309 method_5642() {
        return null;
    }

    @Override
    protected void method_5793(class_1297 passenger) {
        // Runs the superclass first, then the hold reset and throw only where field_9236 is false.
        super.method_5793(passenger);
        if (!this.method_37908().field_9236) {
            // Runs for any removed passenger, while the throw and effect below apply only when
            // method_5805 is true.
            endConstrict();
            
            if (passenger instanceof class_1309 living && living.method_5805()) {
                // Lanzar al pasajero hacia delante y hacia arriba según el yaw de la cobra
                class_243 throwDir = class_243.method_1030(-20.0F, this.method_36454());
                passenger.method_18800(throwDir.field_1352 * CONSTRICT_THROW_POWER, 0.5, throwDir.field_1350 * CONSTRICT_THROW_POWER);
                
                if (living instanceof class_1657) {
                    // Sets the same field_6037 flag that method_6121 sets on class_1657 targets.
                    living.field_6037 = true;
                }
                
                // Regurgitación viscosa - ralentización del pasajero
                living.method_6092(new class_1293(class_1294.field_5909, 100, 2));
                this.method_5783(class_3417.field_14869, 0.8f, 0.5f);
            }
        }
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // Si el objetivo es un ser vivo, intentar constricción primero
        if (target instanceof class_1309 livingTarget) {
            // 25% de chance de intentar constreñir primero
            if (!isConstricting() && constrictCooldown <= 0 && this.field_5974.method_43048(4) == 0) {
                // On a 1-in-4 roll the normal attack is skipped and true is returned, even when
                // method_5873 fails inside startConstrict.
                startConstrict(livingTarget);
                return true;
            }
        }
        
        this.method_5783(class_3417.field_14729, 0.8f, 0.7f);
        // Only a true result from the superclass applies the extra effect and lift below.
        boolean result = super.method_6121(target);
        
        if (result && target instanceof class_1309 living) {
            // Mordida helada - ralentización
            living.method_6092(new class_1293(class_1294.field_5909, 40, 0));
            // Conmoción leve
            target.method_18799(target.method_18798().method_1031(0, 0.2, 0));
            if (target instanceof class_1657) {
                living.field_6037 = true;
            }
        }
        
        return result;
    }

    public class_2960 method_5991() {
        return new class_2960("quadador", "entities/frost_cobra");
    }

    public boolean method_6481(class_1799 stack) {
        // Accepts only class_1802.field_8543.
        return stack.method_31574(class_1802.field_8543);
    }

    @Nullable
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return null; // Los cobras helados no se reproducen
    }
    
    public static boolean canSpawnInMonsterGroup(class_1299<? extends class_1429> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        // Delegates with the same arguments and adds no condition of its own.
        return class_1429.method_20663(type, world, spawnReason, pos, random);
    }
}
