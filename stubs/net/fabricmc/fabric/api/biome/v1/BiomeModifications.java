// Part of the plain stand-in for Fabric Loader / Fabric API (stubs/): not Fabric's code, written from the mod's calls.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1959;
import net.minecraft.class_5321;

/** Keeps the spawn rules it is given; nothing generates a world here, so they are only read back. */
public final class BiomeModifications {
    private static final List<Spawn> SPAWNS = new ArrayList<>();

    private BiomeModifications() {
    }

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 spawnGroup,
            class_1299<?> entityType, int weight, int minGroupSize, int maxGroupSize) {
        Set<class_5321<class_1959>> biomes = selector instanceof BiomeSelectors.ByKey byKey ? byKey.keys() : Set.of();
        SPAWNS.add(new Spawn(selector, biomes, spawnGroup, entityType, weight, minGroupSize, maxGroupSize));
    }

    /** Host hook: the spawn rules added so far, in order. */
    public static List<Spawn> getSpawns() {
        return Collections.unmodifiableList(SPAWNS);
    }

    /** One addSpawn call; biomes are the selector's keys when it was built by BiomeSelectors.includeByKey. */
    public record Spawn(Predicate<BiomeSelectionContext> selector, Set<class_5321<class_1959>> biomes,
            class_1311 group, class_1299<?> type, int weight, int minGroupSize, int maxGroupSize) {
    }
}
