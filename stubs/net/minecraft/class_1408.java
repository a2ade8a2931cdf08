// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** EntityNavigation: no pathfinding; it records the entity it was sent to and the speed, until stopped. */
public class class_1408 {
    @Nullable private class_1297 targetEntity;
    private double speed;

    public class_1408(class_1308 mob) {
    }

    public boolean method_6335(class_1297 entity, double speed) {
        this.targetEntity = entity;
        this.speed = speed;
        return true;
    }

    public void method_6340() {
        this.targetEntity = null;
        this.speed = 0.0;
    }

    /** Host: the entity the mob was last sent to, or null once stopped. */
    @Nullable public class_1297 getTargetEntity() { return targetEntity; }
    public double getSpeed() { return speed; }
    public boolean isIdle() { return targetEntity == null; }
}
