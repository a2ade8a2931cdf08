/*
 * Poses and draws a small cobra from the TamedCobraModel mesh. Each call to method_2819 scales the
 * three body pieces to 0.7, the neck to 1.6 and the tail to 0.5, and sets fixed pivots. It then
 * adds a sway and a neck nod driven only by animationProgress. method_2828 draws the five parts
 * fetched from root.
 */
package com.quadador.model;

import com.quadador.entity.TamedCobraEntity;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5601;
import net.minecraft.class_5607;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * Baby Cobra model - a miniature version of the Tamed Cobra.
 * Reuses the Tamed Cobra mesh with a body scale of 0.7f.
 */
public class BabyCobraModel extends class_583<TamedCobraEntity> {

    public static final class_5601 MODEL_LAYER = new class_5601(
            new class_2960("quadador", "baby_cobra"), "main");

    private final class_630 body, neck, bodyMid, bodyRear, tail1;

    /**
     * All five parts are looked up directly under root, so every name must exist at that level in
     * the mesh from getTexturedModelData.
     */
    public BabyCobraModel(class_630 root) {
        this.body = root.method_32086("body");
        this.neck = root.method_32086("neck");
        this.bodyMid = root.method_32086("body_mid");
        this.bodyRear = root.method_32086("body_rear");
        this.tail1 = root.method_32086("tail1");
    }

    public static class_5607 getTexturedModelData() {
        return TamedCobraModel.getTexturedModelData();
    }

    @Override
    public void method_2819(TamedCobraEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Shared by body, bodyMid and bodyRear so the three segments stay the same size.
        float scale = 0.7f;
        // Heavily exaggerated neck
        neck.field_37938 = 1.6f; neck.field_37939 = 1.6f; neck.field_37940 = 1.6f;
        
        body.field_37938 = scale; body.field_37939 = scale; body.field_37940 = scale;
        bodyMid.field_37938 = scale; bodyMid.field_37939 = scale; bodyMid.field_37940 = scale;
        bodyRear.field_37938 = scale; bodyRear.field_37939 = scale; bodyRear.field_37940 = scale;
        tail1.field_37938 = 0.5f; tail1.field_37939 = 0.5f; tail1.field_37940 = 0.5f;
        
        // 17f + 4f puts the neck pivot height at 21.
        neck.field_3655 = -6f; neck.field_3656 = 17f + 4f;
        bodyMid.field_3655 = 4f;
        bodyRear.field_3655 = 10f;
        tail1.field_3655 = 16f;

        // One sway value drives three segments at different gains: with swayAnim 0.1, body turns
        // 0.1, bodyMid −0.05 and tail1 −0.15. bodyRear's turn is not set here.
        float swayAnim = class_3532.method_15362(animationProgress * 0.2f) * 0.15f;
        body.field_3675 = swayAnim;
        bodyMid.field_3675 = -swayAnim * 0.5f;
        tail1.field_3675 = -swayAnim * 1.5f;
        // The neck nods on its own rate of 0.15 with amplitude 0.1, independent of the body sway.
        neck.field_3654 = class_3532.method_15362(animationProgress * 0.15f) * 0.1f;
    }

    /**
     * Draws the same five parts that method_2819 poses, with identical arguments.
     */
    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        body.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        neck.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        bodyMid.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        bodyRear.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        tail1.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }
}
