/*
 * Renders the frost cobra with its registered layer model, enlarged 2.5 times, with a shadow
 * radius of 2.5, always using the single texture defined on the entity class.
 */
package com.quadador.renderer;

import com.quadador.entity.FrostCobraEntity;
import com.quadador.model.FrostCobraModel;

import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

/**
 * Renderer for the Frost Cobra entity.
 * Scales the model 2.5x.
 */
public class FrostCobraRenderer extends class_927<FrostCobraEntity, FrostCobraModel> {
    private static final float SCALE = 2.5F;

    public FrostCobraRenderer(class_5617.class_5618 context) {
        // The 2.5 here is the shadow size. It only matches SCALE by value, so changing one does
        // not change the other.
        super(context, new FrostCobraModel(context.method_32167(FrostCobraModel.MODEL_LAYER)), 2.5F);
    }

    @Override
    protected void method_4042(FrostCobraEntity entity, class_4587 matrices, float tickDelta) {
        // This is called on every frame and applies the fixed factor without reading any entity
        // state.
        matrices.method_22905(SCALE, SCALE, SCALE);
    }

    @Override
    public net.minecraft.class_2960 method_3931(FrostCobraEntity entity) {
        return FrostCobraEntity.TEXTURE;
    }
}
