// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** LookControl: records the entity the mob was told to look at. */
public class class_1333 {
    @Nullable private class_1297 lookTarget;

    public class_1333(class_1308 mob) {
    }

    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
        this.lookTarget = entity;
    }

    /** Host: the entity last looked at. */
    @Nullable public class_1297 getLookTarget() { return lookTarget; }
}
