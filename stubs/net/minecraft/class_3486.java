// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

public class class_3486 {
    public static final class_6862<class_3611> field_15518 = new class_6862<>(new class_2960("minecraft", "lava"));
}
