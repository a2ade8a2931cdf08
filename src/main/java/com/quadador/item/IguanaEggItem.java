/*
 * Spawns an iguana egg entity when the item is used on a block. On the server it places the egg
 * centred in the space above the clicked block, records the user as owner, picks a random variant
 * and plays a sound. It uses up one item unless the user is in creative mode.
 */
package com.quadador.item;

import com.quadador.entity.IguanaEggEntity;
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

public class IguanaEggItem extends class_1792 {

    public IguanaEggItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        // Targets the block above the clicked one, whichever face was hit.
        class_2338 pos = context.method_8037().method_10084();
        class_1657 player = context.method_8036();
        class_1799 stack = context.method_8041();

        // The client only reports success and spawns nothing.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }

        IguanaEggEntity egg = ModEntities.IGUANA_EGG.method_5883(world);
        if (egg != null) {
            // Adding 0.5 centres the egg on the block in x and z; yaw and pitch start at zero.
            egg.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0.0F, 0.0F);
            if (player != null) {
                egg.setOwnerUuid(player.method_5667());
            }
            // The variant is drawn uniformly from 0 to 3.
            egg.setVariant(world.field_9229.method_43048(4));
            world.method_8649(egg);
            world.method_8396(null, pos, class_3417.field_14687, class_3419.field_15254, 1.0F, 1.0F);

            // An item is spent only when there is a player who is not in creative mode. If the
            // entity could not be created, nothing is spent, but the same result is returned.
            if (player != null && !player.method_31549().field_7477) {
                stack.method_7934(1);
            }
        }

        return class_1269.field_21466;
    }
}
