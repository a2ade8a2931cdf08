// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** ModelPartBuilder: collects cuboids, each with the texture offset set before it. */
public class class_5606 {
    /** One box as given: texture offset, corner, size (model pixels), growth and mirror flag. */
    static final class CuboidSpec {
        final int u, v;
        final float x, y, z;
        final float sizeX, sizeY, sizeZ;
        final class_5605 dilation;
        final boolean mirror;

        CuboidSpec(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ,
                   class_5605 dilation, boolean mirror) {
            this.u = u;
            this.v = v;
            this.x = x;
            this.y = y;
            this.z = z;
            this.sizeX = sizeX;
            this.sizeY = sizeY;
            this.sizeZ = sizeZ;
            this.dilation = dilation;
            this.mirror = mirror;
        }
    }

    final List<CuboidSpec> cuboids = new ArrayList<>();
    private int u;
    private int v;

    /** create */
    public static class_5606 method_32108() {
        return new class_5606();
    }

    /** uv */
    public class_5606 method_32101(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    /** cuboid */
    public class_5606 method_32097(float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
        return add(x, y, z, sizeX, sizeY, sizeZ, class_5605.NONE, false);
    }

    /** cuboid with dilation */
    public class_5606 method_32098(float x, float y, float z, float sizeX, float sizeY, float sizeZ, class_5605 dilation) {
        return add(x, y, z, sizeX, sizeY, sizeZ, dilation, false);
    }

    /** cuboid with mirror flag */
    public class_5606 method_32100(float x, float y, float z, float sizeX, float sizeY, float sizeZ, boolean mirror) {
        return add(x, y, z, sizeX, sizeY, sizeZ, class_5605.NONE, mirror);
    }

    private class_5606 add(float x, float y, float z, float sizeX, float sizeY, float sizeZ, class_5605 dilation, boolean mirror) {
        cuboids.add(new CuboidSpec(u, v, x, y, z, sizeX, sizeY, sizeZ, dilation, mirror));
        return this;
    }
}
