// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** StatusEffect: identified by its name. */
public class class_1291 {
    private final String name;

    public class_1291(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
