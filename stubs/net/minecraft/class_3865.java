// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_3865 extends class_2248 {
    // The same horizontal facing property as beds use.
    public static final class_2769<class_2350> field_11104 = class_2244.field_11177;

    public class_3865(String id) {
        super(id, defaults());
    }

    private static Map<class_2769<?>, Comparable<?>> defaults() {
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        values.put(field_11104, class_2350.field_11043);
        return values;
    }
}
