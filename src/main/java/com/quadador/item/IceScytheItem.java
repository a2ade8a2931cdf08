/*
 * Using the item fires a frost wave in front of the user. Every use starts a 200-tick cooldown. On
 * the server side, living entities within 6 blocks of the user and inside a box centred ahead of
 * them take 15 damage, a status effect and a push away from the user. Particles and three sound
 * layers follow, and then the stack takes 5 durability damage.
 */
package com.quadador.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class IceScytheItem extends class_1829 {
    public IceScytheItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        // Set before the side check and before any target test, so a use that hits nothing still
        // costs the full cooldown on both sides.
        user.method_7357().method_7906(this, 200); // 10 second cooldown

        if (!world.field_9236) {
            float range = 6.0f;
            float damageAmount = 15.0f;
            float knockbackAmount = 1.2f;

            class_243 lookDir = user.method_5828(1.0f).method_1029();
            // The centre sits half the range, 3 blocks, along the look vector; e.g. a user at (0,
            // 64, 0) looking along +x gives (3, 64, 0), and looking up or down also shifts the
            // centre's y.
            class_243 center = user.method_19538().method_1019(lookDir.method_1021(range * 0.5));
            
            // Wide box around a point ahead of the user
            class_238 hitBox = new class_238(
                center.field_1352 - range, user.method_23318() - 1.0, center.field_1350 - range,
                center.field_1352 + range, user.method_23318() + 3.0, center.field_1350 + range
            );

            // 1. Kinetic Wave (The Body)
            List<class_1309> targets = world.method_8390(class_1309.class, hitBox,
                entity -> entity != user && entity.method_5805() && user.method_5739(entity) <= range
            );

            // The box spans the centre ± 6 horizontally, but the distance test keeps only entities
            // within 6 of the user. Facing +x from x = 0, the box runs from -3 to 9 while hits
            // land between -3 and 6, so entities up to 3 blocks behind the user are struck.
            for (class_1309 target : targets) {
                target.method_5643(world.method_48963().method_48802(user), damageAmount);
                // Apply Frostbite (Slowness 2 for 4 seconds)
                target.method_37222(new class_1293(class_1294.field_5909, 80, 1), user);
                
                // Push Back and Up
                class_243 knockbackDir = target.method_19538().method_1020(user.method_19538()).method_1029();
                // Replaces the target's velocity rather than adding to it. The direction is
                // normalized in 3D, so a height gap shrinks the push: a target 3 east and 3 above
                // gets about 0.85 in x, plus the fixed 0.4 upward.
                target.method_18800(knockbackDir.field_1352 * knockbackAmount, 0.4, knockbackDir.field_1350 * knockbackAmount);
                target.field_6037 = true;
            }

            // 2. Visuals and Sound
            if (world instanceof class_3218 serverWorld) {
                // Frost mist
                for (int i = 0; i < 40; ++i) {
                    // Mist lands within 3 blocks (half the range) of the centre in x and z, and up
                    // to 2 above the centre's y.
                    double px = center.field_1352 + (Math.random() - 0.5) * range;
                    double py = center.field_1351 + Math.random() * 2.0;
                    double pz = center.field_1350 + (Math.random() - 0.5) * range;
                    serverWorld.method_14199(class_2398.field_28013, px, py, pz, 1, 0, 0, 0, 0.1);
                }
                
                // Jagged Ice Shards
                for (int i = 0; i < 15; ++i) {
                    // The shard angle is the user's yaw plus 90 degrees, spread randomly by up to
                    // 135 degrees either way; shards sit 2 to 6 blocks from the user and 0.5 to 2
                    // above their feet.
                    double angle = Math.toRadians(user.method_36454() + 90) + (Math.random() - 0.5) * Math.PI * 1.5;
                    double dist = 2.0 + Math.random() * (range - 2.0);
                    double px = user.method_23317() + Math.sin(angle) * dist;
                    double pz = user.method_23321() - Math.cos(angle) * dist;
                    double py = user.method_23318() + 0.5 + Math.random() * 1.5;
                    serverWorld.method_14199(class_2398.field_11227, px, py, pz, 1, 0, 0, 0, 0.0);
                }
            }

            // Sound Layers
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_15081, class_3419.field_15248, 1.0f, 0.5f);
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_14706, class_3419.field_15248, 1.0f, 0.8f);
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), class_3417.field_15165, class_3419.field_15248, 1.5f, 1.2f);

            // Five points of wear per use; the callback runs if the stack breaks, passing the hand
            // to method_20236.
            itemStack.method_7956(5, user, p -> p.method_20236(hand));
        }

        // The result flag comes from method_8608, so the same stack goes back on both sides with a
        // side-dependent result.
        return class_1271.method_29237(itemStack, world.method_8608());
    }
}
