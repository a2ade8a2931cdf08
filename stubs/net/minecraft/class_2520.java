// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

public interface class_2520 {
    // Type ids as the game numbers them: 1 byte, 2 short, 3 int, 8 string, 9 list, 10 compound, 11 int array.
    byte method_10711();
}
