// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** OverlayTexture */
public class class_4608 {
    /** DEFAULT_UV: packed overlay coordinates u 0, v 10 (no hurt tint, no white flash). */
    public static final int field_21444 = 10 << 16;
}
