// Part of the plain stand-in for Fabric Loader / Fabric API (stubs/): not Fabric's code, written from the mod's calls.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_1959;
import net.minecraft.class_5321;

/** What a biome selector is asked about: here only the biome's key. */
public interface BiomeSelectionContext {
    class_5321<class_1959> getBiomeKey();
}
