// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/** SpawnRestriction: keeps the location, heightmap and predicate registered for each type. */
public class class_1317 {
    public enum class_1319 {
        field_6317
    }

    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random);
    }

    private record Entry(class_1319 location, class_2902.class_2903 heightmap, class_4306<?> predicate) {
    }

    private static final Map<class_1299<?>, Entry> RESTRICTIONS = new HashMap<>();

    public static <T extends class_1308> void method_20637(class_1299<T> type, class_1319 location,
            class_2902.class_2903 heightmapType, class_4306<T> predicate) {
        RESTRICTIONS.put(type, new Entry(location, heightmapType, predicate));
    }

    /** Host lookup: the predicate registered for the type, or null. */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T extends class_1297> class_4306<T> getPredicate(class_1299<T> type) {
        Entry e = RESTRICTIONS.get(type);
        return e == null ? null : (class_4306<T>) e.predicate();
    }

}
