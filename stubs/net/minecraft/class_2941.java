// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** TrackedDataHandler: one instance per value type (see class_2943). */
public class class_2941<T> {
}
