// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** MeleeAttackGoal (inert in the stand-in: attacks are driven by calling method_6121). */
public class class_1366 extends class_1352 {
    public class_1366(class_1308 mob, double speed, boolean pauseWhenMobIdle) {
    }

    @Override
    public boolean method_6264() { return false; }
}
