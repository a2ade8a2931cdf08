// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** Unit: the one value of a result that carries nothing (the right side of a successful trySleep). */
public enum class_3902 {
    field_17274
}
