// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** VertexConsumerProvider: hands out the consumer for a render layer. */
public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);
}
