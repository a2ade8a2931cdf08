/*
 * Builds and animates a segmented snake model for TamedCobraEntity. getTexturedModelData declares
 * a tree of named boxes on a 128 by 64 texture. body, neck, body_mid, body_rear and tail1 hang off
 * the root; the hood panels and head hang off the neck, jaw and fangs off the head, and tail2 and
 * tail3 chain off tail1. The constructor must receive a root built from that tree, since it looks
 * up every part by the same strings along the same parent paths. method_2819 assigns the part
 * angles on each call, and method_2828 then draws the root-level parts.
 */
package com.quadador.model;

import com.quadador.entity.TamedCobraEntity;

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
 * Tamed cobra model with raised hood, body segments, and swaying tail.
 */
public class TamedCobraModel extends class_583<TamedCobraEntity> {
    /**
     * Identifies this model's layer by the quadador tamed_cobra identifier and the layer name
     * main.
     */
    public static final class_5601 MODEL_LAYER = new class_5601(
            new class_2960("quadador", "tamed_cobra"), "main");

    private final class_630 body;
    private final class_630 neck;
    private final class_630 head;
    private final class_630 jaw;
    private final class_630 hoodLeft;
    private final class_630 hoodRight;
    private final class_630 fangLeft;
    private final class_630 fangRight;
    private final class_630 bodyMid;
    private final class_630 bodyRear;
    private final class_630 tail1;
    private final class_630 tail2;
    private final class_630 tail3;

    /**
     * Each lookup follows the parent path used in getTexturedModelData: head is taken from neck,
     * jaw and fangs from head, and tail2 and tail3 along the tail chain. Renaming or re-parenting
     * a part there needs the matching change here.
     */
    public TamedCobraModel(class_630 root) {
        this.body = root.method_32086("body");
        this.neck = root.method_32086("neck");
        this.head = neck.method_32086("head");
        this.jaw = head.method_32086("jaw");
        this.hoodLeft = neck.method_32086("hood_left");
        this.hoodRight = neck.method_32086("hood_right");
        this.fangLeft = head.method_32086("fang_left");
        this.fangRight = head.method_32086("fang_right");
        this.bodyMid = root.method_32086("body_mid");
        this.bodyRear = root.method_32086("body_rear");
        this.tail1 = root.method_32086("tail1");
        this.tail2 = tail1.method_32086("tail2");
        this.tail3 = tail2.method_32086("tail3");
    }

    /**
     * Returns a fresh definition on each call. Each box is a corner offset then a size relative to
     * its part's pivot. The z pivots place the segments end to end: body pivots at z -2 and its
     * box runs from -6 to 6, so it spans -8 to 4. body_mid therefore pivots at 4 and, being 10
     * long, ends at 14, where body_rear starts.
     */
    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();

        // Main body (front coil / chest) - 8 wide, 4 tall, 12 long
        modelPartData.method_32117("body", class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32097(-4.0F, -2.0F, -6.0F, 8.0F, 4.0F, 12.0F),
                class_5603.method_32090(0.0F, 20.0F, -2.0F));

        // Neck - raised hood region
        class_5610 neckPart = modelPartData.method_32117("neck", class_5606.method_32108()
                        .method_32101(0, 16)
                        .method_32097(-3.0F, -8.0F, -2.0F, 6.0F, 8.0F, 4.0F),
                class_5603.method_32090(0.0F, 18.0F, -8.0F));

        // Hood panels (flared sides of cobra hood)
        neckPart.method_32117("hood_left", class_5606.method_32108()
                        .method_32101(70, 0)
                        .method_32097(0.0F, -6.0F, -1.0F, 5.0F, 8.0F, 2.0F),
                class_5603.method_32090(3.0F, -2.0F, 0.0F));

        // Mirror of hood_left. The box extends toward negative x from a pivot at x -3, the neck's
        // other edge (the neck is 6 wide, from -3 to 3), so each panel flares outward from its own
        // side of the neck.
        neckPart.method_32117("hood_right", class_5606.method_32108()
                        .method_32101(90, 0)
                        .method_32097(-5.0F, -6.0F, -1.0F, 5.0F, 8.0F, 2.0F),
                class_5603.method_32090(-3.0F, -2.0F, 0.0F));

        // Head - small, pointed
        class_5610 headPart = neckPart.method_32117("head", class_5606.method_32108()
                        .method_32101(28, 0)
                        .method_32097(-2.5F, -2.0F, -5.0F, 5.0F, 3.0F, 5.0F),
                class_5603.method_32090(0.0F, -8.0F, 0.0F));

        // Jaw
        headPart.method_32117("jaw", class_5606.method_32108()
                        .method_32101(28, 8)
                        .method_32097(-2.0F, 0.0F, -4.5F, 4.0F, 1.0F, 5.0F),
                class_5603.method_32090(0.0F, 1.0F, -0.5F));

        // Fangs
        headPart.method_32117("fang_left", class_5606.method_32108()
                        .method_32101(58, 0)
                        .method_32097(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F),
                class_5603.method_32090(1.5F, 1.0F, -4.0F));

        // Mirror of fang_left at x -1.5. Both fangs sit at z -4, inside the head box that runs
        // from z -5 to 0, and extend 3 units from y 1 below the head.
        headPart.method_32117("fang_right", class_5606.method_32108()
                        .method_32101(62, 0)
                        .method_32097(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F),
                class_5603.method_32090(-1.5F, 1.0F, -4.0F));

        // Mid body
        modelPartData.method_32117("body_mid", class_5606.method_32108()
                        .method_32101(0, 28)
                        .method_32097(-3.5F, -2.0F, 0.0F, 7.0F, 4.0F, 10.0F),
                class_5603.method_32090(0.0F, 20.0F, 4.0F));

        // Rear body
        modelPartData.method_32117("body_rear", class_5606.method_32108()
                        .method_32101(0, 42)
                        .method_32097(-3.0F, -1.5F, 0.0F, 6.0F, 3.0F, 8.0F),
                class_5603.method_32090(0.0F, 20.5F, 14.0F));

        // Tail segment 1 - meets body_rear end (z=22)
        class_5610 tail1Part = modelPartData.method_32117("tail1", class_5606.method_32108()
                        .method_32101(34, 20)
                        .method_32097(-2.0F, -1.0F, 0.0F, 4.0F, 3.0F, 8.0F),
                class_5603.method_32090(0.0F, 20.5F, 22.0F));

        // Tail segment 2
        class_5610 tail2Part = tail1Part.method_32117("tail2", class_5606.method_32108()
                        .method_32101(34, 31)
                        .method_32097(-1.5F, -1.0F, 0.0F, 3.0F, 2.0F, 8.0F),
                class_5603.method_32090(0.0F, 0.0F, 8.0F));

        // Tail segment 3 (tip)
        tail2Part.method_32117("tail3", class_5606.method_32108()
                        .method_32101(34, 41)
                        .method_32097(-1.0F, -0.5F, 0.0F, 2.0F, 1.0F, 8.0F),
                class_5603.method_32090(0.0F, 0.0F, 8.0F));

        // The texture is declared 128 wide and 64 high, and every method_32101 offset above, the
        // largest being u 90 and v 42, has to lie inside it.
        return class_5607.method_32110(modelData, 128, 64);
    }

    /**
     * Every angle this method touches is assigned outright, so nothing accumulates between calls.
     * The sitting branch comes last so it overrides the motion values computed first. Head angles
     * use 0.017453292, which is pi/180, to turn degrees into radians and are then damped: a 40
     * degree headYaw gives 40 × 0.01745 × 0.5 ≈ 0.35 radians.
     */
    @Override
    public void method_2819(TamedCobraEntity entity, float limbAngle, float limbDistance, float animationProgress,
                          float headYaw, float headPitch) {
        // Head follows look direction (damped)
        this.head.field_3675 = headYaw * 0.017453292F * 0.5F;
        // Pitch is damped harder than yaw, to 0.3 of the converted angle.
        this.head.field_3654 = headPitch * 0.017453292F * 0.3F;

        // Neck sway
        this.neck.field_3675 = class_3532.method_15374(animationProgress * 0.06F) * 0.08F;
        // The -0.4 base holds the neck at a fixed tilt, with only a 0.04-scaled wobble around it;
        // sitting replaces the whole value with -0.6.
        this.neck.field_3654 = -0.4F + class_3532.method_15374(animationProgress * 0.04F) * 0.04F;

        // Hood spread
        float hoodFlare = 0.1F + class_3532.method_15374(animationProgress * 0.1F) * 0.05F;
        // Opposite signs on the two panels mirror the flare, because the panels sit on opposite
        // sides of the neck.
        this.hoodLeft.field_3675 = hoodFlare;
        this.hoodRight.field_3675 = -hoodFlare;

        // Jaw - occasional open
        float jawBase = Math.max(0.0F, class_3532.method_15374(animationProgress * 0.08F) * 0.06F);
        // Math.max clamps the value at zero, so the jaw only ever rotates one way from closed and
        // stays at zero whenever the method_15374 term is negative.
        this.jaw.field_3654 = jawBase;

        // Slithering body, stronger with movement
        float slither = class_3532.method_15374(animationProgress * 0.12F + limbAngle * 0.3F);
        // The (1 + limbDistance × 2) factor keeps some slither while standing still and grows it
        // with movement. At limbDistance 0.5 the factor is 2, giving body an amplitude of 0.16,
        // body_mid 0.24 and body_rear 0.30.
        this.body.field_3675 = slither * 0.08F * (1.0F + limbDistance * 2.0F);
        // Negated so body_mid bends against body and body_rear, which gives an S shape.
        this.bodyMid.field_3675 = -slither * 0.12F * (1.0F + limbDistance * 2.0F);
        this.bodyRear.field_3675 = slither * 0.15F * (1.0F + limbDistance * 2.0F);

        // Tail sway — visible serpentine
        float sway1 = class_3532.method_15374(animationProgress * 0.15F) * 0.3F;
        // The 0.8 and 1.6 phase offsets make each segment lag the one before it, and the growing
        // scales of 0.3, 0.4 and 0.5 let the tip swing furthest. tail2 and tail3 are children, so
        // their angles apply on top of their parent's.
        float sway2 = class_3532.method_15374(animationProgress * 0.15F + 0.8F) * 0.4F;
        float sway3 = class_3532.method_15374(animationProgress * 0.15F + 1.6F) * 0.5F;
        this.tail1.field_3675 = sway1;
        this.tail2.field_3675 = sway2;
        this.tail3.field_3675 = sway3;

        // Vertical undulation along the tail
        float vert1 = class_3532.method_15362(animationProgress * 0.1F) * 0.03F;
        // The vertical terms use their own 0.1 rate with lags of 0.5 and 1.0, and their amplitude
        // grows from 0.03 to 0.07 toward the tip.
        float vert2 = class_3532.method_15362(animationProgress * 0.1F + 0.5F) * 0.05F;
        float vert3 = class_3532.method_15362(animationProgress * 0.1F + 1.0F) * 0.07F;
        this.tail1.field_3654 = vert1;
        this.tail2.field_3654 = vert2;
        this.tail3.field_3654 = vert3;

        // Sitting pose - coiled on tail
        if (entity.method_6172()) {
            // The body segments go straight, and the tail curls with fixed yaws of 1.0, 1.4 and
            // 1.6 and zero pitch. Head, hood, jaw and neck yaw keep the values computed above.
            this.neck.field_3654 = -0.6F;
            this.body.field_3675 = 0.0F;
            this.bodyMid.field_3675 = 0.0F;
            this.bodyRear.field_3675 = 0.0F;
            this.tail1.field_3675 = 1.0F;
            this.tail2.field_3675 = 1.4F;
            this.tail3.field_3675 = 1.6F;
            this.tail1.field_3654 = 0.0F;
            this.tail2.field_3654 = 0.0F;
            this.tail3.field_3654 = 0.0F;
        }
    }

    /**
     * Only parts added directly to the root are passed here. Head, hood panels, jaw, fangs, tail2
     * and tail3 are children of these and are not drawn separately, so any new root-level part
     * would need its own call.
     */
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay,
                       float red, float green, float blue, float alpha) {
        this.body.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        this.neck.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        this.bodyMid.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        this.bodyRear.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        this.tail1.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }
}
