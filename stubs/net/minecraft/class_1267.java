// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

public enum class_1267 {
    field_5801,
    field_5805,
    field_5802,
    field_5807;
}
