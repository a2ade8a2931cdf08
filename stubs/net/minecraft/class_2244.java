// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2244 extends class_2248 {
    public static final class_2769<class_2742> field_9967 = new class_2769<>("part");
    // The horizontal facing property; in the game it sits on HorizontalFacingBlock, read here through BedBlock.
    public static final class_2769<class_2350> field_11177 = new class_2769<>("facing");

    public class_2244(String id) {
        super(id, defaults());
    }

    private static Map<class_2769<?>, Comparable<?>> defaults() {
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        values.put(field_11177, class_2350.field_11043);
        values.put(field_9967, class_2742.field_12560);
        return values;
    }
}
