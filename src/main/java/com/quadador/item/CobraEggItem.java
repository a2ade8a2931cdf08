/*
 * Placing this item on a block puts a CobraEggEntity on the block above the clicked one, owned by
 * the placer when there is one. A sound plays, and one item is used unless the player's field_7477
 * is set. On the client side the early return is all that happens.
 */
package com.quadador.item;

import com.quadador.entity.CobraEggEntity;
import com.quadador.entity.ModEntities;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class CobraEggItem extends class_1792 {

    public CobraEggItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        // The egg stands one block above the clicked position rather than inside the block.
        class_2338 blockPos = context.method_8037().method_10084();
        class_1657 player = context.method_8036();
        class_1799 stack = context.method_8041();

        if (world.method_8608()) {
            return class_1269.field_5812;
        }

        // Create and spawn the Cobra Egg entity
        CobraEggEntity egg = ModEntities.COBRA_EGG.method_5883(world);
        if (egg != null) {
            // x and z are offset by 0.5 to the block's centre, and y is the block's lower face.
            egg.method_5808(blockPos.method_10263() + 0.5, blockPos.method_10264(), blockPos.method_10260() + 0.5, 0, 0);
            if (player != null) {
                egg.setOwnerUuid(player.method_5667());
            }
            world.method_8649(egg);
            world.method_8396(null, blockPos, class_3417.field_14687, class_3419.field_15254, 1.0f, 1.0f);

            // Both checks are needed: a context without a player consumes nothing.
            if (player != null && !player.method_31549().field_7477) {
                stack.method_7934(1);
            }
        }

        // The same result comes back whether or not an egg was created.
        return class_1269.field_21466;
    }
}
