/*
 * Renders the tamed iguana by choosing an adult or a baby model on each frame from growth
 * progress. It scales the matrix to match and sizes the shadow linearly with progress. Both models
 * live in fields and the active one is written into the shared model field on every call. Textures
 * follow the entity's variant.
 */
package com.quadador.renderer;

import com.quadador.entity.TamedIguanaEntity;
import com.quadador.model.BabyIguanaModel;
import com.quadador.model.TamedIguanaModel;

import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_927;

/**
 * Renderer for the Tamed Iguana entity.
 * Uses the baby model and a reduced scale below half growth, the adult model
 * and the growth scale above it. Uses variant-specific textures.
 */
public class TamedIguanaRenderer extends class_927<TamedIguanaEntity, class_583<TamedIguanaEntity>> {

    private final class_583<TamedIguanaEntity> adultModel;
    private final class_583<TamedIguanaEntity> babyModel;

    public TamedIguanaRenderer(class_5617.class_5618 context) {
        super(context, new TamedIguanaModel(context.method_32167(TamedIguanaModel.MODEL_LAYER)), 0.5F);
        // The adult model is taken from the base field right after construction, before any call
        // can replace it.
        this.adultModel = this.field_4737;
        this.babyModel = new BabyIguanaModel(context.method_32167(BabyIguanaModel.MODEL_LAYER));
    }

    @Override
    protected void method_4042(TamedIguanaEntity iguana, class_4587 matrixStack, float partialTickTime) {
        // Progress 0 gives a baby scale of 0.4, and progress 0.3 gives 0.58. From 0.5 upward the
        // scale comes from getGrowthScale instead.
        if (iguana.getGrowthProgress() < 0.5f) {
            this.field_4737 = this.babyModel;
            float babyScale = 0.4f + (iguana.getGrowthProgress() * 0.6f);
            matrixStack.method_22905(babyScale, babyScale, babyScale);
        } else {
            // Both branches set the model field, so the result does not depend on which iguana was
            // drawn previously.
            this.field_4737 = this.adultModel;
            float scale = iguana.getGrowthScale();
            matrixStack.method_22905(scale, scale, scale);
        }
        // The shadow runs from 0.3 to 0.7 over the growth range, for example 0.42 at progress 0.3.
        this.field_4673 = 0.3F + (0.4F * iguana.getGrowthProgress());
    }

    @Override
    public net.minecraft.class_2960 method_3931(TamedIguanaEntity entity) {
        return entity.getVariantTexture();
    }
}
