/*
 * Poses and draws a small iguana from the TamedIguanaModel mesh. method_2819 rescales and moves
 * the head, body, legs and tail1. It turns the head by headYaw and headPitch and swings the legs
 * from limbAngle and limbDistance. It also waves three tail segments with shifted phases from
 * animationProgress. method_2828 draws only the parts fetched from root.
 */
package com.quadador.model;

import com.quadador.entity.TamedIguanaEntity;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5601;
import net.minecraft.class_5607;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * Baby Iguana model - a miniature version of the Tamed Iguana.
 * Reuses the Tamed Iguana mesh with a body scale of 0.7f.
 */
public class BabyIguanaModel extends class_583<TamedIguanaEntity> {

    public static final class_5601 MODEL_LAYER = new class_5601(
            new class_2960("quadador", "baby_iguana"), "main");

    private final class_630 body, head, jaw;
    private final class_630 frontLeftLeg, frontRightLeg, backLeftLeg, backRightLeg;
    private final class_630 tail1, tail2, tail3;

    /**
     * jaw is looked up under head, and tail2 and tail3 form a chain under tail1, so each name must
     * exist at that depth in the mesh.
     */
    public BabyIguanaModel(class_630 root) {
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
     * Shares TamedIguanaModel's mesh, so the baby's size comes only from the values set in
     * method_2819.
     */
    public static class_5607 getTexturedModelData() {
        return TamedIguanaModel.getTexturedModelData();
    }

    @Override
    public void method_2819(TamedIguanaEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Baby scale - proportionally larger head
head.field_37938 = 1.4f; head.field_37939 = 1.4f; head.field_37940 = 1.4f;
// Head pivot moves forward to −6 and down to height 15.
head.field_3655 = -6.0f;
head.field_3656 = 15.0f;

// Body
body.field_37938 = 0.7f; body.field_37939 = 0.7f; body.field_37940 = 0.7f;

// Legs: height scale
frontLeftLeg.field_37939 = 0.6f; frontRightLeg.field_37939 = 0.6f;
// Only field_37939 is set on the legs, so their other two scale fields keep whatever values the
// parts already hold.
backLeftLeg.field_37939 = 0.6f; backRightLeg.field_37939 = 0.6f;

// Legs: side offset
frontLeftLeg.field_3657 = 4.5f; 
// Left legs sit at +4.5 and right legs at −4.5 on field_3657.
frontRightLeg.field_3657 = -4.5f; 
backLeftLeg.field_3657 = 4.5f; 
backRightLeg.field_3657 = -4.5f; 
         
         // Tail adjustments
tail1.field_37938 = 0.6f; tail1.field_37939 = 0.6f; tail1.field_37940 = 0.6f;
tail1.field_3656 = 14.5f; 
tail1.field_3655 = 6.0f;

        // 0.017453292 is π/180, turning the degree angles into radians.
        head.field_3675 = headYaw * 0.017453292F;
        head.field_3654 = headPitch * 0.017453292F;

// Rate 0.6662 with gain 1.2; diagonal legs share a sign, and when limbDistance is 0 every leg
// stays at 0.
float legSwing = class_3532.method_15362(limbAngle * 0.6662f) * 1.2f * limbDistance;
frontLeftLeg.field_3654 = legSwing;
frontRightLeg.field_3654 = -legSwing;
backLeftLeg.field_3654 = -legSwing;
backRightLeg.field_3654 = legSwing;

        // Tail wave, each segment phase-shifted
tail1.field_3675 = class_3532.method_15374(animationProgress * 0.15f) * 0.3f;
        // Phase offsets 0.8 and 1.6 make each segment trail the one before. The amplitudes grow
        // 0.3, 0.4, 0.5 from tail1 to tail3.
        tail2.field_3675 = class_3532.method_15374(animationProgress * 0.15f + 0.8f) * 0.4f;
        tail3.field_3675 = class_3532.method_15374(animationProgress * 0.15f + 1.6f) * 0.5f;
    }

    /**
     * Draws body, head, the four legs and tail1; jaw, tail2 and tail3 are not drawn separately
     * here.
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
