// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

public interface class_2561 {
    String getString();

    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    // No language files here: a translatable text reads as its key.
    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }
}
