// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** RecipeType: names a kind of recipe. */
public interface class_3956<T> {
    class_3956<class_3861> field_17546 = new class_3956<>() {
        @Override
        public String toString() {
            return "smelting";
        }
    };
}
