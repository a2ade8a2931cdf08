// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

/** ServerWorld: the server side's world (field_9236 false). */
public class class_3218 extends class_1937 implements class_5425 {
    /** Host constructor: an empty overworld. */
    public class_3218() {
        super(false, field_25179);
    }

    /** getEntity by UUID. */
    @Nullable
    public class_1297 method_14190(UUID uuid) {
        return entityByUuid(uuid);
    }

    /** spawnParticles: recorded once per call; returns the count asked for. */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
            double deltaX, double deltaY, double deltaZ, double speed) {
        particles.add(String.valueOf(particle));
        return count;
    }
}
