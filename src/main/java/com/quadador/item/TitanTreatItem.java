/*
 * Feeding this treat to an ungrown titan tortoise, or to one of four tamed creature types, sets
 * its growth age to 240000. It then plays a sound, spawns particles and consumes one treat. The
 * instanceof chain tests the five types in turn, and only the first match runs. Any other entity,
 * or one already fully grown, gets field_5811 back and the treat is kept.
 */
package com.quadador.item;

import com.quadador.entity.TamedChameleonEntity;
import com.quadador.entity.TamedCobraEntity;
import com.quadador.entity.TamedIguanaEntity;
import com.quadador.entity.TamedMagmaSkinkEntity;
import com.quadador.entity.TitanTortoiseEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

public class TitanTreatItem extends class_1792 {

    public TitanTreatItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        boolean grown = false;

        if (entity instanceof TitanTortoiseEntity titan) {
            if (!titan.isFullyGrown()) {
                titan.setGrowthAge(240000);
                grown = true;
            }
        } else if (entity instanceof TamedIguanaEntity iguana) {
            if (!iguana.isFullyGrown()) {
                iguana.setGrowthAge(240000);
                grown = true;
            }
        } else if (entity instanceof TamedMagmaSkinkEntity skink) {
            if (!skink.isFullyGrown()) {
                skink.setGrowthAge(240000);
                grown = true;
            }
        } else if (entity instanceof TamedChameleonEntity chameleon) {
            if (!chameleon.isFullyGrown()) {
                chameleon.setGrowthAge(240000);
                grown = true;
            }
        } else if (entity instanceof TamedCobraEntity cobra) {
            if (!cobra.isFullyGrown()) {
                cobra.setGrowthAge(240000);
                grown = true;
            }
        }

        // The sound, particles and stack shrink happen only where field_9236 is false. The result
        // from method_29236 is built from that same flag on both sides.
        if (grown) {
            if (!user.method_37908().field_9236) {
                entity.method_5783(class_3417.field_20614, 1.0f, 1.0f);

                if (user.method_37908() instanceof class_3218 serverWorld) {
                    // Particles are centred at y plus half of method_17682(): an entity at y 64
                    // with 1.8 gets 64.9. The 20 particles are spread by 0.5 on each axis.
                    serverWorld.method_14199(class_2398.field_11211,
                            entity.method_23317(), entity.method_23318() + entity.method_17682() / 2,
                            entity.method_23321(), 20, 0.5, 0.5, 0.5, 0.05);
                }

                if (!user.method_31549().field_7477) {
                    stack.method_7934(1);
                }
            }
            return class_1269.method_29236(user.method_37908().field_9236);
        }

        return class_1269.field_5811;
    }
}
