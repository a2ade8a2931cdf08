// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** AbstractFurnaceBlockEntity: only its fuel table is used. */
public abstract class class_2609 {
    /** createFuelTimeMap: burn ticks per fuel item, built fresh on each call. */
    public static Map<class_1792, Integer> method_11196() {
        Map<class_1792, Integer> fuel = new LinkedHashMap<>();
        fuel.put(class_1802.field_8713, 1600); // coal
        fuel.put(class_1802.field_8600, 100); // stick
        fuel.put(class_1802.field_8106, 300); // chest
        fuel.put(class_1802.field_8465, 300); // crafting table
        return fuel;
    }
}
