// Part of the plain stand-in for Fabric Loader / Fabric API (stubs/): not Fabric's code, written from the mod's calls.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;

import org.jetbrains.annotations.Nullable;

/** Keeps the default attributes given for each living entity type. */
public final class FabricDefaultAttributeRegistry {
    private static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();

    private FabricDefaultAttributeRegistry() {
    }

    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        DEFAULTS.put(type, builder.build());
    }

    /** Host lookup: the container registered for the type, or null. */
    @Nullable
    public static class_5132 getDefaults(@Nullable class_1299<?> type) {
        return type == null ? null : DEFAULTS.get(type);
    }
}
