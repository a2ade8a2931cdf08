/*
 * A class_1829 weapon that calls method_5639(4) on each target it strikes. On use it hits every
 * class_1309 other than the user that lies close by: 14 damage, method_5639(6) and an outward
 * shove, followed by particles and sounds. The 200 cooldown is set on every use. The burst and its
 * cost of 10 durability run only when world.field_9236 is false.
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

public class VolcanicBladeItem extends class_1829 {

    public VolcanicBladeItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Runs before super.method_7873, so it applies regardless of what that call returns.
        target.method_5639(4);
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        user.method_7357().method_7906(this, 200); // 10 seconds cooldown

        if (!world.field_9236) {
            float range = 6.0f;
            float damageAmount = 14.0f;

            // The box grows by 6 horizontally and 2 vertically around the user. The method_5739
            // test against range then narrows the box's selection further.
            class_238 hitBox = user.method_5829().method_1009(range, 2.0, range);
            List<class_1309> targets = world.method_8390(class_1309.class, hitBox,
                    entity -> entity != user && entity.method_5805() && user.method_5739(entity) <= range);

            for (class_1309 target : targets) {
                target.method_5643(world.method_48963().method_48802(user), damageAmount);
                target.method_5639(6);

                // The direction runs from user to target, so the shove points away from the user:
                // a target 2 blocks along +x at equal height gets (1.5, 0.4, 0).
                class_243 knockbackDir = target.method_19538().method_1020(user.method_19538()).method_1029();
                target.method_18800(knockbackDir.field_1352 * 1.5, 0.4, knockbackDir.field_1350 * 1.5);
                target.field_6037 = true;
            }

            if (world instanceof class_3218 serverWorld) {
                for (int i = 0; i < 50; i++) {
                    // The radius is uniform in [0, 6) rather than by area, so the points cluster
                    // toward the user. About one in five of the 50 points also gets a second
                    // particle.
                    double angle = Math.random() * Math.PI * 2;
                    double dist = Math.random() * range;
                    double px = user.method_23317() + Math.cos(angle) * dist;
                    double py = user.method_23318() + 0.5;
                    double pz = user.method_23321() + Math.sin(angle) * dist;

                    serverWorld.method_14199(class_2398.field_11240, px, py, pz, 1, 0, 0.1, 0, 0.05);
                    if (Math.random() < 0.2) {
                        serverWorld.method_14199(class_2398.field_11239, px, py, pz, 1, 0, 0, 0, 0);
                    }
                }
                serverWorld.method_14199(class_2398.field_11236,
                        user.method_23317(), user.method_23318() + 1.0, user.method_23321(),
                        2, 0, 0, 0, 0);
            }

            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_15152, class_3419.field_15248, 1.0f, 0.8f);
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_15013, class_3419.field_15248, 1.5f, 0.5f);

            // Charged even when targets is empty.
            itemStack.method_7956(10, user, p -> p.method_20236(hand));
        }

        return class_1271.method_29237(itemStack, world.method_8608());
    }
}
