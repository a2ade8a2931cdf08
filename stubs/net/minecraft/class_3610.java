// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

public class class_3610 {
    private final class_3611 fluid;

    // Host constructor: the state of the given fluid.
    public class_3610(class_3611 fluid) {
        this.fluid = fluid;
    }

    public boolean method_15767(class_6862<class_3611> tag) {
        return fluid.tags.contains(tag);
    }
}
