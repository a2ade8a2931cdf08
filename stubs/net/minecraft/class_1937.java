// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

/**
 * World: an entity store, block states per position (air unless set), one biome key, time,
 * difficulty, and lists recording the sounds and particles played in it.
 */
public abstract class class_1937 implements class_1924 {
    /** OVERWORLD: the key of the stand-in's only dimension. */
    public static final class_5321<class_1937> field_25179 =
            class_5321.of(new class_2960("minecraft", "dimension"), new class_2960("minecraft", "overworld"));
    public final boolean field_9236;
    public final class_5819 field_9229 = class_5819.method_43047();
    /** Host: the sounds played, each as the sound event's toString(). */
    public final List<String> sounds = new ArrayList<>();
    /** Host: the particles added or spawned, each as the particle effect's toString(), one entry per call. */
    public final List<String> particles = new ArrayList<>();

    private final class_5321<class_1937> registryKey;
    private final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_1863 recipeManager = new class_1863();
    private final class_5455 registryManager = new class_5455();
    private final class_8109 damageSources;
    private class_5321<class_1959> biome = class_1972.field_9451;
    private class_1267 difficulty = class_1267.field_5802;
    private long time;

    protected class_1937(boolean isClient, class_5321<class_1937> registryKey) {
        this.field_9236 = isClient;
        this.registryKey = registryKey;
        this.damageSources = new class_8109();
    }

    // ---- entities ----

    /** spawnEntity: adds the entity (once) and returns true. */
    public boolean method_8649(class_1297 entity) {
        if (entity.method_31481() || entities.contains(entity)) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    /** Host hook: a copy of the live (not removed) entities, in the order they were added. */
    public List<class_1297> entities() {
        List<class_1297> live = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (!entity.method_31481()) {
                live.add(entity);
            }
        }
        return live;
    }

    @Nullable
    public class_1297 method_8469(int id) {
        for (class_1297 entity : entities()) {
            if (entity.method_5628() == id) {
                return entity;
            }
        }
        return null;
    }

    @Nullable
    protected class_1297 entityByUuid(UUID uuid) {
        for (class_1297 entity : entities()) {
            if (entity.method_5667().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    /** getEntitiesByClass: live entities of the class whose bounding box intersects the box and that pass the predicate. */
    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities()) {
            if (entityClass.isInstance(entity) && entity.method_5829().method_994(box)) {
                T typed = entityClass.cast(entity);
                if (predicate.test(typed)) {
                    found.add(typed);
                }
            }
        }
        return found;
    }

    /**
     * Host hook: one tick of the entities. Each live entity without a vehicle ticks, then its
     * passengers (passenger tick, then the vehicle's method_5865 places it), riders of riders
     * after them. Entities added during the tick wait for the next one; removed ones are dropped.
     */
    public void tickEntities() {
        List<class_1297> snapshot = entities();
        for (class_1297 entity : snapshot) {
            if (!entity.method_31481() && entity.method_5854() == null) {
                entity.method_5773();
                tickPassengers(entity, snapshot);
            }
        }
        entities.removeIf(class_1297::method_31481);
    }

    private void tickPassengers(class_1297 vehicle, List<class_1297> snapshot) {
        for (class_1297 passenger : snapshot) {
            if (passenger.method_5854() == vehicle && !passenger.method_31481()) {
                passenger.method_5773();
                if (passenger.method_5854() == vehicle) {
                    vehicle.method_5865(passenger, class_1297::method_5814);
                }
                tickPassengers(passenger, snapshot);
            }
        }
    }

    /** Host hook: advances the time by one tick, then ticks the entities. */
    public void tick() {
        time++;
        tickEntities();
    }

    /** sendEntityStatus: the stand-in hands the status straight to the entity (one process, no packets). */
    public void method_8421(class_1297 entity, byte status) {
        entity.method_5711(status);
    }

    // ---- blocks, heightmap, biome ----

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    /** Host hook: sets the block state at a position (air removes it). */
    public void setBlockState(class_2338 pos, class_2680 state) {
        class_2338 key = new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260());
        if (state.method_26215()) {
            blocks.remove(key);
        } else {
            blocks.put(key, state);
        }
    }

    /**
     * getTopY: one above the highest non-air block of the column, or 64 (the stand-in's ground
     * level) when the column holds no block. Both heightmap types answer the same.
     */
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        Integer highest = null;
        for (class_2338 pos : blocks.keySet()) {
            if (pos.method_10263() == x && pos.method_10260() == z && (highest == null || pos.method_10264() > highest)) {
                highest = pos.method_10264();
            }
        }
        return highest != null ? highest + 1 : 64;
    }

    /** isSpaceEmpty: true unless a non-air block's cube intersects the box. */
    public boolean method_8587(@Nullable class_1297 entity, class_238 box) {
        for (class_2338 pos : blocks.keySet()) {
            class_238 cube = new class_238(pos.method_10263(), pos.method_10264(), pos.method_10260(),
                    pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1);
            if (cube.method_994(box)) {
                return false;
            }
        }
        return true;
    }

    /** getBiome: the world's biome key (set by setBiome), the same at every position. */
    public class_6880<class_1959> method_23753(class_2338 pos) {
        return class_6880.of(biome, null);
    }

    /** Host hook: the biome key every position answers. */
    public void setBiome(class_5321<class_1959> key) {
        this.biome = key;
    }

    // ---- time, difficulty, side ----

    public long method_8510() {
        return time;
    }

    /** Host hook. */
    public void setTime(long time) {
        this.time = time;
    }

    public class_1267 method_8407() {
        return difficulty;
    }

    /** Host hook. */
    public void setDifficulty(class_1267 difficulty) {
        this.difficulty = difficulty;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public class_5321<class_1937> method_27983() {
        return registryKey;
    }

    // ---- sounds and particles (recorded) ----

    public void method_8396(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category,
            float volume, float pitch) {
        sounds.add(String.valueOf(sound));
    }

    public void method_43128(@Nullable class_1657 except, double x, double y, double z, class_3414 sound,
            class_3419 category, float volume, float pitch) {
        sounds.add(String.valueOf(sound));
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(String.valueOf(particle));
    }

    // ---- registries, recipes, damage ----

    public class_8109 method_48963() {
        return damageSources;
    }

    public class_5455 method_30349() {
        return registryManager;
    }

    public class_1863 method_8433() {
        return recipeManager;
    }
}
