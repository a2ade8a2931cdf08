/*
 * On use, sends QuadaDorMod.OPEN_GUIDE_PACKET_ID to the player. This happens only when
 * world.field_9236 is false and the user is a class_3222.
 */
package com.quadador.item;

import com.quadador.QuadaDorMod;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

public class ReptileGuideItem extends class_1792 {

    public ReptileGuideItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            // The buffer stays empty; the packet id alone carries the request.
            class_2540 buf = PacketByteBufs.create();
            ServerPlayNetworking.send(serverPlayer, QuadaDorMod.OPEN_GUIDE_PACKET_ID, buf);
            return class_1271.method_22428(user.method_5998(hand));
        }
        // Every other case, including any call where world.field_9236 is true, returns
        // method_22430 with the held stack untouched.
        return class_1271.method_22430(user.method_5998(hand));
    }
}
