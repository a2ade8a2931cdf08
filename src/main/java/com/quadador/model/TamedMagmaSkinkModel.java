/*
 * Builds and poses a blocky skink model: a static builder declares the part tree, cube sizes and
 * texture offsets, and the constructor looks up the baked parts by those same names. Each frame
 * the pose method chooses a sitting or a standing layout from the entity's sitting flag, then adds
 * head tracking, a tail sway and a jaw motion. Parts keep the angles and pivots set on them
 * between calls, so each pose branch rewrites every value the other branch changes. Rendering
 * draws only the seven root-level parts, and their children are drawn through them.
 */
package com.quadador.model;

import com.quadador.entity.TamedMagmaSkinkEntity;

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

public class TamedMagmaSkinkModel extends class_583<TamedMagmaSkinkEntity> {
    /**
     * The layer key uses the "quadador" namespace and the path "tamed_magma_skink". The root given
     * to the constructor must come from the tree that getTexturedModelData builds, or the child
     * lookups below will not find their names.
     */
    public static final class_5601 MODEL_LAYER = new class_5601(
            new class_2960("quadador", "tamed_magma_skink"), "main");

    private final class_630 body;
    private final class_630 head;
    private final class_630 upperJaw;
    private final class_630 lowerJaw;
    private final class_630 frontLeftLeg;
    private final class_630 frontRightLeg;
    private final class_630 backLeftLeg;
    private final class_630 backRightLeg;
    private final class_630 tail1;
    private final class_630 tail2;

    /**
     * Every name here must match one used in getTexturedModelData. The two jaws are looked up
     * under head and tail2 under tail1, not under root, because they were added as children of
     * those parts.
     */
    public TamedMagmaSkinkModel(class_630 root) {
        this.body = root.method_32086("body");
        this.head = root.method_32086("head");
        this.upperJaw = head.method_32086("upper_jaw");
        this.lowerJaw = head.method_32086("lower_jaw");
        this.frontLeftLeg = root.method_32086("front_left_leg");
        this.frontRightLeg = root.method_32086("front_right_leg");
        this.backLeftLeg = root.method_32086("back_left_leg");
        this.backRightLeg = root.method_32086("back_right_leg");
        this.tail1 = root.method_32086("tail1");
        this.tail2 = tail1.method_32086("tail2");
    }

    /**
     * Cube corners are offsets from each part's pivot, and a child's pivot is relative to its
     * parent's pivot. UV offsets index into a 128 by 128 texture.
     */
    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();

        // Body
        class_5610 bodyPart = modelPartData.method_32117("body",
                class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32097(-5.0F, -3.0F, -8.0F, 10.0F, 6.0F, 16.0F),
                class_5603.method_32090(0.0F, 18.0F, 0.0f));

        // Plates on back
        bodyPart.method_32117("plate1",
                class_5606.method_32108()
                        .method_32101(0, 22)
                        .method_32097(-2.0F, -1.5F, -6.0F, 4.0F, 2.0F, 4.0F),
                class_5603.method_32090(0.0F, -3.0F, 0.0f));
        // The body cube spans Y from -3 to 3, so plate pivots at Y -3 sit on its top face. Because
        // the plates are children of body, they move with it when the sitting pose changes the
        // body's pivot.
        bodyPart.method_32117("plate2",
                class_5606.method_32108()
                        .method_32101(16, 22)
                        .method_32097(-2.5F, -2.0F, 0.0f, 5.0F, 2.0F, 5.0F),
                class_5603.method_32090(0.0F, -3.0F, 0.0f));
        bodyPart.method_32117("plate3",
                class_5606.method_32108()
                        .method_32101(36, 22)
                        .method_32097(-1.5F, -1.5F, 5.5F, 3.0F, 2.0F, 3.0F),
                class_5603.method_32090(0.0F, -3.0F, 0.0f));

        // Spine crest on back
        bodyPart.method_32117("spine1",
                class_5606.method_32108()
                        .method_32101(0, 28)
                        .method_32097(-0.5F, -2.0F, -0.5F, 1.0F, 2.0F, 1.0F),
                class_5603.method_32090(0.0F, -4.5F, -4.0F));
        bodyPart.method_32117("spine2",
                class_5606.method_32108()
                        .method_32101(4, 28)
                        .method_32097(-0.5F, -3.0F, -0.5F, 1.0F, 3.0F, 1.0F),
                class_5603.method_32090(0.0F, -5.0F, 2.5F));
        bodyPart.method_32117("spine3",
                class_5606.method_32108()
                        .method_32101(8, 28)
                        .method_32097(-0.5F, -2.0F, -0.5F, 1.0F, 2.0F, 1.0F),
                class_5603.method_32090(0.0F, -4.5F, 7.0F));

        // Head - with horn-like bumps
        class_5610 headPart = modelPartData.method_32117("head",
                class_5606.method_32108()
                        .method_32101(0, 34)
                        .method_32097(-3.5F, -3.0F, -5.0F, 7.0F, 5.0F, 5.0F),
                class_5603.method_32090(0.0F, 18.0F, -8.0F));

        // Upper jaw
        headPart.method_32117("upper_jaw",
                class_5606.method_32108()
                        .method_32101(24, 34)
                        .method_32097(-2.5F, -1.5F, -3.0F, 5.0F, 3.0F, 3.0F),
                class_5603.method_32090(0.0F, 0.0F, -5.0f));

        // Lower jaw
        headPart.method_32117("lower_jaw",
                class_5606.method_32108()
                        .method_32101(0, 44)
                        .method_32097(-2.0F, 0.0F, -2.5F, 4.0F, 2.0F, 3.0F),
                class_5603.method_32090(0.0F, 2.0F, -5.0F));

        // Eye bumps
        headPart.method_32117("left_eye_bump",
                class_5606.method_32108()
                        .method_32101(44, 34)
                        .method_32097(-0.5F, -1.5F, -0.5F, 2.0F, 2.0F, 2.0F),
                class_5603.method_32090(2.5F, -3.0F, -2.5f));
        // The two eye bumps mirror each other across X (±2.5), and each has its own UV region so
        // the texture can differ per side.
        headPart.method_32117("right_eye_bump",
                class_5606.method_32108()
                        .method_32101(52, 34)
                        .method_32097(-1.5F, -1.5F, -0.5F, 2.0F, 2.0F, 2.0F),
                class_5603.method_32090(-2.5F, -3.0F, -2.5f));

        // Horns on head
        headPart.method_32117("horn_left",
                class_5606.method_32108()
                        .method_32101(44, 38)
                        .method_32097(0.0F, -2.0F, -0.5F, 1.0F, 2.0F, 1.0F),
                class_5603.method_32090(3.0F, -3.0F, -1.0f));
        headPart.method_32117("horn_right",
                class_5606.method_32108()
                        .method_32101(48, 38)
                        .method_32097(-1.0F, -2.0F, -0.5F, 1.0F, 2.0F, 1.0F),
                class_5603.method_32090(-3.0F, -3.0F, -1.0f));

        // Legs
        modelPartData.method_32117("front_left_leg",
                class_5606.method_32108()
                        .method_32101(0, 52)
                        .method_32097(-1.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F),
                class_5603.method_32090(5.0F, 19.0F, -6.0f));

        // Leg pivots at Y 19 sit one unit below the body pivot, and each leg cube hangs 5 units
        // down from its pivot. Leg rotations therefore swing around the hip.
        modelPartData.method_32117("front_right_leg",
                class_5606.method_32108()
                        .method_32101(12, 52)
                        .method_32097(-1.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F),
                class_5603.method_32090(-5.0F, 19.0F, -6.0f));

        modelPartData.method_32117("back_left_leg",
                class_5606.method_32108()
                        .method_32101(24, 52)
                        .method_32097(-2.0F, 0.0F, -2.0F, 4.0F, 5.0F, 4.0F),
                class_5603.method_32090(5.0F, 19.0F, 6.0f));

        modelPartData.method_32117("back_right_leg",
                class_5606.method_32108()
                        .method_32101(40, 52)
                        .method_32097(-2.0F, 0.0F, -2.0F, 4.0F, 5.0F, 4.0F),
                class_5603.method_32090(-5.0F, 19.0F, 6.0f));

        // Tail
        class_5610 tail1 = modelPartData.method_32117("tail1",
                class_5606.method_32108()
                        .method_32101(0, 62)
                        .method_32097(-3.0F, -1.5F, 0.0F, 6.0F, 3.0F, 10.0F),
                class_5603.method_32090(0.0F, 19.5F, 8.0f));

        // The tail2 pivot at Z 10 equals tail1's length, so the second segment starts at the tip
        // of the first and inherits its rotation.
        tail1.method_32117("tail2",
                class_5606.method_32108()
                        .method_32101(32, 62)
                        .method_32097(-2.0F, -1.0F, 0.0F, 4.0F, 2.0F, 12.0F),
                class_5603.method_32090(0.0F, 0.0F, 10.0f));

        // These texture dimensions must match the 128 by 128 grid that the UV offsets above were
        // laid out against.
        return class_5607.method_32110(modelData, 128, 128);
    }

    @Override
    public void method_2819(TamedMagmaSkinkEntity entity, float limbAngle, float limbDistance,
                            float animationProgress, float headYaw, float headPitch) {

        // The sitting check reads a flag on the entity, so the two pose branches switch instantly
        // and do not blend.
        if (entity.method_6172()) {
            // --- Sitting pose ---
            body.field_3656 = 21.0F;
            head.field_3656 = 21.0F;
            frontLeftLeg.field_3656 = 22.0F;
            frontRightLeg.field_3656 = 22.0F;
            backLeftLeg.field_3656 = 22.0F;
            backRightLeg.field_3656 = 22.0F;
            // Each part drops by 3 units from its standing pivot, except the tail, which drops by
            // 2 (from 19.5 to 21.5).
            tail1.field_3656 = 21.5F;

            // Legs splay fully out like a bloom
            float splayRoll = 1.4F; // nearly perpendicular

            // Front-left: splay outward
            frontLeftLeg.field_3654 = 0.0F;
            // Yaw signs alternate around the body: front-left +0.5 and back-left -0.5, mirrored on
            // the right, so the front feet angle one way and the back feet the other.
            frontLeftLeg.field_3675 = 0.5F;
            // The roll signs are opposite for left and right legs, so both sides rotate outward.
            // 1.4 radians is about 80 degrees, which leaves the legs close to flat.
            frontLeftLeg.field_3674 = -splayRoll;

            // Front-right: splay outward
            frontRightLeg.field_3654 = 0.0F;
            frontRightLeg.field_3675 = -0.5F;
            frontRightLeg.field_3674 = splayRoll;

            // Back-left: splay outward
            backLeftLeg.field_3654 = 0.0F;
            backLeftLeg.field_3675 = -0.5F;
            backLeftLeg.field_3674 = -splayRoll;

            // Back-right: splay outward
            backRightLeg.field_3654 = 0.0F;
            backRightLeg.field_3675 = 0.5F;
            backRightLeg.field_3674 = splayRoll;

        } else {
            // --- Standing pose ---
            frontLeftLeg.field_3674 = 0.0F;
            frontRightLeg.field_3674 = 0.0F;
            backLeftLeg.field_3674 = 0.0F;
            backRightLeg.field_3674 = 0.0F;

            // These pivots equal the values in getTexturedModelData, which undoes the lowered
            // pivots of the sitting pose.
            body.field_3656 = 18.0F;
            head.field_3656 = 18.0F;
            frontLeftLeg.field_3656 = 19.0F;
            frontRightLeg.field_3656 = 19.0F;
            backLeftLeg.field_3656 = 19.0F;
            backRightLeg.field_3656 = 19.0F;
            tail1.field_3656 = 19.5F;

            // With limbDistance 1 and limbAngle 0, the cosine is 1 and legSwing is 1.4 radians.
            // When the entity stands still, limbDistance is 0 and all legs rest at 0.
            float legSwing = class_3532.method_15362(limbAngle * 0.6662F) * 1.4F * limbDistance;
            // Diagonal legs move together: front-left and back-right take +legSwing, while the
            // other two take -legSwing. Yaw is also cleared because the sitting pose sets it to
            // ±0.5.
            frontLeftLeg.field_3654 = legSwing;
            frontLeftLeg.field_3675 = 0.0F;
            frontRightLeg.field_3654 = -legSwing;
            frontRightLeg.field_3675 = 0.0F;
            backLeftLeg.field_3654 = -legSwing;
            backLeftLeg.field_3675 = 0.0F;
            backRightLeg.field_3654 = legSwing;
            backRightLeg.field_3675 = 0.0F;
        }

        // Head tracking
        this.head.field_3675 = headYaw * 0.017453292F;
        // Head angles arrive in degrees, and 0.017453292 is π/180, so 30 degrees becomes about
        // 0.524 radians. This runs after both branches, so the head tracks in either pose.
        this.head.field_3654 = headPitch * 0.017453292F;

        // Idle tail sway
        float tailSway = class_3532.method_15374(animationProgress * 0.1F) * 0.2F;
        // A sine of animationProgress times 0.1 keeps the sway between -0.2 and 0.2 radians
        // whether or not the skink walks.
        this.tail1.field_3675 = tailSway;
        // tail2 is a child of tail1, so its yaw adds to tail1's. At peak sway the tip turns 0.2 +
        // 0.3 = 0.5 radians from the body axis.
        this.tail2.field_3675 = tailSway * 1.5F;

        // Subtle jaw motion
        this.lowerJaw.field_3654 = class_3532.method_15374(animationProgress * 0.15F) * 0.05F;
    }

    /**
     * Only root-level parts are drawn here, and plates, spines, jaws, eye bumps, horns and tail2
     * are drawn through their parents. The light, overlay and color values are passed to each part
     * unchanged.
     */
    public void method_2828(class_4587 matrices, class_4588 vertices,
                            int light, int overlay, float red, float green, float blue, float alpha) {
        body.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        head.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        frontLeftLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        frontRightLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        backLeftLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        backRightLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        tail1.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }
}
