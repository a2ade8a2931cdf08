/*
 * Using the whip picks the closest class_1309 other than the user that passes method_5805 and lies
 * within a narrow angle of the look direction. It deals 6 damage, pulls the target toward the user
 * and draws a drooping particle line out to it, or out to full reach on a miss. The cooldown is
 * set on every call. Targeting, effects, sounds and the durability cost run only when
 * world.field_9236 is false.
 */
package com.quadador.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class TongueWhipItem extends class_1792 {

    public TongueWhipItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        // Set before the side check, so it applies whether or not anything is hit.
        user.method_7357().method_7906(this, 30);

        if (!world.field_9236) {
            float range = 10.0f;
            float damageAmount = 6.0f;
            float pullStrength = 0.8f;

            class_243 lookVec = user.method_5828(1.0f);
            class_243 startPos = user.method_33571();
            class_243 endPos = startPos.method_1019(lookVec.method_1021(range));

            // Search box stretched along the look direction; candidates are then filtered by angle.
            class_238 hitBox = user.method_5829().method_18804(lookVec.method_1021(range)).method_1014(1.5);
            List<class_1309> targets = world.method_8390(class_1309.class, hitBox,
                    entity -> entity != user && entity.method_5805());

            class_1309 closestTarget = null;
            double closestDistance = Double.MAX_VALUE;

            for (class_1309 target : targets) {
                class_243 targetCenter = target.method_5829().method_1005();
                class_243 startToTarget = targetCenter.method_1020(startPos);

                // Keeps a candidate only if the dot product of its normalized direction from
                // startPos with lookVec is above 0.85. For a unit-length lookVec that means an
                // angle under about 31.8 degrees, so an entity inside the box but off to the side
                // is still rejected.
                double dotProduct = startToTarget.method_1029().method_1026(lookVec);
                if (dotProduct > 0.85) {
                    double dist = user.method_5858(target);
                    // Strict less-than keeps the earlier entity in list order when two share the
                    // same method_5858 value.
                    if (dist < closestDistance) {
                        closestDistance = dist;
                        closestTarget = target;
                    }
                }
            }

            if (closestTarget != null) {
                closestTarget.method_5643(world.method_48963().method_48802(user), damageAmount);

                // The direction runs from target to user and is normalized in 3D. Only x and z are
                // scaled by 0.8, and y is fixed at 0.4. A target 3 blocks along +x from the user
                // at equal height gets (-0.8, 0.4, 0).
                class_243 pullDir = user.method_19538().method_1020(closestTarget.method_19538()).method_1029();
                closestTarget.method_5762(pullDir.field_1352 * pullStrength, 0.4, pullDir.field_1350 * pullStrength);
                closestTarget.field_6037 = true;

                world.method_43128(null, closestTarget.method_23317(), closestTarget.method_23318(), closestTarget.method_23321(),
                        class_3417.field_15095, class_3419.field_15248, 1.0f, 0.5f);
                world.method_43128(null, closestTarget.method_23317(), closestTarget.method_23318(), closestTarget.method_23321(),
                        class_3417.field_15093, class_3419.field_15248, 1.0f, 0.8f);

                if (world instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(class_2398.field_11205,
                            closestTarget.method_23317(), closestTarget.method_23318() + 1.0, closestTarget.method_23321(),
                            15, 0.5, 0.5, 0.5, 0.1);
                }

                // Reassigned so the particle line below ends at the target's centre instead of at
                // the full 10-block point.
                endPos = closestTarget.method_5829().method_1005();
                // Durability is spent only on a hit.
                itemStack.method_7956(1, user, p -> p.method_20236(hand));
            }

            if (world instanceof class_3218 serverWorld) {
                double distanceToDraw = startPos.method_1022(endPos);
                class_243 step = endPos.method_1020(startPos).method_1029().method_1021(0.5);
                class_243 currentPos = startPos.method_1019(lookVec.method_1021(0.5));

                // Steps of 0.5, capped by both the drawn distance and range. With no target and a
                // unit-length lookVec the distance is 10, giving 20 particles.
                for (double d = 0; d < distanceToDraw && d < range; d += 0.5) {
                    // The droop follows half a sine arc, zero at the start and largest in the
                    // middle. Over 4 blocks, d = 2 gives 0.5 and d = 1 gives about 0.354.
                    double droop = Math.sin((d / distanceToDraw) * Math.PI) * 0.5;
                    serverWorld.method_14199(class_2398.field_11233,
                            currentPos.field_1352, currentPos.field_1351 - droop, currentPos.field_1350, 1, 0, 0, 0, 0);
                    currentPos = currentPos.method_1019(step);
                }
            }

            // These three sounds play at the user whether or not anything was hit.
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_15184, class_3419.field_15248, 1.0f, 1.5f);
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_15184, class_3419.field_15248, 1.0f, 1.5f);
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_14600, class_3419.field_15248, 0.5f, 0.5f);
        }

        return class_1271.method_29237(itemStack, world.method_8608());
    }
}
