// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** EntityDimensions: width and height, and whether the size is fixed or changes with scale. */
public class class_4048 {
    public final float width;
    public final float field_18068;
    public final boolean fixed;

    private class_4048(float width, float height, boolean fixed) {
        this.width = width;
        this.field_18068 = height;
        this.fixed = fixed;
    }

    public static class_4048 method_18384(float width, float height) { return new class_4048(width, height, false); }
    public static class_4048 method_18385(float width, float height) { return new class_4048(width, height, true); }

    /** The box of this size standing at pos: centred on x and z, from y up to y + height. */
    public class_238 method_30757(class_243 pos) {
        double half = width / 2.0;
        return new class_238(pos.field_1352 - half, pos.field_1351, pos.field_1350 - half,
                pos.field_1352 + half, pos.field_1351 + field_18068, pos.field_1350 + half);
    }
}
