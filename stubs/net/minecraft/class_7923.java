// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>(new class_2960("minecraft", "air"));
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(null);
}
