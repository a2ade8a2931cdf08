// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** ServerPlayerEntity: the server's player, with its connection and spawn point. */
public class class_3222 extends class_1657 {
    /** networkHandler: set when the player's connection is made (MinecraftServer.join). */
    @Nullable
    public class_3244 field_13987;

    @Nullable
    private class_5321<class_1937> spawnDimension;
    @Nullable
    private class_2338 spawnPos;

    /** Host constructor. */
    public class_3222(class_3218 world, String name) {
        super(world, name);
    }

    /** setSpawnPoint: a null position clears it; sendMessage says so when the point changes. */
    public void method_26284(class_5321<class_1937> dimension, @Nullable class_2338 pos, float angle, boolean forced,
            boolean sendMessage) {
        if (pos == null) {
            spawnDimension = null;
            spawnPos = null;
            return;
        }
        if (sendMessage && !(pos.equals(spawnPos) && dimension.equals(spawnDimension))) {
            method_7353(class_2561.method_43470("Respawn point set"), false);
        }
        spawnDimension = dimension;
        spawnPos = pos;
    }

    /** Host getters of the spawn point (null position when none is set). */
    @Nullable
    public class_2338 getSpawnPointPosition() {
        return spawnPos;
    }

}
