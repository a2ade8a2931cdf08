// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

public class class_3414 {
    private final class_2960 id;

    // Host constructor: a sound event named by its id.
    public class_3414(class_2960 id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "SoundEvent[" + id + "]";
    }
}
