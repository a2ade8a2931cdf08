/*
 * Turns right-clicking the sword into an area sweep. Both sides put the item on cooldown, and only
 * the server applies the effects. Each other living entity within 5 blocks inside a box pushed
 * toward the look direction takes 12 damage and is flung away. Then particles and two sounds play,
 * and the stack loses 5 durability.
 */
package com.quadador.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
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

public class ScaleSwordItem extends class_1829 {

    public ScaleSwordItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        // This runs before the side check, so client and server both block reuse for the same 200
        // ticks.
        user.method_7357().method_7906(this, 200); // 10 second cooldown

        if (!world.field_9236) {
            float sweepRange = 5.0f;
            float sweepDamage = 12.0f;
            float knockbackStrength = 2.5f;

            // Get facing direction
            class_243 lookDir = user.method_5828(1.0f).method_1029();
            // The centre sits 2.5 blocks along the look vector. With a ±5 half-width, the box
            // reaches 7.5 blocks ahead and 2.5 behind, from 1 block below to 3 above the user's
            // feet.
            class_243 sweepCenter = user.method_19538().method_1019(lookDir.method_1021(sweepRange * 0.5));

            class_238 hitBox = new class_238(
                    sweepCenter.field_1352 - sweepRange, user.method_23318() - 1.0, sweepCenter.field_1350 - sweepRange,
                    sweepCenter.field_1352 + sweepRange, user.method_23318() + 3.0, sweepCenter.field_1350 + sweepRange
            );

            // The distance test trims the box to a 5-block radius. A mob 6 blocks straight ahead
            // is skipped even though it is inside the box, while one 2 blocks behind can still be
            // hit.
            List<class_1309> targets = world.method_8390(class_1309.class, hitBox,
                    entity -> entity != user && entity.method_5805() && user.method_5739(entity) <= sweepRange);

            for (class_1309 target : targets) {
                target.method_5643(world.method_48963().method_48802(user), sweepDamage);

                // This unit vector includes height, but only its x and z parts are used. A target
                // well above or below the user is therefore pushed less than the full 2.5.
                class_243 knockDir = target.method_19538().method_1020(user.method_19538()).method_1029();
                target.method_18800(
                        knockDir.field_1352 * knockbackStrength,
                        0.5,
                        knockDir.field_1350 * knockbackStrength
                );
                // Marks the velocity as changed so that the replaced (not added) velocity reaches
                // clients.
                target.field_6037 = true;
            }

            // Visuals
            if (world instanceof class_3218 serverWorld) {
                for (int i = 0; i < 20; i++) {
                    // Angles cover a half circle (±π/2) around yaw plus 90 degrees, and radii run
                    // from 2 to 5. The 20 particles scatter over a half ring at 0.5 to 2.5 blocks
                    // above the feet.
                    double angle = Math.toRadians(user.method_36454() + 90) + (Math.random() - 0.5) * Math.PI;
                    double dist = 2.0 + Math.random() * (sweepRange - 2.0);
                    double px = user.method_23317() + Math.sin(angle) * dist;
                    double pz = user.method_23321() - Math.cos(angle) * dist;
                    double py = user.method_23318() + 0.5 + Math.random() * 2.0;

                    serverWorld.method_14199(class_2398.field_11227,
                            px, py, pz, 1, 0, 0, 0, 0);
                }
            }

            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_14671, class_3419.field_15248, 1.0f, 1.5f);
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_14706, class_3419.field_15248, 1.0f, 0.5f);

            // Costs 5 durability; if the stack breaks, the callback sends the break status for the
            // hand used.
            itemStack.method_7956(5, user, p -> p.method_20236(hand));
        }

        // The hand swing is requested only on the client.
        return class_1271.method_29237(itemStack, world.method_8608());
    }
}
