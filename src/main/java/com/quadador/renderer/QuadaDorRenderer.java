/*
 * Renders the mob with its model at triple size and a texture chosen per entity by its variant.
 */
package com.quadador.renderer;

import com.quadador.entity.QuadaDorEntity;
import com.quadador.model.QuadaDorModel;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class QuadaDorRenderer extends class_927<QuadaDorEntity, QuadaDorModel> {

    /**
     * Applied equally on all three axes, so proportions stay as defined in QuadaDorModel, just
     * three times larger.
     */
    private static final float SCALE = 3.0f;

    public QuadaDorRenderer(class_5617.class_5618 context) {
        // The last argument, 3.5, is the shadow radius passed to the parent renderer.
        super(context, new QuadaDorModel(context.method_32167(QuadaDorModel.MODEL_LAYER)), 3.5f);
    }

    @Override
    protected void method_4042(QuadaDorEntity entity, class_4587 matrices, float tickDelta) {
        // Scales the matrix stack in place, with no push or pop of its own.
        matrices.method_22905(SCALE, SCALE, SCALE);
    }

    @Override
    public class_2960 method_3931(QuadaDorEntity entity) {
        // The texture is looked up on every render call, so a change of variant shows on the next
        // frame.
        return entity.getVariantTexture();
    }
}
