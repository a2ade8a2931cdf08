/*
 * Renders the tamed chameleon by switching between an adult and a baby model, both kept in fields.
 * On each frame method_4042 picks one of them by growth progress and scales it, then sets the
 * shadow from the growth scale. The chosen model stays in the renderer's model field until the
 * next call replaces it, so both branches must assign it. Textures come from the entity's variant.
 */
package com.quadador.renderer;

import com.quadador.entity.TamedChameleonEntity;
import com.quadador.model.BabyChameleonModel;
import com.quadador.model.TamedChameleonModel;

import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_927;

/**
 * Renderer for the Tamed Chameleon entity.
 * Uses the baby model and a reduced scale below half growth, the adult model
 * and the growth scale above it. Uses variant-specific textures.
 */
public class TamedChameleonRenderer extends class_927<TamedChameleonEntity, class_583<TamedChameleonEntity>> {

    private final class_583<TamedChameleonEntity> adultModel;
    private final class_583<TamedChameleonEntity> babyModel;

    public TamedChameleonRenderer(class_5617.class_5618 context) {
        super(context, new TamedChameleonModel(context.method_32167(TamedChameleonModel.MODEL_LAYER)), 1.2F);
        // The model passed to the base constructor is captured as the adult model before any swap,
        // so it can be restored later.
        this.adultModel = this.field_4737;
        this.babyModel = new BabyChameleonModel(context.method_32167(BabyChameleonModel.MODEL_LAYER));
    }

    @Override
    public net.minecraft.class_2960 method_3931(TamedChameleonEntity entity) {
        return entity.getVariantTexture();
    }

    @Override
    protected void method_4042(TamedChameleonEntity chameleon, class_4587 matrixStack, float partialTickTime) {
        // Below 0.5 progress the baby model is used. For example, progress 0 gives a scale of 0.4
        // and progress 0.25 gives 0.55, approaching 0.7 just under 0.5, after which the adult
        // branch uses getGrowthScale instead.
        if (chameleon.getGrowthProgress() < 0.5f) {
            this.field_4737 = this.babyModel;
            float babyScale = 0.4f + (chameleon.getGrowthProgress() * 0.6f);
            matrixStack.method_22905(babyScale, babyScale, babyScale);
        } else {
            // Resetting to the adult model here is needed because a previous chameleon drawn by
            // this same renderer may have left the baby model in place.
            this.field_4737 = this.adultModel;
            float scale = chameleon.getGrowthScale();
            matrixStack.method_22905(scale, scale, scale);
        }

        // Shadow grows with the chameleon
        this.field_4673 = 1.2f * (chameleon.getGrowthScale() / 3.0f);
        super.method_4042(chameleon, matrixStack, partialTickTime);
    }
}
