// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** ClientWorld: the client side's world (field_9236 true). */
public class class_638 extends class_1937 {
    /** Host constructor: an empty client world of the overworld. */
    public class_638() {
        super(true, field_25179);
    }
}
