// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** RevengeGoal (inert in the stand-in: targets are set with method_5980). */
public class class_1399 extends class_1352 {
    public class_1399(class_1308 mob, Class<?>... noRevengeTypes) {
    }

    @Override
    public boolean method_6264() { return false; }
}
