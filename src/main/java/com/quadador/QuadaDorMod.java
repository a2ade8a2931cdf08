/*
 * Performs the common setup of the mod. It registers items, entity types, default attributes and
 * natural spawns, and gives each player a guide book once, on join. It also registers two packet
 * receivers. The mount_ability receiver pairs with the key packet from QuadaDorClient and acts on
 * whichever tamed mount the player is riding. The tortoise_behavior receiver lets a player within
 * range set a Titan Tortoise's behavior value. Both receivers defer their work to server.execute.
 */
package com.quadador;

import com.quadador.entity.ChameleonEntity;
import com.quadador.entity.FrostCobraEntity;
import com.quadador.entity.QuadaDorEntity;
import com.quadador.entity.MagmaSkinkEntity;
import com.quadador.entity.ModEntities;
import com.quadador.entity.TamedChameleonEntity;
import com.quadador.entity.TamedCobraEntity;
import com.quadador.entity.TamedIguanaEntity;
import com.quadador.entity.TamedMagmaSkinkEntity;
import com.quadador.entity.TitanTortoiseEggEntity;
import com.quadador.entity.TitanTortoiseEntity;
import com.quadador.item.ModItems;
import com.quadador.util.EntityTracker;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1311;
import net.minecraft.class_1799;
import net.minecraft.class_1972;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuadaDorMod implements ModInitializer {
    /**
     * Namespace for every identifier built here and in QuadaDorClient, and also the logger name.
     */
    public static final String MOD_ID = "quadador";
    /**
     * The client opens ReptileGuideScreen when it receives a packet with this id.
     */
    public static final class_2960 OPEN_GUIDE_PACKET_ID = new class_2960(MOD_ID, "open_guide_book");
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Giant Iguana Mod initializing!");

        // Items are registered first, and the join handler below hands out ModItems.REPTILE_GUIDE.
        ModItems.registerItems();

        // Runs each time a player connects.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.field_14140;
            // The "received_reptile_guide" tag is stored on the player and marks those who already
            // got the book, so a returning player is skipped and only a first join gives one.
            if (!player.method_5752().contains("received_reptile_guide")) {
                class_1799 book = new class_1799(ModItems.REPTILE_GUIDE);
                // With no room the tag stays unset, so the book is tried again at the next join.
                if (!player.method_31548().method_7394(book)) return;
                // The tag is added only after the insert has succeeded.
                player.method_5780("received_reptile_guide");
                LOGGER.info("Gave Reptile Guide to " + player.method_5477().getString());
            }
        });

        // Entity types are registered before EntityTracker and before the attribute and spawn
        // calls below, which pass these types.
        ModEntities.registerModEntities();
        EntityTracker.register();

        // Must use the same "mount_ability" path as QuadaDorClient.MOUNT_ABILITY_PACKET_ID. The
        // buffer is empty and is not read.
        ServerPlayNetworking.registerGlobalReceiver(
            new class_2960(MOD_ID, "mount_ability"),
            (server, player, handler, buf, responseSender) -> {
                // The dispatch changes entity state, so it is queued on the server through
                // server.execute.
                server.execute(() -> {
                    // Tests the ridden entity (method_5854) against each tamed mount type in turn
                    // and calls only the first match. Riding anything else, or nothing, does
                    // nothing. Each branch calls method_5854 again rather than storing the result.
                    if (player.method_5854() instanceof TamedIguanaEntity iguana) {
                        iguana.executeMountAbility(player);
                    } else if (player.method_5854() instanceof TamedCobraEntity cobra) {
                        cobra.executeMountAbility(player);
                    } else if (player.method_5854() instanceof TamedChameleonEntity chameleon) {
                        chameleon.executeMountAbility(player);
                    } else if (player.method_5854() instanceof TitanTortoiseEntity titan) {
                        titan.executeMountAbility(player);
                    } else if (player.method_5854() instanceof TamedMagmaSkinkEntity magma) {
                        magma.executeMountAbility(player);
                    }
                });
            }
        );

        ServerPlayNetworking.registerGlobalReceiver(
            new class_2960(MOD_ID, "tortoise_behavior"),
            (server, player, handler, buf, responseSender) -> {
                // Both ints are read before server.execute, entityId first and then behavior, and
                // the sender must write them in that order. The queued task then captures only
                // these two values.
                int entityId = buf.readInt();
                int behavior = buf.readInt();
                server.execute(() -> {
                    // The id is resolved in the player's own world. If no entity matches, or the
                    // match is not a TitanTortoiseEntity, the packet is ignored.
                    class_1297 entity = player.method_37908().method_8469(entityId);
                    if (entity instanceof TitanTortoiseEntity tortoise) {
                        double range = 10.0;
                        // The change applies only when method_1022 between the player's and
                        // tortoise's method_19538 positions is below 10.0. At 9.5 the behavior is
                        // set; at 10.0 or more the packet is dropped.
                        if (player.method_19538().method_1022(tortoise.method_19538()) < range) {
                            tortoise.setBehavior(behavior);
                        }
                    }
                });
            }
        );

        // Each mod entity class supplies the default attribute set for its type. Besides the
        // living types, the Titan Tortoise egg gets an entry here, while the other egg types and
        // the tortoise part do not.
        FabricDefaultAttributeRegistry.register(
            ModEntities.GIANT_IGUANA,
            QuadaDorEntity.createQuadaDorAttributes()
        );

        FabricDefaultAttributeRegistry.register(
            ModEntities.TAMED_IGUANA,
            TamedIguanaEntity.createTamedIguanaAttributes()
        );

        FabricDefaultAttributeRegistry.register(
            ModEntities.FROST_COBRA,
            FrostCobraEntity.createFrostCobraAttributes()
        );

        FabricDefaultAttributeRegistry.register(
            ModEntities.TAMED_COBRA,
            TamedCobraEntity.createTamedCobraAttributes()
        );

        FabricDefaultAttributeRegistry.register(
            ModEntities.CHAMELEON,
            ChameleonEntity.createChameleonAttributes()
        );

        FabricDefaultAttributeRegistry.register(
            ModEntities.TAMED_CHAMELEON,
            TamedChameleonEntity.createTamedChameleonAttributes()
        );

        FabricDefaultAttributeRegistry.register(
            ModEntities.TITAN_TORTOISE,
            TitanTortoiseEntity.createTortoiseAttributes()
        );

        FabricDefaultAttributeRegistry.register(
            ModEntities.TITAN_TORTOISE_EGG,
            TitanTortoiseEggEntity.createEggAttributes()
        );

        FabricDefaultAttributeRegistry.register(
            ModEntities.MAGMA_SKINK,
            MagmaSkinkEntity.createMagmaSkinkAttributes()
        );

        FabricDefaultAttributeRegistry.register(
            ModEntities.TAMED_MAGMA_SKINK,
            TamedMagmaSkinkEntity.createTamedMagmaSkinkAttributes()
        );

        // Each addSpawn takes the biome keys, the spawn group, the entity type, then weight,
        // minimum and maximum group size. Giant iguanas spawn with weight 6 in groups of 1 to 3
        // across these 15 biomes.
        BiomeModifications.addSpawn(
            BiomeSelectors.includeByKey(
                class_1972.field_9417,
                class_1972.field_35118,
                class_1972.field_9440,
                class_1972.field_9409,
                class_1972.field_9414,
                class_1972.field_9412,
                class_1972.field_35112,
                class_1972.field_9475,
                class_1972.field_9471,
                class_1972.field_38748,
                class_1972.field_9451,
                class_1972.field_9449,
                class_1972.field_9424,
                class_1972.field_9415,
                class_1972.field_9438
            ),
            class_1311.field_6294,
            ModEntities.GIANT_IGUANA,
            6,
            1,
            3
        );

        // Frost cobras spawn with weight 4 in groups of 1 to 2.
        BiomeModifications.addSpawn(
            BiomeSelectors.includeByKey(
                class_1972.field_35117,
                class_1972.field_9453,
                class_1972.field_35115,
                class_1972.field_34474,
                class_1972.field_34471,
                class_1972.field_34472,
                class_1972.field_9454,
                class_1972.field_9463,
                class_1972.field_34475,
                class_1972.field_9420,
                class_1972.field_9454
            ),
            class_1311.field_6294,
            ModEntities.FROST_COBRA,
            4,
            1,
            2
        );

        // Chameleons use the first eleven biome keys of the iguana list, with weight 6 and groups
        // of 1 to 4.
        BiomeModifications.addSpawn(
            BiomeSelectors.includeByKey(
                class_1972.field_9417,
                class_1972.field_35118,
                class_1972.field_9440,
                class_1972.field_9409,
                class_1972.field_9414,
                class_1972.field_9412,
                class_1972.field_35112,
                class_1972.field_9475,
                class_1972.field_9471,
                class_1972.field_38748,
                class_1972.field_9451
            ),
            class_1311.field_6294,
            ModEntities.CHAMELEON,
            6,
            1,
            4
        );

        // Titan tortoises have weight 1 and both group sizes set to 1. Each spawn places a single
        // tortoise, and this is the lowest weight among the mod's entries in this spawn group.
        BiomeModifications.addSpawn(
            BiomeSelectors.includeByKey(
                class_1972.field_34474,
                class_1972.field_35115,
                class_1972.field_34475,
                class_1972.field_34470,
                class_1972.field_34471,
                class_1972.field_34472,
                class_1972.field_9451,
                class_1972.field_42720
            ),
            class_1311.field_6294,
            ModEntities.TITAN_TORTOISE,
            1,
            1,
            1
        );

        // Magma skinks alone use spawn group field_6302 instead of field_6294, so they are weighed
        // in a different pool. They spawn with weight 10 in groups of 1 to 3.
        BiomeModifications.addSpawn(
            BiomeSelectors.includeByKey(
                class_1972.field_9461,
                class_1972.field_23859,
                class_1972.field_22077,
                class_1972.field_22075,
                class_1972.field_22076
            ),
            class_1311.field_6302,
            ModEntities.MAGMA_SKINK,
            10,
            1,
            3
        );

        LOGGER.info("Giant Iguana Mod initialized!");
    }
}
