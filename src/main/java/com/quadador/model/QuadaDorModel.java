/*
 * Builds the giant iguana's part tree and poses it every frame. getTexturedModelData defines the
 * cuboids and pivots on a 128x128 texture, and the constructor fetches the same parts by name.
 * method_2819 writes yaw and pitch in radians from time, walk motion, head look and the entity's
 * grab and tail-whip state. method_2828 then draws the root parts. Child parts turn with their
 * parent, so angles add up along the jaw and tail chains.
 */
package com.quadador.model;

import com.quadador.entity.QuadaDorEntity;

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

public class QuadaDorModel extends class_583<QuadaDorEntity> {
    public static final class_5601 MODEL_LAYER = new class_5601(
            new class_2960("quadador", "giant_iguana"), "main");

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

    // Back crests (from body)
    private final class_630 crest1;
    private final class_630 crest2;
    private final class_630 crest3;

    /**
     * Each name must match a child added in getTexturedModelData, and nested parts are fetched
     * from their parent. The dewlap is never stored, so it is drawn with the head but never
     * animated.
     */
    public QuadaDorModel(class_630 root) {
        this.body = root.method_32086("body");
        this.head = root.method_32086("head");
        this.jaw = head.method_32086("jaw");
        this.frontLeftLeg = root.method_32086("front_left_leg");
        this.frontRightLeg = root.method_32086("front_right_leg");
        this.backLeftLeg = root.method_32086("back_left_leg");
        this.backRightLeg = root.method_32086("back_right_leg");

        // Tail is chained: tail1 -> tail2 -> tail3
        this.tail1 = root.method_32086("tail1");
        this.tail2 = tail1.method_32086("tail2");
        this.tail3 = tail2.method_32086("tail3");

        this.crest1 = body.method_32086("crest1");
        this.crest2 = body.method_32086("crest2");
        this.crest3 = body.method_32086("crest3");
    }

    /**
     * Y grows downward, and each cuboid is given relative to its pivot. For example, the body
     * pivot at y 14 with a centred 8-tall box spans 10 to 18, and legs pivoting at 18 with 6-tall
     * boxes reach 24.
     */
    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();

        // Body — 12x8x20
        class_5610 body = modelPartData.method_32117("body", class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32097(-6.0f, -4.0f, -10.0f, 12.0f, 8.0f, 20.0f),
                class_5603.method_32090(0.0f, 14.0f, 0.0f));

        // Back crests along the spine
        body.method_32117("crest1", class_5606.method_32108()
                        .method_32101(0, 28)
                        .method_32097(-0.5f, -3.0f, -0.5f, 1.0f, 3.0f, 1.0f),
                class_5603.method_32090(0.0f, -4.0f, -6.0f));
        // The crests pivot on the body's top face (y -4 from its centre) at z -6, 0 and 6, and the
        // middle one is one unit taller.
        body.method_32117("crest2", class_5606.method_32108()
                        .method_32101(4, 28)
                        .method_32097(-0.5f, -4.0f, -0.5f, 1.0f, 4.0f, 1.0f),
                class_5603.method_32090(0.0f, -4.0f, 0.0f));
        body.method_32117("crest3", class_5606.method_32108()
                        .method_32101(8, 28)
                        .method_32097(-0.5f, -3.0f, -0.5f, 1.0f, 3.0f, 1.0f),
                class_5603.method_32090(0.0f, -4.0f, 6.0f));

        // Head — facing -Z (forward).
        class_5610 head = modelPartData.method_32117("head", class_5606.method_32108()
                        .method_32101(44, 0)
                        .method_32097(-3.0f, -3.0f, -8.0f, 6.0f, 5.0f, 8.0f),
                class_5603.method_32090(0.0f, 12.0f, -10.0f));

        // Lower jaw — pivots from behind so it opens downward
        head.method_32117("jaw", class_5606.method_32108()
                        .method_32101(44, 13)
                        .method_32097(-2.5f, 0.0f, -7.0f, 5.0f, 2.0f, 7.0f),
                class_5603.method_32090(0.0f, 2.0f, -1.0f));

        // Dewlap (throat flap)
        head.method_32117("dewlap", class_5606.method_32108()
                        .method_32101(44, 22)
                        .method_32097(-0.5f, 0.0f, -5.0f, 1.0f, 4.0f, 5.0f),
                class_5603.method_32090(0.0f, 2.0f, -1.0f));

        // Front legs
        modelPartData.method_32117("front_left_leg", class_5606.method_32108()
                        .method_32101(0, 34)
                        .method_32097(-2.0f, 0.0f, -2.0f, 4.0f, 6.0f, 4.0f),
                class_5603.method_32090(6.0f, 18.0f, -7.0f));

        // Legs are mirrored at x ±6, the body's side edges. The front pair sits at z -7 and the
        // back pair at z 7.
        modelPartData.method_32117("front_right_leg", class_5606.method_32108()
                        .method_32101(16, 34)
                        .method_32097(-2.0f, 0.0f, -2.0f, 4.0f, 6.0f, 4.0f),
                class_5603.method_32090(-6.0f, 18.0f, -7.0f));

        // Back legs (bigger)
        modelPartData.method_32117("back_left_leg", class_5606.method_32108()
                        .method_32101(32, 34)
                        .method_32097(-2.5f, 0.0f, -2.5f, 5.0f, 6.0f, 5.0f),
                class_5603.method_32090(6.0f, 18.0f, 7.0f));

        modelPartData.method_32117("back_right_leg", class_5606.method_32108()
                        .method_32101(52, 34)
                        .method_32097(-2.5f, 0.0f, -2.5f, 5.0f, 6.0f, 5.0f),
                class_5603.method_32090(-6.0f, 18.0f, 7.0f));

        // Tail chain: tail1 (base) -> tail2 -> tail3 (tip)
        // Each segment is a child of the previous, pivots at its own Z offset (local origin at 0)
        class_5610 tail1 = modelPartData.method_32117("tail1", class_5606.method_32108()
                        .method_32101(0, 44)
                        .method_32097(-3.0f, -2.0f, 0.0f, 6.0f, 5.0f, 10.0f),
                class_5603.method_32090(0.0f, 14.0f, 10.0f));

        // Tail1 pivots at the body's rear face, z 10. Each later pivot sits at z 10 in its
        // parent's space, which is the far end of the parent's 10-long box, so every joint stays
        // on the previous segment's tip.
        class_5610 tail2 = tail1.method_32117("tail2", class_5606.method_32108()
                        .method_32101(32, 44)
                        .method_32097(-2.0f, -1.5f, 0.0f, 4.0f, 4.0f, 10.0f),
                class_5603.method_32090(0.0f, 0.0f, 10.0f));

        tail2.method_32117("tail3", class_5606.method_32108()
                        .method_32101(0, 59)
                        .method_32097(-1.0f, -1.0f, 0.0f, 2.0f, 3.0f, 10.0f),
                class_5603.method_32090(0.0f, 0.0f, 10.0f));

        // The UV offsets above are laid out for a 128x128 texture.
        return class_5607.method_32110(modelData, 128, 128);
    }

    @Override
    public void method_2819(QuadaDorEntity entity, float limbAngle, float limbDistance,
                          float animationProgress, float headYaw, float headPitch) {
        // 0.017453292 is π/180, converting degrees to radians.
        this.head.field_3675 = headYaw * 0.017453292f;
        // Idle bob: slow breathing up/down
        this.head.field_3654 = headPitch * 0.017453292f + class_3532.method_15374(animationProgress * 0.08f) * 0.03f;

        // Body idle breathing
        this.body.field_3654 = class_3532.method_15374(animationProgress * 0.05f) * 0.02f;

        // Grab attack animation: bite down and shake the head
        if (entity.isGrabbing()) {
            // While grabbing: jaw clamped shut on target
            this.jaw.field_3654 = 0.7f;
            // A fast shake with a period of about 7.9 units of animationProgress, adding ±0.15 rad
            // to the look yaw. The pitch is then forced to -0.2, whatever the look.
            float wiggle = class_3532.method_15374(animationProgress * 0.8f) * 0.15f;
            this.head.field_3675 += wiggle;
            this.head.field_3654 = -0.2f;
            // Body faces straight ahead
            this.body.field_3675 = 0.0f;
        } else {
            // Jaw: periodic open/close
            float jawBase = class_3532.method_15374(animationProgress * 0.08f) * 0.12f;
            // A slow sine with a period of about 314 units. It stays above 0.9 for roughly 14% of
            // each cycle (about 1.12 to 2.02 rad), and the jaw holds at 0.4 for that time.
            float roarTimer = class_3532.method_15374(animationProgress * 0.02f);
            if (roarTimer > 0.9f) {
                jawBase = 0.4f;
            }
            // Clamping keeps the jaw shut during the sine's negative half, so ordinary movement
            // ranges from 0 to 0.12.
            this.jaw.field_3654 = Math.max(0, jawBase);
        }

        // Legs: alternating walk cycle
        float legSwing = class_3532.method_15362(limbAngle * 0.6662f) * 1.4f * limbDistance;
        this.frontLeftLeg.field_3654 = legSwing;
        this.frontRightLeg.field_3654 = -legSwing;
        this.backLeftLeg.field_3654 = -legSwing;
        this.backRightLeg.field_3654 = legSwing;

        // Tail: if whipping, override sway with whip animation; otherwise idle sway
        if (entity.isTailWhipping()) {
            // The three phases join without jumps: yaw is -1.5 at 0.2 from both sides and -1.2 at
            // 0.5, and pitch is -0.3 at both joins.
            float wp = entity.getTailWhipProgress();
            // Phase 1 (0.0 - 0.2): wind up — tail coils behind
            // Phase 2 (0.2 - 0.5): hold back
            // Phase 3 (0.5 - 1.0): whip forward fast
            float yaw;
            float pitch;
            if (wp < 0.2f) {
                float t = wp / 0.2f;
                yaw = -t * 1.5f;
                pitch = -t * 0.3f;
            } else if (wp < 0.5f) {
                float t = (wp - 0.2f) / 0.3f;
                yaw = class_3532.method_16439(t, -1.5f, -1.2f);
                pitch = -0.3f;
            } else {
                float t = (wp - 0.5f) / 0.5f;
                // For example, at wp 0.75 a raw t of 0.5 becomes 0.75. That gives yaw = -1.2 +
                // 0.75 × 4.2 = 1.95 and pitch = -0.3 + 0.75 × 0.45 ≈ 0.04.
                t = 1.0f - (1.0f - t) * (1.0f - t); // ease out
                yaw = class_3532.method_16439(t, -1.2f, 3.0f);
                pitch = class_3532.method_16439(t, -0.3f, 0.15f);
            }
            // Factors grow toward the tip and each segment inherits its parent's turn. At yaw 1.95
            // the tip bends 0.975 + 1.755 + 2.925 ≈ 5.66 rad in total.
            this.tail1.field_3675 = yaw * 0.5f;
            this.tail1.field_3654 = pitch * 0.4f;
            this.tail2.field_3675 = yaw * 0.9f;
            this.tail2.field_3654 = pitch * 0.7f;
            this.tail3.field_3675 = yaw * 1.5f;
            this.tail3.field_3654 = pitch * 1.0f;

            // Body twists with the swing
            this.body.field_3675 = yaw * 0.2f;
            // Head turns slightly against the whip
            this.head.field_3675 += -yaw * 0.1f;
            // Jaw opens during swing
            if (wp > 0.4f && wp < 0.8f) {
                // This also replaces the 0.7 grab clamp, so a grabbing iguana's jaw drops to 0.5
                // while wp is between 0.4 and 0.8.
                this.jaw.field_3654 = 0.5f;
            }
        } else {
            // Normal idle tail sway — each segment has increasing movement
            float sway1 = class_3532.method_15374(animationProgress * 0.08f) * 0.35f;
            float sway2 = class_3532.method_15374(animationProgress * 0.08f + 0.8f) * 0.45f;
            float sway3 = class_3532.method_15374(animationProgress * 0.08f + 1.6f) * 0.55f;
            float vertical1 = class_3532.method_15362(animationProgress * 0.06f) * 0.05f;
            float vertical2 = class_3532.method_15362(animationProgress * 0.06f + 0.5f) * 0.08f;
            float vertical3 = class_3532.method_15362(animationProgress * 0.06f + 1.0f) * 0.12f;
            this.tail1.field_3675 = sway1;
            this.tail1.field_3654 = vertical1;
            this.tail2.field_3675 = sway2;
            this.tail2.field_3654 = vertical2;
            this.tail3.field_3675 = sway3;
            this.tail3.field_3654 = vertical3;
            // Part angles carry over between frames, so this clears any twist left by a finished
            // whip.
            this.body.field_3675 = 0.0f;
        }
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay,
                       float red, float green, float blue, float alpha) {
        // Only root parts are drawn here. Crests, jaw, dewlap, tail2 and tail3 render through
        // their parents, so drawing them here as well would draw them twice.
        body.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        head.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        frontLeftLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        frontRightLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        backLeftLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        backRightLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        // Draws the whole tail chain.
        tail1.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }
}
