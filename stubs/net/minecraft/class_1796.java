// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> remaining = new HashMap<>();

    public void method_7906(class_1792 item, int ticks) {
        if (ticks > 0) {
            remaining.put(item, ticks);
        } else {
            remaining.remove(item);
        }
    }

    // Host hook: whether the item is still cooling down.
    public boolean isCoolingDown(class_1792 item) {
        return remaining.containsKey(item);
    }

    // Host hook: one tick passes; a cooldown ends when its ticks run out.
    public void update() {
        remaining.replaceAll((item, ticks) -> ticks - 1);
        remaining.values().removeIf(ticks -> ticks <= 0);
    }
}
