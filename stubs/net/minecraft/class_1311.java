// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** SpawnGroup. */
public enum class_1311 {
    field_6302("monster"), field_6294("creature"), field_17715("misc");

    private final String name;

    class_1311(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
