// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** EntityPose: the stand-in's entities always stand. */
public enum class_4050 {
    STANDING
}
