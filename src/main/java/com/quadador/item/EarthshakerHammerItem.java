/*
 * Hits with this weapon add an area blow. After the parent's hit handling, when the attacker is a
 * player and the world is not client-side, it plays a sound and particles at the target. It then
 * deals 5 damage to each other living entity near the target and knocks each one away from the
 * target. The parent's return value is passed through unchanged.
 */
package com.quadador.item;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class EarthshakerHammerItem extends class_1829 {

    public EarthshakerHammerItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The parent runs first, so its hit effects and result stand regardless of the extra work.
        boolean result = super.method_7873(stack, target, attacker);

        if (!attacker.method_37908().field_9236 && attacker instanceof class_1657 player) {
            class_3218 serverWorld = (class_3218) attacker.method_37908();

            // Play impact sound
            serverWorld.method_8396(null, target.method_24515(), class_3417.field_15152, class_3419.field_15248, 1.0f, 0.5f);

            // Spawn particles
            serverWorld.method_14199(class_2398.field_11236,
                    target.method_23317(), target.method_23318() + 0.5, target.method_23321(), 5, 1.0, 1.0, 1.0, 0.0);

            // AoE 5 blocks radius damage
            class_238 aoeBox = target.method_5829().method_1014(5.0);
            // Growing the target's box by 5 on every side makes a box, not a sphere, so entities
            // near its corners, farther than 5 blocks, also count; attacker, target and dead
            // entities are filtered out.
            List<class_1309> entitiesFound = serverWorld.method_8390(class_1309.class, aoeBox,
                    e -> e != attacker && e != target && e.method_5805());

            for (class_1309 e : entitiesFound) {
                // A fixed 5 damage credited to the player, independent of the weapon's own attack
                // damage.
                e.method_5643(serverWorld.method_48963().method_48802(player), 5.0f);

                // Knock away from the struck target
                class_243 knockbackDir = e.method_19538().method_1020(target.method_19538()).method_1029();
                // method_6005 pushes opposite to the x and z it is given, so negating sends e away
                // from the target; e.g. with e three blocks east the direction is (1, 0, 0), the
                // call gets (-1, 0), and e moves east with strength 1.5.
                e.method_6005(1.5, -knockbackDir.field_1352, -knockbackDir.field_1350);
            }
        }

        return result;
    }
}
