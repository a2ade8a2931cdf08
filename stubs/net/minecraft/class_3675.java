// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** InputUtil */
public class class_3675 {
    /** Type: what a key code counts in. */
    public enum class_307 {
        /** KEYSYM: keyboard key codes (GLFW). */
        field_1668
    }
}
