// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** LookControl: the stand-in turns no heads. */
public class class_1333 {
    public class_1333(class_1308 mob) {
    }

    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
    }

}
