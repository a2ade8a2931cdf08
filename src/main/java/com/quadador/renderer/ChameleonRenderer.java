/*
 * Renders the wild chameleon with a shared model from its registered layer, enlarged threefold,
 * with a shadow radius of 3.5 passed to the base renderer. The texture is picked per entity from
 * five fixed resources by its colour variant number.
 */
package com.quadador.renderer;

import com.quadador.entity.ChameleonEntity;
import com.quadador.model.ChameleonModel;

import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

/**
 * Renderer for the Chameleon entity, with color variant textures.
 */
public class ChameleonRenderer extends class_927<ChameleonEntity, ChameleonModel<ChameleonEntity>> {
    /**
     * Uniform factor applied in method_4042 on every frame, so the model draws three times its
     * layer size.
     */
    private static final float SCALE = 3.0F;

    private static final net.minecraft.class_2960 JUNGLE_TEXTURE = new net.minecraft.class_2960("quadador", "textures/entity/chameleon_jungle.png");
    private static final net.minecraft.class_2960 DESERT_TEXTURE = new net.minecraft.class_2960("quadador", "textures/entity/chameleon_desert.png");
    private static final net.minecraft.class_2960 FOREST_TEXTURE = new net.minecraft.class_2960("quadador", "textures/entity/chameleon_forest.png");
    private static final net.minecraft.class_2960 VOLCANIC_TEXTURE = new net.minecraft.class_2960("quadador", "textures/entity/chameleon_volcanic.png");
    private static final net.minecraft.class_2960 RAINBOW_TEXTURE = new net.minecraft.class_2960("quadador", "textures/entity/chameleon_rainbow.png");

    public ChameleonRenderer(class_5617.class_5618 context) {
        // The 3.5 is the shadow size handed to the base renderer and is not tied to SCALE.
        super(context, new ChameleonModel<>(context.method_32167(ChameleonModel.MODEL_LAYER)), 3.5F);
    }

    @Override
    protected void method_4042(ChameleonEntity entity, class_4587 matrices, float tickDelta) {
        matrices.method_22905(SCALE, SCALE, SCALE);
    }

    @Override
    public net.minecraft.class_2960 method_3931(ChameleonEntity entity) {
        // Variants 1 to 4 map to desert, forest, volcanic and rainbow. Variant 0 and any other
        // value, including negative or out-of-range numbers, fall through to the jungle texture,
        // so an unknown variant still renders instead of failing.
        return switch (entity.getColorVariant()) {
            case 1 -> DESERT_TEXTURE;
            case 2 -> FOREST_TEXTURE;
            case 3 -> VOLCANIC_TEXTURE;
            case 4 -> RAINBOW_TEXTURE;
            default -> JUNGLE_TEXTURE;
        };
    }
}
