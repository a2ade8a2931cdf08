// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** DynamicRegistryManager: only passed around (recipe output); it holds nothing here. */
public class class_5455 {
}
