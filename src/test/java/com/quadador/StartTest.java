/*
 * Checks what the mod's two entrypoints left in the global registries and event lists after they
 * have run once. The first test covers the common entrypoint: items, entity types, default
 * attributes, spawn rules, creative-tab entries, network receivers and event listeners. The second
 * covers the client entrypoint's key binding, tick listener, model layers, renderers and packet
 * receiver. Counts are exact, so registering something twice or adding an entry changes the
 * expected numbers.
 */
package com.quadador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import com.quadador.entity.ModEntities;
import com.quadador.item.ModItems;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1317;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_5134;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** J1 and J2: what the two entrypoints named in fabric.mod.json register. */
class StartTest {

    /**
     * TestHost.startMod runs the entrypoints only once per run, so both tests read the same global
     * state whatever their order.
     */
    @BeforeAll
    static void start() {
        TestHost.startMod();
    }

    @Test
    void modStartRegistersItemsEntitiesAttributesSpawnsAndHandlers() {
        // Counts only registry ids in the quadador namespace, which keeps entries from other
        // sources out of the 25 items and 15 entity types.
        long items = StreamSupport.stream(class_7923.field_41178.spliterator(), false)
                .filter(item -> class_7923.field_41178.method_10221(item).toString().startsWith("quadador:")).count();
        long types = StreamSupport.stream(class_7923.field_41177.spliterator(), false)
                .filter(type -> class_7923.field_41177.method_10221(type).toString().startsWith("quadador:")).count();
        assertEquals(25, items);
        assertEquals(15, types);
        assertEquals(ModItems.REPTILE_GUIDE, class_7923.field_41178.method_10223(new class_2960("quadador", "reptile_guide")));

        // Each of these ten types must have default attributes, the egg type included, or spawning
        // them would lack attribute values.
        List<class_1299<?>> living = List.of(ModEntities.GIANT_IGUANA, ModEntities.TAMED_IGUANA, ModEntities.FROST_COBRA,
                ModEntities.TAMED_COBRA, ModEntities.CHAMELEON, ModEntities.TAMED_CHAMELEON, ModEntities.TITAN_TORTOISE,
                ModEntities.TITAN_TORTOISE_EGG, ModEntities.MAGMA_SKINK, ModEntities.TAMED_MAGMA_SKINK);
        for (class_1299<?> type : living) {
            assertNotNull(FabricDefaultAttributeRegistry.getDefaults(type), type.toString());
        }
        // The wild skink's max health attribute is 120.
        assertEquals(120.0, FabricDefaultAttributeRegistry.getDefaults(ModEntities.MAGMA_SKINK).values().get(class_5134.field_23716));

        // Each wild type needs a spawn predicate, and the biome spawns come to five, one per type
        // in this list.
        for (class_1299<?> wild : List.of(ModEntities.GIANT_IGUANA, ModEntities.FROST_COBRA, ModEntities.CHAMELEON,
                ModEntities.TITAN_TORTOISE, ModEntities.MAGMA_SKINK)) {
            assertNotNull(class_1317.getPredicate(wild), wild.toString());
        }
        assertEquals(5, BiomeModifications.getSpawns().size());

        // List equality is order-sensitive, so the spawn eggs must be added to that group in
        // exactly this order.
        List<class_1792> spawnEggs = ItemGroupEvents.buildEntries(class_7706.field_40205).stream()
                .map(class_1799::method_7909).collect(Collectors.toList());
        assertEquals(List.of(ModItems.IGUANA_SPAWN_EGG, ModItems.COBRA_SPAWN_EGG, ModItems.CHAMELEON_SPAWN_EGG,
                ModItems.TITAN_TORTOISE_SPAWN_EGG, ModItems.MAGMA_SKINK_SPAWN_EGG), spawnEggs);
        assertEquals(9, ItemGroupEvents.buildEntries(class_7706.field_40202).size());
        assertEquals(11, ItemGroupEvents.buildEntries(class_7706.field_41062).size());

        // One join listener and one use-item callback; a second registration would make these
        // counts 2.
        assertEquals(1, ServerPlayConnectionEvents.JOIN.listeners().size());
        assertTrue(ServerPlayNetworking.getGlobalReceivers().contains(new class_2960("quadador", "mount_ability")));
        assertTrue(ServerPlayNetworking.getGlobalReceivers().contains(new class_2960("quadador", "tortoise_behavior")));
        assertEquals(1, UseItemCallback.EVENT.listeners().size());
    }

    @Test
    void clientStartRegistersKeyLayersRenderersAndGuideReceiver() {
        // Takes the first registered key binding, so the mod's binding is expected to be
        // registered before any other.
        class_304 key = KeyBindingHelper.getKeyBindings().get(0);
        assertEquals("key.quadador.mount_ability", key.getTranslationKey());
        assertEquals(GLFW.GLFW_KEY_R, key.getCode());
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners().size());
        // Fourteen model layers against fifteen renderers: one renderer has no layer of its own in
        // this count.
        assertEquals(14, EntityModelLayerRegistry.getProviders().size());
        assertEquals(15, EntityRendererRegistry.getFactories().size());
        assertTrue(ClientPlayNetworking.getGlobalReceivers().contains(QuadaDorMod.OPEN_GUIDE_PACKET_ID));
    }
}
