// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** TemptGoal (inert in the stand-in). */
public class class_1391 extends class_1352 {
    public class_1391(class_1308 mob, double speed, class_1856 food, boolean canBeScared) {
    }

    @Override
    public boolean method_6264() { return false; }
}
