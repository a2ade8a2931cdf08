// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

public class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null);

    private final Boolean italic;

    private class_2583(Boolean italic) {
        this.italic = italic;
    }

    public class_2583 method_10978(Boolean italic) {
        return new class_2583(italic);
    }
}
