// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** SpawnReason: the reasons the stand-in passes (field_16465 is the spawn egg). */
public enum class_3730 {
    field_16465
}
