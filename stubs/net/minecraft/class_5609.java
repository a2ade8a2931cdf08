// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** ModelData: holds the root node of a model description. */
public class class_5609 {
    private final class_5610 root = new class_5610(new class_5606(), class_5603.field_27701);

    /** getRoot */
    public class_5610 method_32111() {
        return root;
    }
}
