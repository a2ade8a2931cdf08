// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** TrackedDataHandlerRegistry: the handlers the mod uses. */
public class class_2943 {
    public static final class_2941<Boolean> field_13323 = new class_2941<>();
    public static final class_2941<Integer> field_13327 = new class_2941<>();
}
