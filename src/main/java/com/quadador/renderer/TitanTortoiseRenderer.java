package com.quadador.renderer;

import com.quadador.entity.TitanTortoiseEntity;

/**
 * Renderer for the Titan Tortoise.
 * Uses a baby model during early growth and the adult model afterwards.
 */
public class TitanTortoiseRenderer
        extends net.minecraft.class_927<TitanTortoiseEntity, net.minecraft.class_583<TitanTortoiseEntity>> {

    /** Base scale multiplier applied to both models */
    private static final float SCALE = 4.0f;

    /**
     * Indexed by the entity's variant. A variant outside 0 to 3 falls back to the first texture.
     */
    private static final net.minecraft.class_2960[] TEXTURES = {
            new net.minecraft.class_2960("quadador", "textures/entity/titan_tortoise_green.png"),
            new net.minecraft.class_2960("quadador", "textures/entity/titan_tortoise_brown.png"),
            new net.minecraft.class_2960("quadador", "textures/entity/titan_tortoise_sandy.png"),
            new net.minecraft.class_2960("quadador", "textures/entity/titan_tortoise_mossy.png")
    };

    private final net.minecraft.class_583<TitanTortoiseEntity> adultModel;
    private final net.minecraft.class_583<TitanTortoiseEntity> babyModel;

    public TitanTortoiseRenderer(net.minecraft.class_5617.class_5618 context) {
        super(context, new com.quadador.model.TitanTortoiseModel<>(
                context.method_32167(com.quadador.model.TitanTortoiseModel.MODEL_LAYER)),
                5.0f); // Shadow radius
        // Keeps the adult model, because method_4042 overwrites field_4737 every time it runs.
        this.adultModel = this.field_4737;
        this.babyModel = new com.quadador.model.BabyTitanTortoiseModel<>(
                context.method_32167(com.quadador.model.BabyTitanTortoiseModel.MODEL_LAYER));

        this.method_4046(new TitanTortoiseModuleFeatureRenderer(this));
    }

    @Override
    protected void method_4042(TitanTortoiseEntity entity,
            net.minecraft.class_4587 matrices,
            float tickDelta) {
        float progress = entity.getGrowthProgress();

        // The model switches at progress 0.5, and the scale jumps there from just under 1.6x
        // (baby) to 2.6x (adult). The shadow radius does not jump; it is 3.5 at that point.
        if (progress < 0.5f) {
            this.field_4737 = this.babyModel;
            // At growth 0.0 scale is 0.8x, at growth 0.5 scale is 1.6x
            float babyScale = SCALE * (0.2f + 0.4f * progress);
            matrices.method_22905(babyScale, babyScale, babyScale);
        } else {
            this.field_4737 = this.adultModel;
            // At growth 0.5 scale is 2.6x, at growth 1.0 scale is 4.0x
            float adultScale = SCALE * (0.3f + 0.7f * progress);
            matrices.method_22905(adultScale, adultScale, adultScale);
        }

        // Shadow radius grows from 2.0 to 5.0 with growth
        this.field_4673 = 2.0F + 3.0F * progress;
    }

    @Override
    public net.minecraft.class_2960 method_3931(TitanTortoiseEntity entity) {
        int variant = entity.getVariant();
        // Negative or too-large variants map to index 0 instead of going out of bounds.
        if (variant < 0 || variant >= TEXTURES.length)
            variant = 0;
        return TEXTURES[variant];
    }
}
