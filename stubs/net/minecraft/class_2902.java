// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** Heightmap: only its types are used; the world answers the top of a column (class_1937.method_8624). */
public class class_2902 {
    public enum class_2903 {
        field_13203,
        field_13197
    }
}
