// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** FeatureRendererContext: the renderer a feature belongs to. */
public interface class_3883<T extends class_1297, M extends class_583<T>> {
    /** getTexture */
    class_2960 method_3931(T entity);
}
