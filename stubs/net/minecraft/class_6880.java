// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    Optional<class_5321<T>> method_40230();

    // Host hook: an entry of a registered value under its key.
    static <T> class_6880<T> of(class_5321<T> key, T value) {
        return () -> Optional.of(key);
    }
}
