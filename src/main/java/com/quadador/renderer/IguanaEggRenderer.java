/*
 * Draws the egg entity as a stacked four-box model that is built once in the constructor. On each
 * frame it shrinks the model, tilts it by the entity's wobble angle and draws it with the fixed
 * egg texture. The one model part is shared by every egg this renderer draws, and the only per-egg
 * value read is the wobble angle.
 */
package com.quadador.renderer;

import com.quadador.entity.IguanaEggEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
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

public class IguanaEggRenderer extends class_897<IguanaEggEntity> {

    private final class_630 egg;

    public IguanaEggRenderer(class_5617.class_5618 context) {
        super(context);
        // The boxes stack along y without overlap: bottom 0–3, middle 3–8, upper 8–12 and tip
        // 12–14, with widths 6, 8, 6 and 4 centred on the axis, so the shape is widest in the
        // middle and narrows to a tip.
        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();
        root.method_32117("bottom",
            class_5606.method_32108().method_32101(0, 10).method_32097(-3F, 0F, -3F, 6, 3, 6),
            class_5603.field_27701);
        root.method_32117("middle",
            class_5606.method_32108().method_32101(0, 2).method_32097(-4F, 3F, -4F, 8, 5, 8),
            class_5603.field_27701);
        root.method_32117("upper",
            class_5606.method_32108().method_32101(2, 0).method_32097(-3F, 8F, -3F, 6, 4, 6),
            class_5603.field_27701);
        root.method_32117("tip",
            class_5606.method_32108().method_32101(4, 0).method_32097(-2F, 12F, -2F, 4, 2, 4),
            class_5603.field_27701);
        // The model is baked against a 32×32 texture sheet, so the UV offsets above must stay
        // inside that size.
        this.egg = class_5607.method_32110(modelData, 32, 32).method_32109();
    }

    @Override
    public void method_3936(IguanaEggEntity entity, float yaw, float tickDelta, class_4587 matrices,
            class_4597 vertexConsumers, int light) {
        // The push keeps the scale and rotation on the egg alone, and the pop undoes them before
        // the parent render call.
        matrices.method_22903();
        // At 0.35, the 14-unit-tall stack becomes about 4.9 units tall.
        matrices.method_22905(0.35f, 0.35f, 0.35f);

        float wobble = entity.getWobbleAngle(tickDelta);
        matrices.method_22907(class_7833.field_40718.rotationDegrees(wobble));

        class_4588 consumer = vertexConsumers.getBuffer(
            class_1921.method_23576(this.method_3931(entity)));
        this.egg.method_22699(matrices, consumer, light, class_4608.field_21444, 1f, 1f, 1f, 1f);

        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public class_2960 method_3931(IguanaEggEntity entity) {
        return IguanaEggEntity.TEXTURE;
    }
}
