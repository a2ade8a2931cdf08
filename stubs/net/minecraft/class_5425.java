// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** ServerWorldAccess: what spawn rules and initialize are given; the server world is one. */
public interface class_5425 extends class_1924 {
    class_1267 method_8407();

    class_6880<class_1959> method_23753(class_2338 pos);
}
