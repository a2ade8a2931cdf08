// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** TrackOwnerAttackerGoal (inert in the stand-in). */
public class class_1403 extends class_1352 {
    public class_1403(class_1321 tameable) {
    }

    @Override
    public boolean method_6264() { return false; }
}
