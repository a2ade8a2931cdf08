// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** ScreenHandlerFactory: builds the screen handler for a player opening a screen. */
@FunctionalInterface
public interface class_1270 {
    class_1703 method_17357(int syncId, class_1661 playerInventory, class_1657 player);
}
