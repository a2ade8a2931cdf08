// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** DataTracker: values by key for one entity; a change calls the entity's method_5674. */
public class class_2945 {
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();

    private final class_1297 entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public class_2945(class_1297 entity) {
        this.entity = entity;
    }

    /** Keys of a class are numbered after those of its nearest superclass that has keys. */
    public static synchronized <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        Integer last = LAST_ID.get(entityClass);
        if (last == null) {
            last = -1;
            for (Class<?> c = entityClass.getSuperclass(); c != null; c = c.getSuperclass()) {
                if (LAST_ID.containsKey(c)) {
                    last = LAST_ID.get(c);
                    break;
                }
            }
        }
        LAST_ID.put(entityClass, last + 1);
        return new class_2940<>(last + 1, handler);
    }

    public <T> void method_12784(class_2940<T> key, T value) {
        if (values.containsKey(key.id)) throw new IllegalArgumentException("Duplicate id value for " + key.id + "!");
        values.put(key.id, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (!values.containsKey(key.id)) throw new IllegalArgumentException("Tracked data " + key.id + " is not tracked");
        return (T) values.get(key.id);
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        Object old = method_12789(key);
        if (!java.util.Objects.equals(old, value)) {
            values.put(key.id, value);
            entity.method_5674(key);
        }
    }
}
