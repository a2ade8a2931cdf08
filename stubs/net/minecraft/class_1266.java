// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

public class class_1266 {
    private final class_1267 difficulty;

    // Host constructor: the local difficulty of a place in a world of the given difficulty.
    public class_1266(class_1267 difficulty) {
        this.difficulty = difficulty;
    }
}
