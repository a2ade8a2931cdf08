/*
 * Holds a tortoise for a screen with no slots of its own, and keeps that screen usable only while
 * the tortoise is alive and under 8 blocks from the player.
 */
package com.quadador.screen;

import com.quadador.entity.TitanTortoiseEntity;

public class TortoiseBehaviorScreenHandler extends net.minecraft.class_1703 {
    public final TitanTortoiseEntity tortoise;

    public TortoiseBehaviorScreenHandler(int syncId, net.minecraft.class_1661 playerInventory,
            TitanTortoiseEntity tortoise) {
        super(null, syncId);
        this.tortoise = tortoise;
    }

    @Override
    public boolean method_7597(net.minecraft.class_1657 player) {
        return this.tortoise.method_5805() && this.tortoise.method_5739(player) < 8.0F;
    }

    @Override
    public net.minecraft.class_1799 method_7601(net.minecraft.class_1657 player, int slot) {
        // Shift-clicking moves nothing, since there are no slots to move items between.
        return net.minecraft.class_1799.field_8037;
    }
}
