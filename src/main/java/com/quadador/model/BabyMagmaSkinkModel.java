/*
 * Poses and draws a small magma skink from the TamedMagmaSkinkModel mesh. method_2819 writes fixed
 * scales and pivots, aims the head, then picks a pose from entity.method_6172(). When it is true,
 * parts are lowered and the legs are turned and rolled outward with no swing. Otherwise the legs
 * swing from limb motion and the sitting turn and roll are cleared. Part values persist between
 * calls, so the sitting branch overrides heights set just before it, and the standing branch must
 * undo what sitting changed. The tail sways in both poses.
 */
package com.quadador.model;

import com.quadador.entity.TamedMagmaSkinkEntity;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5601;
import net.minecraft.class_5607;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * Baby Magma Skink model - a miniature version of the Tamed Magma Skink.
 */
public class BabyMagmaSkinkModel extends class_583<TamedMagmaSkinkEntity> {

    public static final class_5601 MODEL_LAYER = new class_5601(
            new class_2960("quadador", "baby_magma_skink"), "main");

    private final class_630 body, head;
    private final class_630 frontLeftLeg, frontRightLeg, backLeftLeg, backRightLeg;
    private final class_630 tail1;

    /**
     * Every part is looked up directly under root, so each name must exist at that level in the
     * mesh from getTexturedModelData.
     */
    public BabyMagmaSkinkModel(class_630 root) {
        this.body = root.method_32086("body");
        this.head = root.method_32086("head");
        this.frontLeftLeg = root.method_32086("front_left_leg");
        this.frontRightLeg = root.method_32086("front_right_leg");
        this.backLeftLeg = root.method_32086("back_left_leg");
        this.backRightLeg = root.method_32086("back_right_leg");
        this.tail1 = root.method_32086("tail1");
    }

    /**
     * Shares TamedMagmaSkinkModel's mesh, so the baby differs only through the values set in
     * method_2819.
     */
    public static class_5607 getTexturedModelData() {
        return TamedMagmaSkinkModel.getTexturedModelData();
    }

    @Override
    public void method_2819(TamedMagmaSkinkEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // The 0.7 applies to body only; head and legs use their own values.
        float scale = 0.7f;
        head.field_37938 = 1.3f; head.field_37939 = 1.3f; head.field_37940 = 1.3f;
        head.field_3655 = -6.0f; // Shift forward
        // Set on every call before the pose branch, so after sitting raises the head to 20, the
        // next standing call is back at 17 even though the standing branch never touches head
        // height.
        head.field_3656 = 17.0f;
        body.field_37938 = scale; body.field_37939 = scale; body.field_37940 = scale;
        
        // Legs
float legScale = 0.65f;
frontLeftLeg.field_37938 = legScale; frontLeftLeg.field_37939 = legScale; frontLeftLeg.field_37940 = legScale;
        frontRightLeg.field_37938 = legScale; frontRightLeg.field_37939 = legScale; frontRightLeg.field_37940 = legScale;
        backLeftLeg.field_37938 = legScale; backLeftLeg.field_37939 = legScale; backLeftLeg.field_37940 = legScale;
        backRightLeg.field_37938 = legScale; backRightLeg.field_37939 = legScale; backRightLeg.field_37940 = legScale;
        
        // Leg pivots
frontLeftLeg.field_3657 = 4f; frontLeftLeg.field_3655 = -4f;
frontRightLeg.field_3657 = -4f; frontRightLeg.field_3655 = -4f;
backLeftLeg.field_3657 = 4f; backLeftLeg.field_3655 = 4f;
backRightLeg.field_3657 = -4f; backRightLeg.field_3655 = 4f;
        
        // Tail connection
        tail1.field_37938 = 0.6f; tail1.field_37939 = 0.6f; tail1.field_37940 = 0.6f;
        tail1.field_3655 = 6f; // Attached to back
        // Like the head height, this runs before the branch, so the sitting value of 21 reverts to
        // 18 on the next standing call.
        tail1.field_3656 = 18f;

        // 0.017453292 is π/180, turning the degree angles into radians.
        head.field_3675 = headYaw * 0.017453292F;
        head.field_3654 = headPitch * 0.017453292F;

        // Sitting: lower the body and splay the legs sideways
        if (entity.method_6172()) {
            // Each sitting height is 3 above its standing value: body 18→21, head 17→20, legs
            // 19→22, tail1 18→21.
            body.field_3656 = 21.0f;
            head.field_3656 = 20.0f;
            frontLeftLeg.field_3656 = 22.0f; 
            frontRightLeg.field_3656 = 22.0f;
            backLeftLeg.field_3656 = 22.0f;
            backRightLeg.field_3656 = 22.0f;
            tail1.field_3656 = 21.0f;

// Left legs roll −1.2 and right legs +1.2; front legs turn +0.5 on the left and −0.5 on the right,
// and back legs the reverse.
float splayRoll = 1.2f;
frontLeftLeg.field_3675 = 0.5f; frontLeftLeg.field_3674 = -splayRoll;
frontRightLeg.field_3675 = -0.5f; frontRightLeg.field_3674 = splayRoll;
backLeftLeg.field_3675 = -0.5f; backLeftLeg.field_3674 = -splayRoll;
backRightLeg.field_3675 = 0.5f; backRightLeg.field_3674 = splayRoll;
             
             // Zeroing the swing stops the legs from keeping the last walking angle while sitting.
             frontLeftLeg.field_3654 = 0f; frontRightLeg.field_3654 = 0f;
             backLeftLeg.field_3654 = 0f; backRightLeg.field_3654 = 0f;
        } else {
            // Gain 1.4 with rate 0.6662; diagonal legs share a sign, and when limbDistance is 0
            // every leg stays at 0.
            float legSwing = class_3532.method_15362(limbAngle * 0.6662f) * 1.4f * limbDistance;
frontLeftLeg.field_3654 = legSwing;
frontRightLeg.field_3654 = -legSwing;
backLeftLeg.field_3654 = -legSwing;
backRightLeg.field_3654 = legSwing;
            
            // Clears the yaw and roll set by the sitting splay once the skink stands, and restores
            // the standing body and leg heights.
            frontLeftLeg.field_3675 = 0f; frontRightLeg.field_3675 = 0f;
            backLeftLeg.field_3675 = 0f; backRightLeg.field_3675 = 0f;
            frontLeftLeg.field_3674 = 0f; frontRightLeg.field_3674 = 0f;
            backLeftLeg.field_3674 = 0f; backRightLeg.field_3674 = 0f;
            body.field_3656 = 18.0f;
            frontLeftLeg.field_3656 = 19.0f; frontRightLeg.field_3656 = 19.0f;
            backLeftLeg.field_3656 = 19.0f; backRightLeg.field_3656 = 19.0f;
        }

        // Runs after either pose, so the tail sways at rate 0.15 and amplitude 0.4 whether sitting
        // or standing.
        tail1.field_3675 = class_3532.method_15374(animationProgress * 0.15f) * 0.4f;
    }

    /**
     * Draws body, head, the four legs and tail1 with identical arguments.
     */
    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        body.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        head.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        frontLeftLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        frontRightLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        backLeftLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        backRightLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        tail1.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }
}
