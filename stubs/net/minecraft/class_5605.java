// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** Dilation: how far a cuboid grows on each side, per axis, without changing its UV layout. */
public class class_5605 {
    static final class_5605 NONE = new class_5605(0.0F);

    final float x;
    final float y;
    final float z;

    public class_5605(float radius) {
        this(radius, radius, radius);
    }

    public class_5605(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
