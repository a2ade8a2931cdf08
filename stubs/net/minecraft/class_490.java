// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

import org.joml.Quaternionf;

/** InventoryScreen */
public class class_490 {
    private static final int FULL_BRIGHT = 0xF000F0;

    /**
     * drawEntity: draws the entity through its registered renderer at (x, y) of the screen, size pixels a block,
     * turned by rotation, into a fresh recording provider that the context keeps.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void method_48472(class_332 context, int x, int y, int size, Quaternionf rotation,
                                    Quaternionf cameraRotation, class_1309 entity) {
        class_4587 matrices = new class_4587();
        matrices.method_46416(x, y, 50.0F);
        matrices.method_22905(size, size, -size);
        matrices.method_22907(rotation);
        RecordingVertexConsumerProvider output = new RecordingVertexConsumerProvider();
        class_897 renderer = EntityRendererRegistry.getRenderer((class_1299) entity.method_5864());
        if (renderer != null) {
            renderer.method_3936(entity, 0.0F, 1.0F, matrices, output, FULL_BRIGHT);
        }
        context.entities.add(new class_332.DrawnEntity(entity, x, y, size, output));
    }
}
