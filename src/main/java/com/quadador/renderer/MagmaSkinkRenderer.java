/*
 * Renders the wild magma skink with its registered layer model, enlarged 2.3 times, with a shadow
 * radius of 1.0 and a single texture defined on the entity class.
 */
package com.quadador.renderer;

import com.quadador.entity.MagmaSkinkEntity;
import com.quadador.model.MagmaSkinkModel;

import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

/**
 * Renderer for the Magma Skink entity.
 * Scales the model 2.3x.
 */
public class MagmaSkinkRenderer extends class_927<MagmaSkinkEntity, MagmaSkinkModel> {
    /**
     * Fixed enlargement applied on every frame; it does not depend on entity state.
     */
    private static final float SCALE = 2.3F;

    public MagmaSkinkRenderer(class_5617.class_5618 context) {
        // The shadow radius of 1.0 is independent of SCALE.
        super(context, new MagmaSkinkModel(context.method_32167(MagmaSkinkModel.MODEL_LAYER)), 1.0F);
    }

    @Override
    protected void method_4042(MagmaSkinkEntity entity, class_4587 matrices, float tickDelta) {
        matrices.method_22905(SCALE, SCALE, SCALE);
    }

    @Override
    public net.minecraft.class_2960 method_3931(MagmaSkinkEntity entity) {
        return MagmaSkinkEntity.TEXTURE;
    }
}
