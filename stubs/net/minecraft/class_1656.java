// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** PlayerAbilities: only the creative flag is used. */
public class class_1656 {
    public boolean field_7477;
}
