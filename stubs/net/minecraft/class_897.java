// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** EntityRenderer */
public abstract class class_897<T extends class_1297> {
    /** shadowRadius */
    protected float field_4673;

    protected class_897(class_5617.class_5618 context) {
    }

    /** render: the base draws only a name tag, and the stand-in has none. */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices,
                            class_4597 vertexConsumers, int light) {
    }

    /** getTexture */
    public abstract class_2960 method_3931(T entity);

}
