// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Quaternionf;

/** MobEntityRenderer: draws a mob through its model and then its features. */
public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    /** model */
    protected M field_4737;
    private final List<class_3887<T, M>> features = new ArrayList<>();

    public class_927(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.field_4737 = model;
        this.field_4673 = shadowRadius;
    }

    /** addFeature */
    protected final boolean method_4046(class_3887<T, M> feature) {
        return features.add(feature);
    }

    /** scale: no extra scale by default. */
    protected void method_4042(T entity, class_4587 matrices, float tickDelta) {
    }

    /**
     * render: turns the model to the body yaw and stands it up (model space has y down, feet at 24 pixels),
     * applies the renderer's scale, poses the model from the entity, draws it with the entity's texture and
     * then each feature, all inside one push/pop.
     */
    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices,
                            class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        float bodyYaw = entity.field_6283;
        float headYaw = wrapDegrees(entity.field_6241 - bodyYaw);
        float headPitch = entity.method_36455();
        float animationProgress = entity.field_6012 + tickDelta;
        class_243 velocity = entity.method_18798();
        float speed = (float) Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350);
        float limbDistance = Math.min(1.0F, speed * 4.0F);
        float limbAngle = animationProgress * limbDistance;

        matrices.method_22907(new Quaternionf().rotationY((float) Math.toRadians(180.0F - bodyYaw)));
        matrices.method_22905(-1.0F, -1.0F, 1.0F);
        method_4042(entity, matrices, tickDelta);
        matrices.method_46416(0.0F, -1.5F, 0.0F);

        M model = field_4737;
        model.method_2819(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
        class_4588 consumer = vertexConsumers.getBuffer(class_1921.method_23576(method_3931(entity)));
        model.method_2828(matrices, consumer, light, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
        for (class_3887<T, M> feature : features) {
            feature.method_4199(matrices, vertexConsumers, light, entity, limbAngle, limbDistance, tickDelta,
                    animationProgress, headYaw, headPitch);
        }
        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    private static float wrapDegrees(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) wrapped -= 360.0F;
        if (wrapped < -180.0F) wrapped += 360.0F;
        return wrapped;
    }

    // Host hooks.
    public M getModel() {
        return field_4737;
    }

}
