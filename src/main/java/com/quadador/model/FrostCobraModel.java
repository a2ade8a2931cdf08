/*
 * Builds and animates a snake mesh with a raised neck on a 128 by 64 texture. getTexturedModelData
 * lays out a body chain along Z with the neck at its front, and the constructor fetches the same
 * parts by name. method_2819 poses them on each call from time, movement, head angles and the
 * entity's hood, constriction and spit state. method_2828 draws the five root parts; head, jaw,
 * fangs and hood ride on the neck, and the later tail segments ride on tail1.
 */
package com.quadador.model;

import com.quadador.entity.FrostCobraEntity;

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
 * Modelo de la Cobra Helada - serpiente alargada y ágil
 */
public class FrostCobraModel extends class_583<FrostCobraEntity> {
    public static final class_5601 MODEL_LAYER = new class_5601(new class_2960("quadador", "frost_cobra"), "main");
    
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
     * head and both hood halves are looked up under neck, and jaw and fangs under head, matching
     * the tree built in getTexturedModelData.
     */
    public FrostCobraModel(class_630 root) {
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
    
    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        
        // body spans z -8 to 4. body_mid, body_rear and tail1 start at z 4, 14 and 22, each at the
        // end of the segment before it, so the segments stay end to end while swaying.
        modelPartData.method_32117("body",
            class_5606.method_32108()
                .method_32101(0, 0)
                .method_32097(-4.0F, -2.0F, -6.0F, 8.0F, 4.0F, 12.0F),
            class_5603.method_32090(0.0F, 20.0F, -2.0F));
        
        // The neck box rises 8 units above its pivot at the front of the body, and head is pivoted
        // at y -8, the top of the neck.
        class_5610 neck = modelPartData.method_32117("neck",
            class_5606.method_32108()
                .method_32101(0, 16)
                .method_32097(-3.0F, -8.0F, -2.0F, 6.0F, 8.0F, 4.0F),
            class_5603.method_32090(0.0F, 18.0F, -8.0F));
        
        // The hood halves mirror each other: the left box extends toward +X from x 3, and the
        // right box toward -X from x -3.
        neck.method_32117("hood_left",
            class_5606.method_32108()
                .method_32101(70, 0)
                .method_32097(0.0F, -6.0F, -1.0F, 5.0F, 8.0F, 2.0F),
            class_5603.method_32090(3.0F, -2.0F, 0.0F));
        
        neck.method_32117("hood_right",
            class_5606.method_32108()
                .method_32101(90, 0)
                .method_32097(-5.0F, -6.0F, -1.0F, 5.0F, 8.0F, 2.0F),
            class_5603.method_32090(-3.0F, -2.0F, 0.0F));
        
        class_5610 head = neck.method_32117("head",
            class_5606.method_32108()
                .method_32101(28, 0)
                .method_32097(-2.5F, -2.0F, -5.0F, 5.0F, 3.0F, 5.0F),
            class_5603.method_32090(0.0F, -8.0F, 0.0F));
        
        head.method_32117("jaw",
            class_5606.method_32108()
                .method_32101(28, 8)
                .method_32097(-2.0F, 0.0F, -4.5F, 4.0F, 1.0F, 5.0F),
            class_5603.method_32090(0.0F, 1.0F, -0.5F));
        
        head.method_32117("fang_left",
            class_5606.method_32108()
                .method_32101(58, 0)
                .method_32097(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F),
            class_5603.method_32090(1.5F, 1.0F, -4.0F));
        
        head.method_32117("fang_right",
            class_5606.method_32108()
                .method_32101(62, 0)
                .method_32097(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F),
            class_5603.method_32090(-1.5F, 1.0F, -4.0F));
        
        modelPartData.method_32117("body_mid",
            class_5606.method_32108()
                .method_32101(0, 28)
                .method_32097(-3.5F, -2.0F, 0.0F, 7.0F, 4.0F, 10.0F),
            class_5603.method_32090(0.0F, 20.0F, 4.0F));
        
        modelPartData.method_32117("body_rear",
            class_5606.method_32108()
                .method_32101(0, 42)
                .method_32097(-3.0F, -1.5F, 0.0F, 6.0F, 3.0F, 8.0F),
            class_5603.method_32090(0.0F, 20.5F, 14.0F));
        
        class_5610 tail1 = modelPartData.method_32117("tail1",
            class_5606.method_32108()
                .method_32101(34, 20)
                .method_32097(-2.0F, -1.0F, 0.0F, 4.0F, 3.0F, 8.0F),
            class_5603.method_32090(0.0F, 20.5F, 22.0F));
        
        // tail2 and tail3 are children offset 8 along Z, the length of each parent box, so yaw set
        // on one segment carries down the chain.
        class_5610 tail2 = tail1.method_32117("tail2",
            class_5606.method_32108()
                .method_32101(34, 31)
                .method_32097(-1.5F, -1.0F, 0.0F, 3.0F, 2.0F, 8.0F),
            class_5603.method_32090(0.0F, 0.0F, 8.0F));
        
        tail2.method_32117("tail3",
            class_5606.method_32108()
                .method_32101(34, 41)
                .method_32097(-1.0F, -0.5F, 0.0F, 2.0F, 1.0F, 8.0F),
            class_5603.method_32090(0.0F, 0.0F, 8.0F));
        
        return class_5607.method_32110(modelData, 128, 64);
    }
    
    @Override
    public void method_2819(FrostCobraEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // The head follows half the look yaw and 0.3 of the pitch, converted from degrees; 30
        // degrees of yaw gives about 0.26 radians.
        this.head.field_3675 = headYaw * 0.017453292F * 0.5F;
        this.head.field_3654 = headPitch * 0.017453292F * 0.3F;
        
        this.neck.field_3675 = class_3532.method_15374(animationProgress * 0.06F) * 0.1F;
        // Neck pitch is held near -0.5 radians with a 0.05 wobble, which keeps the neck raised.
        this.neck.field_3654 = -0.5F + class_3532.method_15374(animationProgress * 0.04F) * 0.05F;
        
        if (entity.isHoodFlared()) {
            // When flared, the hood halves open to 0.4 plus or minus 0.1 radians with opposite
            // signs; when closed they sit at plus and minus 0.15.
            float flare = class_3532.method_15374(animationProgress * 0.15F) * 0.1F;
            this.hoodLeft.field_3675 = 0.4F + flare;
            this.hoodRight.field_3675 = -0.4F - flare;
        } else {
            this.hoodLeft.field_3675 = 0.15F;
            this.hoodRight.field_3675 = -0.15F;
        }
        
        // Constricting is checked before spitting, so it wins when both are true.
        if (entity.isConstricting()) {
            this.jaw.field_3654 = 0.6F;
            // This adds to the yaw set at the top of the method, so it must stay after that
            // assignment, which would otherwise erase the shake.
            this.head.field_3675 += class_3532.method_15374(animationProgress * 0.8F) * 0.15F;
        } else if (entity.isSpitting()) {
            float spitProgress = entity.getSpitProgress();
            // The jaw opening rises and then falls: progress 0.25 gives 0.3, progress 0.5 gives
            // 0.6 through the second branch, and progress 0 or 1 gives a closed jaw.
            if (spitProgress < 0.5F) {
                this.jaw.field_3654 = spitProgress * 1.2F;
            } else {
                this.jaw.field_3654 = (1.0F - spitProgress) * 1.2F;
            }
        } else {
            float jawBase = class_3532.method_15374(animationProgress * 0.08F) * 0.1F;
            // Clamped at 0 so the idle jaw only opens.
            this.jaw.field_3654 = Math.max(0.0F, jawBase);
        }
        
        // One wave is shared by the three body segments and shifted by limbAngle, so it advances
        // as the snake moves.
        float slither = class_3532.method_15374(animationProgress * 0.1F + limbAngle * 0.3F);
        // Amplitude grows with limbDistance. At 0.5 the factor is 2, giving up to 0.2, 0.3 and 0.4
        // radians for body, body_mid and body_rear, with body_mid in opposite phase.
        this.body.field_3675 = slither * 0.1F * (1.0F + limbDistance * 2.0F);
        this.bodyMid.field_3675 = -slither * 0.15F * (1.0F + limbDistance * 2.0F);
        this.bodyRear.field_3675 = slither * 0.2F * (1.0F + limbDistance * 2.0F);
        
        // Each tail segment lags the previous one by 0.8 radians of phase and swings wider; as
        // children, their yaws add up toward the tip.
        float sway1 = class_3532.method_15374(animationProgress * 0.08F) * 0.35F;
        float sway2 = class_3532.method_15374(animationProgress * 0.08F + 0.8F) * 0.45F;
        float sway3 = class_3532.method_15374(animationProgress * 0.08F + 1.6F) * 0.55F;
        this.tail1.field_3675 = sway1;
        this.tail2.field_3675 = sway2;
        this.tail3.field_3675 = sway3;
        
        // A small vertical bob, built the same way with cosine and phase steps of 0.5.
        float vert1 = class_3532.method_15362(animationProgress * 0.06F) * 0.03F;
        float vert2 = class_3532.method_15362(animationProgress * 0.06F + 0.5F) * 0.05F;
        float vert3 = class_3532.method_15362(animationProgress * 0.06F + 1.0F) * 0.08F;
        this.tail1.field_3654 = vert1;
        this.tail2.field_3654 = vert2;
        this.tail3.field_3654 = vert3;
    }
    
    /**
     * Draws the five root parts: hood, head, jaw and fangs render through neck, and tail2 and
     * tail3 through tail1.
     */
    public void method_2828(net.minecraft.class_4587 matrices, net.minecraft.class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        body.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        neck.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        bodyMid.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        bodyRear.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        tail1.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }
}
