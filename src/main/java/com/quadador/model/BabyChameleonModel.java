/*
 * Poses and draws a small chameleon from the parts of the mesh that TamedChameleonModel builds,
 * fetched by name in the constructor. Each call to method_2819 rewrites the part fields from
 * scratch. It first sets the fixed scales and pivots, then the head turn and the drifting eyes.
 * Next comes a timed tongue strike driven by entity.tongueTicks, then the walking leg swing and a
 * tail sway. method_2828 then draws the parts fetched from root; jaw, tongue and eyes are fetched
 * from head instead and are not drawn on their own there.
 */
package com.quadador.model;

import com.quadador.entity.TamedChameleonEntity;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5601;
import net.minecraft.class_5607;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * Baby Chameleon model - a miniature version of the Tamed Chameleon.
 * Reuses the Tamed Chameleon mesh with baby-scale sizes and pivots.
 */
public class BabyChameleonModel extends class_583<TamedChameleonEntity> {

    public static final class_5601 MODEL_LAYER = new class_5601(
            new class_2960("quadador", "baby_chameleon"), "main");

    private final class_630 body, head, jaw, tongue;
    private final class_630 leftEye, rightEye;
    private final class_630 frontLeftLeg, frontRightLeg, backLeftLeg, backRightLeg;
    private final class_630 tail1;

    /**
     * Every name must exist in the mesh from getTexturedModelData; jaw, tongue and both eyes are
     * looked up under head rather than under root.
     */
    public BabyChameleonModel(class_630 root) {
        this.body = root.method_32086("body");
        this.head = root.method_32086("head");
        this.jaw = head.method_32086("jaw");
        this.tongue = head.method_32086("tongue");
        this.leftEye = head.method_32086("left_eye");
        this.rightEye = head.method_32086("right_eye");
        this.frontLeftLeg = root.method_32086("front_left_leg");
        this.frontRightLeg = root.method_32086("front_right_leg");
        this.backLeftLeg = root.method_32086("back_left_leg");
        this.backRightLeg = root.method_32086("back_right_leg");
        this.tail1 = root.method_32086("tail1");
    }

    /**
     * Shares TamedChameleonModel's mesh unchanged, so the baby's look comes only from the values
     * method_2819 writes.
     */
    public static class_5607 getTexturedModelData() {
        return TamedChameleonModel.getTexturedModelData();
    }

    /**
     * Values written here stay on the part objects between calls, so each field a branch sets is
     * assigned on both branches below; for example, the tongue gets its pivot and depth scale
     * whether or not it is shown.
     */
    @Override
    public void method_2819(TamedChameleonEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Proportionally larger head on a smaller body
        head.field_37938 = 1.4f;
        head.field_37939 = 1.4f;
        head.field_37940 = 1.4f;
        head.field_3655 = -6.0f;
        head.field_3656 = 16.0f;
        body.field_37938 = 0.7f;
        body.field_37939 = 0.7f;
        body.field_37940 = 0.7f;
        body.field_3656 = 17.0f;

        // One shared value keeps all four legs the same size, so changing it resizes them
        // together.
        float legScale = 0.6f;
        frontLeftLeg.field_37938 = legScale;
        frontLeftLeg.field_37939 = legScale;
        frontLeftLeg.field_37940 = legScale;

        frontRightLeg.field_37938 = legScale;
        frontRightLeg.field_37939 = legScale;
        frontRightLeg.field_37940 = legScale;

        backLeftLeg.field_37938 = legScale;
        backLeftLeg.field_37939 = legScale;
        backLeftLeg.field_37940 = legScale;

        backRightLeg.field_37938 = legScale;
        backRightLeg.field_37939 = legScale;
        backRightLeg.field_37940 = legScale;

        // Leg pivots
        frontLeftLeg.field_3657 = 4.0f;
        frontLeftLeg.field_3655 = -4.0f;

        frontRightLeg.field_3657 = -4.0f;
        frontRightLeg.field_3655 = -4.0f;

        backLeftLeg.field_3657 = 4.0f;
        backLeftLeg.field_3655 = 4.0f;
        
        backRightLeg.field_3657 = -4.0f;
        backRightLeg.field_3655 = 4.0f;

        tail1.field_37938 = 0.5f;
        tail1.field_37939 = 0.5f;
        tail1.field_37940 = 0.5f;
        tail1.field_3655 = 6.0f;
        tail1.field_3656 = 16.0f;

        // 0.017453292 is π/180, turning the degree angles into radians; the pitch also gets a
        // small bob of 0.03 times method_15374 of animationProgress · 0.08.
        head.field_3675 = headYaw * 0.017453292F;
        head.field_3654 = (headPitch * 0.017453292F) + 
                (class_3532.method_15374(animationProgress * 0.08F) * 0.03F);

        // Each eye uses its own rates (0.15, 0.2, 0.12, 0.18), so the two drift out of step; the
        // yaw amplitude is 0.5 and the pitch amplitude 0.3.
        leftEye.field_3675 = class_3532.method_15374(animationProgress * 0.15F) * 0.5F;
        leftEye.field_3654 = class_3532.method_15362(animationProgress * 0.2F) * 0.3F;
        rightEye.field_3675 = class_3532.method_15362(animationProgress * 0.12F) * 0.5F;
        rightEye.field_3654 = class_3532.method_15374(animationProgress * 0.18F) * 0.3F;

        if (entity.tongueTicks > 0) {
            // Maps tongueTicks onto a progress value: 20 gives 0, 14 gives 0.3, 8 gives 0.6 and 1
            // gives 0.95. Above 20 the progress goes negative and takes the 0.01 branch.
            float attackProgress = 1.0F - entity.tongueTicks / 20.0F;
            this.jaw.field_3654 = 0.6F;
            this.tongue.field_3665 = true;

            if (attackProgress > 0) {
                // The first 0.6 of the strike extends: progress = attackProgress / 0.6, so 0.3
                // gives 0.5 and a depth scale of 0.75, peaking at 1.5 when attackProgress reaches
                // 0.6.
                if (attackProgress <= 0.6F) {
                    // Tongue shooting out
                    float progress = attackProgress * 1.6666666F;
                    tongue.field_37940 = Math.max(0.01F, progress * 1.5F);
                } else if (attackProgress <= 1.0F) {
                    // Tongue retracting
                    float progress = (attackProgress - 0.6F) * 2.5F;
                    // The remaining 0.4 retracts: (attackProgress − 0.6) · 2.5 runs from 0 to 1,
                    // so 0.8 gives depth 0.75 and 0.95 gives 0.1875. Math.max keeps the depth at
                    // 0.01 or more.
                    tongue.field_37940 = Math.max(0.01F, 1.5F - (progress * 1.5F));
                } else {
                    tongue.field_37940 = 0.01F;
                }
            } else {
                tongue.field_37940 = 0.01F;
            }

             // Set on the attack branch as well as the idle one, so the pivot does not depend on
             // which branch ran on the previous call.
             this.tongue.field_3655 = -2.0f; 
        } else {
            // Math.max holds the idle jaw value at 0 or above, so the negative half of the wave
            // leaves the jaw at 0 instead of tipping it the other way.
            this.jaw.field_3654 = Math.max(0, class_3532.method_15374(animationProgress * 0.08F) * 0.12F);

            tongue.field_3655 = -2.0f;
            tongue.field_37940 = 0.01F;
            this.tongue.field_3665 = false;
        }

        // Leg swing scaled by limb distance
        float legSwing = class_3532.method_15362(limbAngle * 0.6f) * 0.7f * limbDistance;
        // Diagonal legs share a sign (front-left with back-right), so opposite corners swing
        // together; limbDistance scales the swing, and at 0 every leg sits at 0.
        this.frontLeftLeg.field_3654 = legSwing;
        this.frontRightLeg.field_3654 = -legSwing;
        this.backLeftLeg.field_3654 = -legSwing;
        this.backRightLeg.field_3654 = legSwing;

        tail1.field_3675 = class_3532.method_15362(animationProgress * 0.2F) * 0.2F;
    }

    /**
     * Passes the same matrices, buffer, light, overlay and colour to body, head, the four legs and
     * tail1, in that order.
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
