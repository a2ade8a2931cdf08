/*
 * Builds and animates a four-legged chameleon mesh with a tongue that shoots out from the head.
 * getTexturedModelData lays out a part tree on a 128 by 128 texture. The constructor fetches the
 * same parts by name from the built root. method_2819 rewrites their angles, the tongue's scale
 * and its visibility on each call, using the entity's tongueTicks and the time and movement values
 * it is passed. method_2828 then draws only the parts hung from the root, so head carries the jaw,
 * eyes and tongue, and tail1 carries the rest of the tail chain.
 */
package com.quadador.model;

import com.quadador.entity.ChameleonEntity;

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
 * Modelo de camaleón con lengua retráctil
 * La lengua se extiende desde la boca escalándola en Z
 */
public class ChameleonModel<T extends ChameleonEntity> extends class_583<T> {
    /**
     * Key that pairs the quadador:chameleon id with the layer name main, so other code can refer
     * to this model's layer.
     */
    public static final class_5601 MODEL_LAYER = new class_5601(new class_2960("quadador", "chameleon"), "main");
    
    /**
     * Each part field is fetched once in the constructor, and method_2819 overwrites the pose
     * values it uses on every call.
     */
    private final class_630 body;
    private final class_630 head;
    private final class_630 jaw;
    private final class_630 tongue;
    private final class_630 leftEye;
    private final class_630 rightEye;
    private final class_630 frontLeftLeg;
    private final class_630 frontRightLeg;
    private final class_630 backLeftLeg;
    private final class_630 backRightLeg;
    private final class_630 tail1;
    private final class_630 tail2;
    private final class_630 tail3;
    private final class_630 tail4;
    private final class_630 tail5;
    
    /**
     * Each name must match one given in getTexturedModelData and be looked up under the same
     * parent: jaw, tongue and eyes under head, and each tail segment under the segment before it.
     */
    public ChameleonModel(class_630 root) {
        this.body = root.method_32086("body");
        this.head = root.method_32086("head");
        this.jaw = head.method_32086("jaw");
        // Lengua hija de la cabeza para que rote con la cabeza
        this.tongue = head.method_32086("tongue");
        this.leftEye = head.method_32086("left_eye");
        this.rightEye = head.method_32086("right_eye");
        this.frontLeftLeg = root.method_32086("front_left_leg");
        this.frontRightLeg = root.method_32086("front_right_leg");
        this.backLeftLeg = root.method_32086("back_left_leg");
        this.backRightLeg = root.method_32086("back_right_leg");
        this.tail1 = root.method_32086("tail1");
        this.tail2 = tail1.method_32086("tail2");
        this.tail3 = tail2.method_32086("tail3");
        this.tail4 = tail3.method_32086("tail4");
        this.tail5 = tail4.method_32086("tail5");
    }
    
    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        
        // Cuerpo horizontal
        class_5610 body = modelPartData.method_32117("body", 
            class_5606.method_32108()
                .method_32101(0, 0)
                .method_32097(-6.0F, -4.0F, -10.0F, 12.0F, 8.0F, 20.0F),
            class_5603.method_32090(0.0F, 14.0F, 0.0F));
        
        // The hump is a child of body, so it follows the body's breathing sway without needing a
        // field of its own.
        body.method_32117("hump",
            class_5606.method_32108()
                .method_32101(64, 40)
                .method_32097(-5.0F, -8.0F, -6.0F, 10.0F, 4.0F, 12.0F),
            class_5603.method_32090(0.0F, 0.0F, 0.0F));
        
        // Cabeza con ojos independientes en los lados
        class_5610 head = modelPartData.method_32117("head",
            class_5606.method_32108()
                .method_32101(44, 0)
                .method_32097(-3.0F, -3.0F, -8.0F, 6.0F, 5.0F, 8.0F),
            class_5603.method_32090(0.0F, 12.0F, -10.0F));
            
        // The jaw pivot sits 2 units below the head pivot, at the bottom of the head box (y -3 to
        // 2), so pitching it opens the mouth downward.
        head.method_32117("jaw",
            class_5606.method_32108()
                .method_32101(44, 13)
                .method_32097(-2.5F, 0.0F, -7.0F, 5.0F, 2.0F, 7.0F),
            class_5603.method_32090(0.0F, 2.0F, -1.0F));
        
        // Lengua larga (se extiende escalándola en Z)
        head.method_32117("tongue",
            class_5606.method_32108()
                .method_32101(74, 60)
                .method_32097(-1.5F, -0.5F, -24.0F, 3.0F, 2.0F, 24.0F), // Extendida hacia Z negativo
            class_5603.method_32090(0.0F, 1.5F, -2.0F)); // Desde el frente de la cabeza
        
        // Ojos a los lados
        head.method_32117("left_eye",
            class_5606.method_32108()
                .method_32101(44, 28)
                .method_32097(0.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F),
            class_5603.method_32090(3.0F, -1.0F, -4.0F));
            
        // The right eye box runs from x -2 to 0, so from its pivot at x -3 it sticks out away from
        // the head, as the left eye does from x 3.
        head.method_32117("right_eye",
            class_5606.method_32108()
                .method_32101(44, 28)
                .method_32100(-2.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, true), // Mirrored para el lado derecho
            class_5603.method_32090(-3.0F, -1.0F, -4.0F));
            
        // Legs hang from the root rather than the body, so breathing does not move them; each box
        // runs 6 units down from a pivot at y 18.
        modelPartData.method_32117("front_left_leg",
            class_5606.method_32108()
                .method_32101(0, 34)
                .method_32097(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F),
            class_5603.method_32090(6.0F, 18.0F, -7.0F));
        
        modelPartData.method_32117("front_right_leg",
            class_5606.method_32108()
                .method_32101(16, 34)
                .method_32097(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F),
            class_5603.method_32090(-6.0F, 18.0F, -7.0F));
        
        modelPartData.method_32117("back_left_leg",
            class_5606.method_32108()
                .method_32101(32, 34)
                .method_32097(-2.5F, 0.0F, -2.5F, 5.0F, 6.0F, 5.0F),
            class_5603.method_32090(6.0F, 18.0F, 7.0F));
        
        modelPartData.method_32117("back_right_leg",
            class_5606.method_32108()
                .method_32101(52, 34)
                .method_32097(-2.5F, 0.0F, -2.5F, 5.0F, 6.0F, 5.0F),
            class_5603.method_32090(-6.0F, 18.0F, 7.0F));
        
        // tail1 starts at z 10, the rear face of the body box. Each later segment is a child
        // pivoted near the end of its parent, with extra pitches of 0.5, 0.8, 1.0 and 1.2. Child
        // rotations stack on the parent's, so the tail curls more tightly toward the tip.
        class_5610 tail1 = modelPartData.method_32117("tail1",
            class_5606.method_32108()
                .method_32101(0, 48)
                .method_32097(-2.5F, -2.0F, 0.0F, 5.0F, 5.0F, 6.0F),
            class_5603.method_32090(0.0F, 13.0F, 10.0F));
        
        class_5610 tail2 = tail1.method_32117("tail2",
            class_5606.method_32108()
                .method_32101(0, 60)
                .method_32097(-2.0F, -1.5F, 0.0F, 4.0F, 4.0F, 6.0F),
            class_5603.method_32091(0.0F, 0.0F, 5.5F, 0.5F, 0.0F, 0.0F));
        
        class_5610 tail3 = tail2.method_32117("tail3",
            class_5606.method_32108()
                .method_32101(0, 72)
                .method_32097(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 5.0F),
            class_5603.method_32091(0.0F, 0.0F, 5.5F, 0.8F, 0.0F, 0.0F));
        
        class_5610 tail4 = tail3.method_32117("tail4",
            class_5606.method_32108()
                .method_32101(0, 82)
                .method_32097(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 4.0F),
            class_5603.method_32091(0.0F, 0.0F, 4.5F, 1.0F, 0.0F, 0.0F));
        
        tail4.method_32117("tail5",
            class_5606.method_32108()
                .method_32101(0, 90)
                .method_32097(-0.5F, -0.5F, 0.0F, 1.0F, 1.0F, 3.0F),
            class_5603.method_32091(0.0F, 0.0F, 3.5F, 1.2F, 0.0F, 0.0F));
        
        return class_5607.method_32110(modelData, 128, 128);
    }
    
    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Rotación de cabeza y ojos
        this.head.field_3675 = headYaw * 0.017453292F; // En radianes
        // Agregar una pequeña oscilación idle al headPitch
        this.head.field_3654 = headPitch * 0.017453292F + class_3532.method_15374(animationProgress * 0.08F) * 0.03F;
        
        // Each eye uses its own sine and cosine frequencies, so the two eyes drift out of step
        // with each other.
        this.leftEye.field_3675 = class_3532.method_15374(animationProgress * 0.15F) * 0.5F;
        this.leftEye.field_3654 = class_3532.method_15362(animationProgress * 0.2F) * 0.3F;
        this.rightEye.field_3675 = class_3532.method_15362(animationProgress * 0.12F) * 0.5F;
        this.rightEye.field_3654 = class_3532.method_15374(animationProgress * 0.18F) * 0.3F;
        
        // Respiración del cuerpo (ligero balanceo)
        this.body.field_3654 = class_3532.method_15374(animationProgress * 0.05F) * 0.02F;
        
        // Ataque con la lengua
        if (entity.tongueTicks > 0) {
            // tongueTicks is read as a countdown from 20: at 20 progress is 0, at 10 it is 0.5,
            // and at 1 it is 0.95. Values above 20 give negative progress and fall through to the
            // minimal scale below.
            float attackProgress = 1.0F - (entity.tongueTicks / 20.0F);
            
            // Abrir boca al atacar
            this.jaw.field_3654 = 0.6F;
            this.tongue.field_3665 = true;
            
            // Extender y recoger la lengua escalándola en Z (field_37940)
            if (attackProgress > 0.0F && attackProgress <= 0.6F) {
                // 1.6666666 is 1/0.6, so progress 0..0.6 maps to 0..1. At tongueTicks 10,
                // outProgress is 0.833 and the Z scale is 1.25. The scale peaks at 1.5 when
                // progress reaches 0.6 (tongueTicks 8), stretching the 24-unit tongue box to 36.
                float outProgress = attackProgress * 1.6666666F;
                float baseScale = 0.01f;
                // The 0.01 floor keeps the scale above zero at the very start of the strike.
                this.tongue.field_37940 = Math.max(baseScale, outProgress * 1.5f); // 1.5f extrusión máxima
            } else if (attackProgress > 0.6F && attackProgress <= 1.0F) {
                // 2.5 is 1/0.4, so progress 0.6..1 maps to 0..1. At tongueTicks 6, progress 0.7
                // gives retractProgress 0.25 and a scale of 1.125. At tongueTicks 1 the scale is
                // about 0.19.
                float retractProgress = (attackProgress - 0.6F) * 2.5F;
                float baseScale = 0.01f;
                this.tongue.field_37940 = Math.max(baseScale, 1.5f - (retractProgress * 1.5f));
            } else {
                this.tongue.field_37940 = 0.01f;
            }
            
            // field_3655 es el pivote Z de la lengua
            this.tongue.field_3655 = -2.0f; 
            
        } else {
            // Leve movimiento de mandíbula en reposo
            float jawBase = class_3532.method_15374(animationProgress * 0.08F) * 0.12F;
            // The negative half of the sine wave is clamped, so at rest the jaw only opens and
            // never tilts past its closed pose.
            this.jaw.field_3654 = Math.max(0.0f, jawBase);
            
            // Recoger la lengua y ocultarla
            this.tongue.field_3655 = -2.0f; 
            // Scale and visibility are reset whenever no strike is active, so the next strike
            // starts from the minimal scale.
            this.tongue.field_37940 = 0.01f;
            this.tongue.field_3665 = false;
        }
        
        // Cosine gait scaled by limbDistance: the legs rest when limbDistance is 0, and at
        // limbDistance 1 they swing up to 1.4 radians.
        float legSwing = class_3532.method_15362(limbAngle * 0.6662F) * 1.4F * limbDistance;
        // Diagonal legs share a sign, so front-left moves with back-right, and front-right moves
        // with back-left.
        this.frontLeftLeg.field_3654 = legSwing;
        this.frontRightLeg.field_3654 = -legSwing;
        this.backLeftLeg.field_3654 = -legSwing;
        this.backRightLeg.field_3654 = legSwing;
        
        // Balanceo sutil de la cola
        float tailSway = class_3532.method_15374(animationProgress * 0.08F) * 0.15F;
        float uncoil = class_3532.method_15362(animationProgress * 0.05F) * 0.1F;
        // tail2 gets 1.2 times tail1's yaw on top of the yaw it inherits as a child, so the sway
        // grows along the tail.
        this.tail1.field_3675 = tailSway;
        this.tail2.field_3675 = tailSway * 1.2F;
        
        // These base pitches equal the rotations given to tail3 through tail5 in
        // getTexturedModelData, so uncoil only nudges the curl by up to 0.1, 0.12 and 0.15
        // radians.
        this.tail3.field_3654 = 0.8F + uncoil;
        this.tail4.field_3654 = 1.0F + uncoil * 1.2F;
        this.tail5.field_3654 = 1.2F + uncoil * 1.5F;
    }
    
    /**
     * Only the seven root parts are drawn here. Jaw, eyes and tongue come through head, the hump
     * through body, and tail2 to tail5 through tail1, so any new root part needs its own call
     * here.
     */
    public void method_2828(net.minecraft.class_4587 matrices, net.minecraft.class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        body.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        head.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        frontLeftLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        frontRightLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        backLeftLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        backRightLeg.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        tail1.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        // La lengua se renderiza como hija de la cabeza.
    }
}
