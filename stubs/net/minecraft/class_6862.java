// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

public final class class_6862<T> {
    private final class_2960 id;

    // Host constructor: a tag named by its id.
    public class_6862(class_2960 id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_6862<?> t && t.id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "TagKey[" + id + "]";
    }
}
