// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/** RecipeManager: the stand-in knows smelting recipes only (potato to baked potato). */
public class class_1863 {
    private final List<class_3861> smelting = new ArrayList<>();

    public class_1863() {
        smelting.add(new class_3861(class_1802.field_8567,
                new class_1799(class_1802.field_8512), 200));
    }

    /** getFirstMatch: the first recipe of that type matching the inventory. */
    @SuppressWarnings("unchecked")
    public <T> Optional<T> method_8132(class_3956<T> type, class_1263 inventory, class_1937 world) {
        if (type == class_3956.field_17546) {
            for (class_3861 recipe : smelting) {
                if (recipe.method_8115(inventory, world)) {
                    return Optional.of((T) recipe);
                }
            }
        }
        return Optional.empty();
    }

}
