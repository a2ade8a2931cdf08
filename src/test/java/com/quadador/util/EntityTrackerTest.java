/*
 * Checks the tracker compass: a server-side use moves the holding player onto the nearest wild
 * reptile and reports it in chat, while a client-side use does nothing. Each test joins a player
 * holding the compass, spawns entities into the overworld, calls useItem, then checks position and
 * the newest message.
 */
package com.quadador.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.quadador.TestHost;
import com.quadador.entity.ModEntities;
import com.quadador.item.ModItems;
import com.quadador.item.TitanShellItem;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** J8: the compass tracker joined by the mod's start. */
class EntityTrackerTest {

    /**
     * Every entity is placed at y 64, which is why the position checks expect 64.0 after a move.
     */
    private static class_1297 spawn(class_3218 world, class_1299<?> type, double x, double z) {
        class_1297 entity = type.method_5883(world);
        entity.method_5808(x, 64.0, z, 0.0f, 0.0f);
        world.method_8649(entity);
        return entity;
    }

    private static class_3222 compassHolder(MinecraftServer server) {
        class_3222 player = server.join("Tracker");
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8251));
        return player;
    }

    /**
     * Returns the newest message; with no messages the index is -1 and the list get throws.
     */
    private static String last(class_3222 player) {
        return player.messages.get(player.messages.size() - 1);
    }

    @Test
    void compassMovesThePlayerToTheNearestWildReptile() {
        MinecraftServer server = TestHost.server();
        class_3222 player = compassHolder(server);
        class_3218 world = server.getOverworld();
        spawn(world, ModEntities.TAMED_IGUANA, 3.5, 0.5); // companions are not tracked
        spawn(world, ModEntities.FROST_COBRA, 40.5, 0.5);
        spawn(world, ModEntities.GIANT_IGUANA, 20.7, -12.2);

        // From the start at (0.5, 0.5) the giant iguana is about 24 blocks off and the frost cobra
        // 40, so the iguana wins while the nearer tamed one is skipped.
        assertEquals(class_1269.field_5812, player.useItem(class_1268.field_5808));
        assertEquals(List.of(20.7, 64.0, -12.2), List.of(player.method_23317(), player.method_23318(), player.method_23321()));
        // Coordinates are cut toward zero: 20.7 gives 20 and -12.2 gives -12, not -13.
        assertEquals("§aFound nearest reptile: §egiant_iguana §aat §7[20, 64, -12]", last(player));
        assertTrue(player.actionBar.get(0));

        // Also checks that starting the mod built the titan shell as its own item class.
        assertInstanceOf(TitanShellItem.class, ModItems.TITAN_SHELL);
    }

    @Test
    void compassWithNoReptileInRangeSaysSoAndOnlyTheServerActs() {
        MinecraftServer server = TestHost.server();
        class_3222 player = compassHolder(server);
        class_3218 world = server.getOverworld();
        // The skink is 520 blocks off on x alone, past the 500 limit, so the player stays put.
        spawn(world, ModEntities.MAGMA_SKINK, 520.5, 0.5);

        player.useItem(class_1268.field_5808);
        assertEquals("§cNo reptiles found within 500 blocks!", last(player));
        assertEquals(List.of(0.5, 64.0, 0.5), List.of(player.method_23317(), player.method_23318(), player.method_23321()));

        // The search box is a cube: a reptile 490 blocks off on both axes (about 693 away) is found.
        spawn(world, ModEntities.CHAMELEON, 490.5, 490.5);
        player.useItem(class_1268.field_5808);
        assertEquals(490.5, player.method_23317());

        // The client's use of the compass does nothing.
        class_746 clientPlayer = class_310.method_1551().field_1724;
        clientPlayer.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8251));
        // The client-side result differs from the server's and no chat is produced.
        assertEquals(class_1269.field_5811, clientPlayer.useItem(class_1268.field_5808));
        assertTrue(clientPlayer.messages.isEmpty());
    }
}
