/*
 * Renders the tamed magma skink by swapping between adult and baby models on growth progress.
 * Every scale is multiplied by a base factor of 2.0. Each frame method_4042 sets the active model,
 * scales the matrix and sets the shadow radius from progress. The texture is the wild skink's
 * constant, so tamed and wild skinks share one texture.
 */
package com.quadador.renderer;

import com.quadador.entity.MagmaSkinkEntity;
import com.quadador.entity.TamedMagmaSkinkEntity;
import com.quadador.model.BabyMagmaSkinkModel;
import com.quadador.model.TamedMagmaSkinkModel;

import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_927;

/**
 * Renderer for the Tamed Magma Skink entity.
 * Scales with growth on top of a base scale of 2.0.
 */
public class TamedMagmaSkinkRenderer extends class_927<TamedMagmaSkinkEntity, class_583<TamedMagmaSkinkEntity>> {

    /**
     * Multiplier applied in both branches, so baby and adult sizes are both doubled relative to
     * their raw factors.
     */
    private static final float ADULT_SCALE = 2.0F;

    private final class_583<TamedMagmaSkinkEntity> adultModel;
    private final class_583<TamedMagmaSkinkEntity> babyModel;

    public TamedMagmaSkinkRenderer(class_5617.class_5618 context) {
        super(context, new TamedMagmaSkinkModel(context.method_32167(TamedMagmaSkinkModel.MODEL_LAYER)), 0.9F);
        // The constructor's model is kept as the adult model so the adult branch can restore it.
        this.adultModel = this.field_4737;
        this.babyModel = new BabyMagmaSkinkModel(context.method_32167(BabyMagmaSkinkModel.MODEL_LAYER));
    }

    @Override
    protected void method_4042(TamedMagmaSkinkEntity skink, class_4587 matrixStack, float partialTickTime) {
        if (skink.getGrowthProgress() < 0.5f) {
            this.field_4737 = this.babyModel;
            // The raw factor 0.3 plus 0.4 times progress is doubled. Progress 0 gives 0.6,
            // progress 0.25 gives 0.8, and values just below 0.5 approach 1.0.
            float babyScale = ADULT_SCALE * (0.3f + (skink.getGrowthProgress() * 0.4f));
            matrixStack.method_22905(babyScale, babyScale, babyScale);
        } else {
            this.field_4737 = this.adultModel;
            // Adult size is twice the growth scale, so a growth scale of 1.2 draws at 2.4.
            float scale = ADULT_SCALE * skink.getGrowthScale();
            matrixStack.method_22905(scale, scale, scale);
        }
        // The shadow rises from 0.4 at progress 0 to 0.9 at progress 1.
        this.field_4673 = 0.4F + (0.5F * skink.getGrowthProgress());
    }

    @Override
    public net.minecraft.class_2960 method_3931(TamedMagmaSkinkEntity entity) {
        return MagmaSkinkEntity.TEXTURE;
    }
}
