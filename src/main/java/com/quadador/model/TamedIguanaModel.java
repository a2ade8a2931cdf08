/*
 * Builds and animates a four-legged model with a dorsal crest and a three-segment tail for
 * TamedIguanaEntity, on a 128 by 128 texture. getTexturedModelData hangs body, head, four legs and
 * tail1 off the root, three crest spikes under body, jaw and dewlap under head, and chains tail2
 * and tail3 from tail1. The constructor keeps fields only for the parts method_2819 animates, so
 * the crest spikes and dewlap have none and are carried by body and head. method_2828 draws the
 * root-level parts.
 */
package com.quadador.model;

import com.quadador.entity.TamedIguanaEntity;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * Tamed iguana model with body, crest, legs, and swaying tail.
 */
public class TamedIguanaModel extends class_583<TamedIguanaEntity> {
    /**
     * Identifies this model's layer by the quadador tamed_iguana identifier and the layer name
     * main.
     */
    public static final class_5601 MODEL_LAYER = new class_5601(
            new class_2960("quadador", "tamed_iguana"), "main");

    private final class_630 body;
    private final class_630 head;
    private final class_630 jaw;
    private final class_630 frontLeftLeg;
    private final class_630 frontRightLeg;
    private final class_630 backLeftLeg;
    private final class_630 backRightLeg;
    private final class_630 tail1;
    private final class_630 tail2;
    private final class_630 tail3;

    /**
     * The lookups mirror the tree built in getTexturedModelData: jaw comes from head, tail2 from
     * tail1 and tail3 from tail2. A renamed or moved part must be changed in both places.
     */
    public TamedIguanaModel(class_630 root) {
        this.body = root.method_32086("body");
        this.head = root.method_32086("head");
        this.jaw = head.method_32086("jaw");
        this.frontLeftLeg = root.method_32086("front_left_leg");
        this.frontRightLeg = root.method_32086("front_right_leg");
        this.backLeftLeg = root.method_32086("back_left_leg");
        this.backRightLeg = root.method_32086("back_right_leg");
        this.tail1 = root.method_32086("tail1");
        this.tail2 = tail1.method_32086("tail2");
        this.tail3 = tail2.method_32086("tail3");
    }

    /**
     * Parts are placed to meet the 12 by 8 by 20 body, whose pivot is at y 14, z 0. The head
     * pivots at its front face, z -10, tail1 at its back face, z 10, and the legs at its sides, x
     * ±6. Each tail segment is 10 long, and the next one pivots 10 along, so the chain stays
     * joined as it bends.
     */
    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();

        // Main body - elongated
        class_5610 bodyPart = modelPartData.method_32117("body", class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32097(-6.0F, -4.0F, -10.0F, 12.0F, 8.0F, 20.0F),
                class_5603.method_32090(0.0F, 14.0F, 0.0F));

        // Dorsal crest
        bodyPart.method_32117("crest1", class_5606.method_32108()
                        .method_32101(0, 28)
                        .method_32097(-0.5F, -3.0F, -0.5F, 1.0F, 3.0F, 1.0F),
                class_5603.method_32090(0.0F, -4.0F, -6.0F));

        // The tallest spike, 4 high, at the middle of the body. crest1 and crest3 are 3 high and
        // sit 6 units ahead and 6 behind.
        bodyPart.method_32117("crest2", class_5606.method_32108()
                        .method_32101(4, 28)
                        .method_32097(-0.5F, -4.0F, -0.5F, 1.0F, 4.0F, 1.0F),
                class_5603.method_32090(0.0F, -4.0F, 0.0F));

        bodyPart.method_32117("crest3", class_5606.method_32108()
                        .method_32101(8, 28)
                        .method_32097(-0.5F, -3.0F, -0.5F, 1.0F, 3.0F, 1.0F),
                class_5603.method_32090(0.0F, -4.0F, 6.0F));

        // Head
        class_5610 headPart = modelPartData.method_32117("head", class_5606.method_32108()
                        .method_32101(44, 0)
                        .method_32097(-3.0F, -3.0F, -8.0F, 6.0F, 5.0F, 8.0F),
                class_5603.method_32090(0.0F, 12.0F, -10.0F));

        // jaw and dewlap share a pivot 2 below and 1 behind the head pivot. Only jaw is looked up
        // and rotated in method_2819, so the dewlap stays fixed to the head.
        headPart.method_32117("jaw", class_5606.method_32108()
                        .method_32101(44, 13)
                        .method_32097(-2.5F, 0.0F, -7.0F, 5.0F, 2.0F, 7.0F),
                class_5603.method_32090(0.0F, 2.0F, -1.0F));

        headPart.method_32117("dewlap", class_5606.method_32108()
                        .method_32101(44, 22)
                        .method_32097(-0.5F, 0.0F, -5.0F, 1.0F, 4.0F, 5.0F),
                class_5603.method_32090(0.0F, 2.0F, -1.0F));

        // Front left leg
        modelPartData.method_32117("front_left_leg", class_5606.method_32108()
                        .method_32101(0, 34)
                        .method_32097(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F),
                class_5603.method_32090(6.0F, 18.0F, -7.0F));

        // Front right leg
        modelPartData.method_32117("front_right_leg", class_5606.method_32108()
                        .method_32101(16, 34)
                        .method_32097(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F),
                class_5603.method_32090(-6.0F, 18.0F, -7.0F));

        // Back left leg
        modelPartData.method_32117("back_left_leg", class_5606.method_32108()
                        .method_32101(32, 34)
                        .method_32097(-2.5F, 0.0F, -2.5F, 5.0F, 6.0F, 5.0F),
                class_5603.method_32090(6.0F, 18.0F, 7.0F));

        // Back right leg
        modelPartData.method_32117("back_right_leg", class_5606.method_32108()
                        .method_32101(52, 34)
                        .method_32097(-2.5F, 0.0F, -2.5F, 5.0F, 6.0F, 5.0F),
                class_5603.method_32090(-6.0F, 18.0F, 7.0F));

        // Tail segments
        class_5610 tail1Part = modelPartData.method_32117("tail1", class_5606.method_32108()
                        .method_32101(0, 44)
                        .method_32097(-3.0F, -2.0F, 0.0F, 6.0F, 5.0F, 10.0F),
                class_5603.method_32090(0.0F, 14.0F, 10.0F));

        class_5610 tail2Part = tail1Part.method_32117("tail2", class_5606.method_32108()
                        .method_32101(32, 44)
                        .method_32097(-2.0F, -1.5F, 0.0F, 4.0F, 4.0F, 10.0F),
                class_5603.method_32090(0.0F, 0.0F, 10.0F));

        tail2Part.method_32117("tail3", class_5606.method_32108()
                        .method_32101(0, 59)
                        .method_32097(-1.0F, -1.0F, 0.0F, 2.0F, 3.0F, 10.0F),
                class_5603.method_32090(0.0F, 0.0F, 10.0F));

        // The texture is declared 128 by 128; the method_32101 offsets above reach v 59 for tail3.
        return class_5607.method_32110(modelData, 128, 128);
    }

    /**
     * Assigns each animated angle on every call, and the sitting branch comes after the motion
     * values so it overrides them. The head uses the full look angles converted by 0.017453292,
     * which is pi/180, with no damping.
     */
    @Override
    public void method_2819(TamedIguanaEntity entity, float limbAngle, float limbDistance, float animationProgress,
                          float headYaw, float headPitch) {
        // For example, a headYaw of 30 degrees gives 30 × 0.01745 ≈ 0.52 radians.
        this.head.field_3675 = headYaw * 0.017453292F;
        // A small idle bob, scaled by 0.03, is added on top of the look pitch.
        this.head.field_3654 = headPitch * 0.017453292F + class_3532.method_15374(animationProgress * 0.08F) * 0.03F;

        this.body.field_3654 = class_3532.method_15374(animationProgress * 0.05F) * 0.02F;

        // Uses the same method_15374(animationProgress × 0.08) term as the head bob, so the jaw
        // moves in step with it. Math.max holds the jaw at zero whenever that term is negative.
        this.jaw.field_3654 = Math.max(0.0F, class_3532.method_15374(animationProgress * 0.08F) * 0.08F);

        // Diagonal leg swing scaled by movement
        float legSwing = class_3532.method_15362(limbAngle * 0.6662F) * 1.2F * limbDistance;
        // Front-left and back-right take one sign and the other diagonal pair takes the opposite.
        // The amplitude is 1.2 × limbDistance: every leg stays at 0 when limbDistance is 0, and
        // the swing reaches 0.6 at limbDistance 0.5.
        this.frontLeftLeg.field_3654 = legSwing;
        this.frontRightLeg.field_3654 = -legSwing;
        this.backLeftLeg.field_3654 = -legSwing;
        this.backRightLeg.field_3654 = legSwing;

        // The phase lags of 0.8 and 1.6 and the amplitudes of 0.3 to 0.5 make the tip swing
        // furthest and trail the base. The segments are nested, so each angle applies on top of
        // its parent's.
        float sway1 = class_3532.method_15374(animationProgress * 0.15F) * 0.3F;
        float sway2 = class_3532.method_15374(animationProgress * 0.15F + 0.8F) * 0.4F;
        float sway3 = class_3532.method_15374(animationProgress * 0.15F + 1.6F) * 0.5F;

        // Vertical terms use their own 0.1 rate with lags of 0.5 and 1.0, and grow from 0.04 to
        // 0.08 toward the tip.
        float vert1 = class_3532.method_15362(animationProgress * 0.1F) * 0.04F;
        float vert2 = class_3532.method_15362(animationProgress * 0.1F + 0.5F) * 0.06F;
        float vert3 = class_3532.method_15362(animationProgress * 0.1F + 1.0F) * 0.08F;

        this.tail1.field_3675 = sway1;
        this.tail1.field_3654 = vert1;
        this.tail2.field_3675 = sway2;
        this.tail2.field_3654 = vert2;
        this.tail3.field_3675 = sway3;
        this.tail3.field_3654 = vert3;

        if (entity.method_6172()) {
            // Sitting overrides body pitch and fixes every leg, ignoring limbDistance; the back
            // pair folds further, to -1.0, than the front pair at -0.6.
            this.body.field_3654 = -0.3F;
            this.frontLeftLeg.field_3654 = -0.6F;
            this.frontRightLeg.field_3654 = -0.6F;
            this.backLeftLeg.field_3654 = -1.0F;
            this.backRightLeg.field_3654 = -1.0F;

            // The tail keeps moving but at 0.3 of its width, so the tip's 0.5 amplitude becomes
            // 0.15; the vertical undulation is left as computed.
            this.tail1.field_3675 = sway1 * 0.3F;
            this.tail2.field_3675 = sway2 * 0.3F;
            this.tail3.field_3675 = sway3 * 0.3F;
        } else {
            // When not sitting, the body gets its gentle pitch bob, scaled by 0.02.
            this.body.field_3654 = class_3532.method_15374(animationProgress * 0.05F) * 0.02F;
        }

        // Body yaw is held at zero in both poses, since nothing else in this method turns the
        // body.
        this.body.field_3675 = 0.0F;
    }

    /**
     * Only parts added directly to the root are passed here. The crest spikes, jaw, dewlap, tail2
     * and tail3 are children of these and are not drawn separately, so any new root-level part
     * would need its own call.
     */
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay,
                       float red, float green, float blue, float alpha) {
        this.body.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        this.head.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        this.frontLeftLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        this.frontRightLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        this.backLeftLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        this.backRightLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        this.tail1.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }
}
