// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

// The vanilla blocks the mod and the host name.
public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 field_10034 = new class_2248("chest");
    public static final class_2248 field_9980 = new class_2248("crafting_table");
    public static final class_2248 field_10181 = new class_3865("furnace");
    public static final class_2248 field_10069 = new class_2244("red_bed");
}
