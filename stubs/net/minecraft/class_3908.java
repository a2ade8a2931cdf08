// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** NamedScreenHandlerFactory: a screen handler factory with the screen's title. */
public interface class_3908 extends class_1270 {
    class_2561 method_5476();
}
