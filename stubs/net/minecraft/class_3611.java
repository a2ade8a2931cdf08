// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.Set;

public class class_3611 {
    private final class_2960 id;
    final Set<class_6862<class_3611>> tags;

    // Host constructor: a fluid named by its id, in the given tags.
    @SafeVarargs
    public class_3611(class_2960 id, class_6862<class_3611>... tags) {
        this.id = id;
        this.tags = Set.of(tags);
    }

    @Override
    public String toString() {
        return "Fluid[" + id + "]";
    }
}
