// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** ScreenHandlerContext: the world and block position a screen was opened at. */
public interface class_3914 {
    class_1937 world();

    class_2338 pos();

    static class_3914 method_17392(class_1937 world, class_2338 pos) {
        return new class_3914() {
            @Override
            public class_1937 world() {
                return world;
            }

            @Override
            public class_2338 pos() {
                return pos;
            }
        };
    }
}
