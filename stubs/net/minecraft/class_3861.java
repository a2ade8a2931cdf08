// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** SmeltingRecipe: one input item (furnace slot 0) cooks into an output stack in cookTime ticks. */
public class class_3861 {
    private final class_1792 input;
    private final class_1799 output;
    private final int cookTime;

    public class_3861(class_1792 input, class_1799 output, int cookTime) {
        this.input = input;
        this.output = output;
        this.cookTime = cookTime;
    }

    /** matches: the inventory's first slot holds the input item. */
    public boolean method_8115(class_1263 inventory, class_1937 world) {
        return inventory.method_5439() > 0 && inventory.method_5438(0).method_31574(input);
    }

    /** getOutput: a fresh copy each time. */
    public class_1799 method_8110(class_5455 registryManager) {
        return output.method_7972();
    }

    public int method_8167() {
        return cookTime;
    }
}
