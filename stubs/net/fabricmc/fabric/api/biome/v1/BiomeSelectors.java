// Part of the plain stand-in for Fabric Loader / Fabric API (stubs/): not Fabric's code, written from the mod's calls.
package net.fabricmc.fabric.api.biome.v1;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_1959;
import net.minecraft.class_5321;

public final class BiomeSelectors {
    private BiomeSelectors() {
    }

    @SafeVarargs
    public static Predicate<BiomeSelectionContext> includeByKey(class_5321<class_1959>... keys) {
        Set<class_5321<class_1959>> set = new LinkedHashSet<>();
        Collections.addAll(set, keys);
        return new ByKey(Collections.unmodifiableSet(set));
    }

    /** The selector includeByKey returns; it keeps its keys so they can be read back. */
    public record ByKey(Set<class_5321<class_1959>> keys) implements Predicate<BiomeSelectionContext> {
        @Override
        public boolean test(BiomeSelectionContext context) {
            return keys.contains(context.getBiomeKey());
        }
    }
}
