// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** Inventory: numbered stack slots. */
public interface class_1263 {
    int method_5439();

    class_1799 method_5438(int slot);

    class_1799 method_5434(int slot, int amount);

    class_1799 method_5441(int slot);

    void method_5447(int slot, class_1799 stack);

    default boolean method_5443(class_1657 player) {
        return true;
    }

    default void method_5431() {
    }
}
