/*
 * Draws the titan tortoise egg as a tall base box topped by a narrower cap, built once into a
 * single model part. The part is drawn at full model size with no scale step. Each frame the
 * render method saves the matrix state, tilts it by the entity's wobble angle, draws with the
 * texture held in this class, restores the state and then calls the base renderer.
 */
package com.quadador.renderer;

import com.quadador.entity.TitanTortoiseEggEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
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
 * Renderer for the Titan Tortoise Egg entity.
 * Features a non-uniform shape: taller and wider at the base, narrower and
 * smaller at the top.
 */
@Environment(EnvType.CLIENT)
public class TitanTortoiseEggRenderer extends class_897<TitanTortoiseEggEntity> {

    /**
     * Public so other code can use the same texture resource; method_3931 returns it for every
     * egg.
     */
    public static final net.minecraft.class_2960 TEXTURE = new net.minecraft.class_2960("quadador", "textures/entity/titan_tortoise_egg.png");

    /**
     * Root part with both boxes, reused for every titan tortoise egg drawn.
     */
    private final class_630 egg;

    public TitanTortoiseEggRenderer(class_5617.class_5618 context) {
        super(context);

        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();

        // Larger main body
        root.method_32117("main", class_5606.method_32108()
            .method_32101(0, 0).method_32097(-6.0F, 0.0F, -6.0F, 12.0F, 14.0F, 12.0F),
            class_5603.field_27701);

        // Smaller, narrower top section
        root.method_32117("top", class_5606.method_32108()
            .method_32101(0, 26).method_32097(-4.5F, 14.0F, -4.5F, 9.0F, 4.0F, 9.0F),
            class_5603.field_27701);

        // The larger boxes need a 64 by 64 texture. The cap's texture offset at row 26 sits below
        // the base's region.
        this.egg = class_5607.method_32110(modelData, 64, 64).method_32109();
    }

    @Override
    public void method_3936(TitanTortoiseEggEntity entity, float yaw, float tickDelta,
                           class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Unlike the smaller eggs, no scale follows, so the 18-unit model keeps its full size.
        matrices.method_22903();

        float wobble = entity.getWobbleAngle(tickDelta);
        // The tilt pivots at the origin, the bottom of the base box.
        matrices.method_22907(class_7833.field_40718.rotationDegrees(wobble));

        class_4588 vertexConsumer = vertexConsumers.getBuffer(
            class_1921.method_23576(this.method_3931(entity)));

        // A white, opaque colour with the default overlay draws the texture unchanged.
        this.egg.method_22699(matrices, vertexConsumer, light,
                              class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);

        // The state is restored before the base call so that the base renderer's drawing is not
        // tilted.
        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public net.minecraft.class_2960 method_3931(TitanTortoiseEggEntity entity) {
        return TEXTURE;
    }
}
