// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

/** Tameable: an owner UUID, the entity's world view and the owner lookup. */
public interface class_6025 {
    @Nullable UUID method_6139();

    class_1924 method_48926();

    @Nullable class_1309 method_35057();
}
