/*
 * Using this egg on a block spawns a TitanTortoiseEggEntity at the position from
 * method_8037().method_10084(). It records the player's UUID as owner, plays a sound and takes one
 * egg from the stack.
 */
package com.quadador.item;

import com.quadador.entity.ModEntities;
import com.quadador.entity.TitanTortoiseEggEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class TitanTortoiseEggItem extends class_1792 {

    public TitanTortoiseEggItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        // Centred below by adding 0.5 on x and z: position (10, 64, -3) becomes (10.5, 64, -2.5).
        class_2338 blockPos = context.method_8037().method_10084();
        class_1657 player = context.method_8036();
        class_1799 stack = context.method_8041();

        // When world.method_8608() is true, returns field_5812 before any entity is created.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }

        TitanTortoiseEggEntity egg = ModEntities.TITAN_TORTOISE_EGG.method_5883(world);
        // If method_5883 yields null, nothing is spawned or consumed, yet field_21466 is still
        // returned.
        if (egg != null) {
            egg.method_5808(
                    blockPos.method_10263() + 0.5, blockPos.method_10264(), blockPos.method_10260() + 0.5, 0, 0);
            if (player != null) {
                egg.setOwnerUuid(player.method_5667());
            }
            world.method_8649(egg);

            world.method_8396(null, blockPos, class_3417.field_14687,
                    class_3419.field_15254, 1.0f, 1.0f);

            // With no player, or one whose method_31549().field_7477 is true, the stack keeps its
            // count.
            if (player != null && !player.method_31549().field_7477) {
                stack.method_7934(1);
            }
        }

        return class_1269.field_21466;
    }
}
