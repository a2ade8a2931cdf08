/*
 * Draws the magma skink egg with the shared four-box egg shape. It is shrunk to 0.35 and tilted
 * each frame by the entity's wobble angle. The part is built once in the constructor. Rendering
 * runs save, scale, rotate, draw and restore, then calls the base renderer with the untouched
 * state.
 */
package com.quadador.renderer;

import com.quadador.entity.MagmaSkinkEggEntity;

import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_5617;
import net.minecraft.class_630;
import net.minecraft.class_7833;
import net.minecraft.class_897;

/**
 * Renderer for the Magma Skink Egg entity.
 */
public class MagmaSkinkEggRenderer extends class_897<MagmaSkinkEggEntity> {

    /**
     * One model part shared by every magma skink egg this renderer draws.
     */
    private final class_630 egg;

    public MagmaSkinkEggRenderer(class_5617.class_5618 context) {
        super(context);

        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();

        // The stacked boxes span y 0 to 14, with the widest box 8 units across in the middle and
        // the narrowest, 4 units, as the tip.
        root.method_32117("bottom", class_5606.method_32108()
            .method_32101(0, 10).method_32097(-3.0F, 0.0F, -3.0F, 6.0F, 3.0F, 6.0F),
            class_5603.field_27701);

        root.method_32117("middle", class_5606.method_32108()
            .method_32101(0, 2).method_32097(-4.0F, 3.0F, -4.0F, 8.0F, 5.0F, 8.0F),
            class_5603.field_27701);

        root.method_32117("upper", class_5606.method_32108()
            .method_32101(2, 0).method_32097(-3.0F, 8.0F, -3.0F, 6.0F, 4.0F, 6.0F),
            class_5603.field_27701);

        root.method_32117("tip", class_5606.method_32108()
            .method_32101(4, 0).method_32097(-2.0F, 12.0F, -2.0F, 4.0F, 2.0F, 4.0F),
            class_5603.field_27701);

        // Texture offsets fit a 32 by 32 texture.
        this.egg = class_5607.method_32110(modelData, 32, 32).method_32109();
    }

    @Override
    public void method_3936(MagmaSkinkEggEntity entity, float yaw, float tickDelta,
                           class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        // A factor of 0.35 turns the 14-unit model into one 4.9 units tall.
        matrices.method_22905(0.35F, 0.35F, 0.35F);

        float wobble = entity.getWobbleAngle(tickDelta);
        // The wobble angle is read with tickDelta, so the tilt can vary smoothly between ticks; it
        // pivots at the egg's base.
        matrices.method_22907(class_7833.field_40718.rotationDegrees(wobble));

        class_4588 vertexConsumer = vertexConsumers.getBuffer(
            class_1921.method_23576(this.method_3931(entity)));

        // The overlay is the default one and the colour arguments are all 1, so the texture is
        // drawn as is.
        this.egg.method_22699(matrices, vertexConsumer, light,
                              class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);

        // Restoring here keeps the base renderer from inheriting the egg transforms.
        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public net.minecraft.class_2960 method_3931(MagmaSkinkEggEntity entity) {
        return MagmaSkinkEggEntity.TEXTURE;
    }
}
