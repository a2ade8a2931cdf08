/*
 * Builds a baby titan tortoise on TitanTortoiseModel. The constructor hides five accessory parts
 * once. method_2819 lets the superclass pose every part first, then overwrites the neck, shell,
 * belly, legs and tail with smaller scales and pivots. method_2828 draws only base.
 */
package com.quadador.model;

import com.quadador.entity.TitanTortoiseEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5601;
import net.minecraft.class_5607;
import net.minecraft.class_630;

/**
 * Baby Titan Tortoise model.
 * Extends standard Titan Tortoise but scales down and disables large features
 * (chests, blocks).
 */
public class BabyTitanTortoiseModel<T extends TitanTortoiseEntity> extends TitanTortoiseModel<T> {

    public static final class_5601 MODEL_LAYER = new class_5601(
            new class_2960("quadador", "baby_titan_tortoise"), "main");

    /**
     * chestLeft, chestRight, craftingTable, furnace and bed come from TitanTortoiseModel;
     * field_3665 is cleared on them only here, not in method_2819.
     */
    public BabyTitanTortoiseModel(class_630 root) {
        super(root);
        // Disable chests/blocks
        this.chestLeft.field_3665 = false;
        this.chestRight.field_3665 = false;
        this.craftingTable.field_3665 = false;
        this.furnace.field_3665 = false;
        this.bed.field_3665 = false;
    }

    public static class_5607 getTexturedModelData() {
        return TitanTortoiseModel.getTexturedModelData(); // Reuse mesh
    }

    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw,
            float headPitch) {
        // The superclass runs first so every assignment below replaces its value for this call; if
        // it ran afterward, it could undo the baby sizes.
        super.method_2819(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);

        // Shrink neck
        float headScale = 0.7f;
neck.field_37938 = headScale; neck.field_37939 = headScale; neck.field_37940 = headScale;
// Neck pivot set to −16 on field_3655 and −14 on field_3656.
neck.field_3655 = -16f; neck.field_3656 = -14f;

        // Shared by mainShell and belly so the shell and underside stay the same size.
        float bodyScale = 0.6f;
mainShell.field_37938 = bodyScale; mainShell.field_37939 = bodyScale; mainShell.field_37940 = bodyScale;
belly.field_37938 = bodyScale; belly.field_37939 = bodyScale; belly.field_37940 = bodyScale;
        
        // Leg adjustments
        float legScale = 0.7f;
frontLeftLeg.field_37938 = legScale; frontLeftLeg.field_37939 = legScale; frontLeftLeg.field_37940 = legScale;
frontRightLeg.field_37938 = legScale; frontRightLeg.field_37939 = legScale; frontRightLeg.field_37940 = legScale;
backLeftLeg.field_37938 = legScale; backLeftLeg.field_37939 = legScale; backLeftLeg.field_37940 = legScale;
backRightLeg.field_37938 = legScale; backRightLeg.field_37939 = legScale; backRightLeg.field_37940 = legScale;
        
        // Legs sit 14 out on each side and 14 forward or back, left positive and front negative.
        frontLeftLeg.field_3657 = 14f; frontLeftLeg.field_3655 = -14f;
        frontRightLeg.field_3657 = -14f; frontRightLeg.field_3655 = -14f;
        backLeftLeg.field_3657 = 14f; backLeftLeg.field_3655 = 14f;
        backRightLeg.field_3657 = -14f; backRightLeg.field_3655 = 14f;
        
        // Tail adjustments
tail.field_37938 = 0.5f; tail.field_37939 = 0.5f; tail.field_37940 = 0.5f;
// Tail pivot moves to 20 on field_3655 after the 0.5 scale.
tail.field_3655 = 20f;
    }
    
    /**
     * Unlike the other baby models, which draw each root part in turn, this draws only base and
     * passes r, g, b and a through unchanged.
     */
    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float r, float g, float b, float a) {
        // base contains everything.
        base.method_22699(matrices, vertices, light, overlay, r, g, b, a);
    }
}
