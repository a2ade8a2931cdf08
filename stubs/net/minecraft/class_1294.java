// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** StatusEffects the mod names. Fire resistance keeps fire damage off (see class_1309.method_5643). */
public class class_1294 {
    public static final class_1291 field_5909 = new class_1291("slowness");
    public static final class_1291 field_5905 = new class_1291("invisibility");
    public static final class_1291 field_5918 = new class_1291("fire_resistance");
}
