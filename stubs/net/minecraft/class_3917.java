// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** ScreenHandlerType: names which kind of screen a handler is for. */
public class class_3917<T extends class_1703> {
    public static final class_3917<class_1707> field_18664 = new class_3917<>("generic_9x1");
    public static final class_3917<class_1707> field_17327 = new class_3917<>("generic_9x6");

    private final String name;

    private class_3917(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
