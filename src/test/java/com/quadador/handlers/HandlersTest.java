/*
 * Runs the join handling, the guide item and screen, the ability key used while riding an iguana,
 * and the tortoise behavior packet against a TestHost server and its client. Server-side actions
 * go through server.join, interactEntity and useItem. Client-side actions go through
 * class_310.method_1551(), the first registered key binding and ClientPlayNetworking.send. Results
 * are read back from server entities and player.messages.
 */
package com.quadador.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import com.quadador.TestHost;
import com.quadador.client.gui.ReptileGuideScreen;
import com.quadador.entity.FrostCobraEntity;
import com.quadador.entity.ModEntities;
import com.quadador.entity.TamedIguanaEntity;
import com.quadador.entity.TitanTortoiseEntity;
import com.quadador.item.ModItems;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** J3-J7: the join handler, the guide packet and screen, the mount-ability key and the tortoise packet. */
class HandlersTest {

    private static <T extends class_1297> T spawn(class_3218 world, T entity, double x, double z) {
        entity.method_5808(x, 64.0, z, 0.0f, 0.0f);
        // Sets the position to (x, 64, z) with zero angles before method_8649 adds the entity to
        // the world.
        world.method_8649(entity);
        return entity;
    }

    private static void pressR(MinecraftServer server) {
        // Index 0 is taken to be the ability key; the tick afterwards lets the server act on what
        // the press sent.
        KeyBindingHelper.getKeyBindings().get(0).press();
        server.tick();
    }

    @Test
    void firstJoinGivesOneGuideAndTheTagSecondJoinNothing() {
        MinecraftServer server = TestHost.server();
        class_3222 player = server.join("Alex");
        // First join gives one guide and the tag received_reptile_guide; a second join under the
        // same name leaves the count on the original player object at 1.
        assertEquals(1, player.method_31548().count(ModItems.REPTILE_GUIDE));
        assertTrue(player.method_5752().contains("received_reptile_guide"));

        server.join("Alex");
        assertEquals(1, player.method_31548().count(ModItems.REPTILE_GUIDE));
    }

    @Test
    void usingTheGuideOpensTheScreenOnTheClientOnly() {
        MinecraftServer server = TestHost.server();
        class_3222 player = server.join("Reader");
        class_310 client = class_310.method_1551();
        // Clearing the screen first makes the null check below meaningful.
        client.method_1507(null);

        // The client's own use of the item does nothing.
        client.field_1724.method_6122(class_1268.field_5808, new class_1799(ModItems.REPTILE_GUIDE));
        assertEquals(class_1269.field_5811, client.field_1724.useItem(class_1268.field_5808));
        assertNull(client.getCurrentScreen());

        // The server-side use returns field_21466, opens ReptileGuideScreen on the client and
        // leaves the guide count at 1.
        assertEquals(class_1269.field_21466, player.useItem(class_1268.field_5808));
        assertInstanceOf(ReptileGuideScreen.class, client.getCurrentScreen());
        assertEquals(1, player.method_31548().count(ModItems.REPTILE_GUIDE));
    }

    private static List<String> labels(class_437 screen) {
        // Casts every child to class_4185, so the screen must hold only buttons; returns their
        // labels in order.
        return screen.children().stream().map(c -> ((class_4185) c).getMessage().getString()).collect(Collectors.toList());
    }

    @Test
    void guideScreenShowsTheTortoisePageAndGoesBackToTheMenu() {
        MinecraftServer server = TestHost.server();
        server.join("Reader");
        class_310 client = class_310.method_1551();
        client.method_1507(new ReptileGuideScreen());
        class_437 screen = client.getCurrentScreen();
        // Panel origin for a 427 x 240 screen and a 256 x 180 panel: left = 85, top = 30.
        int left = (427 - 256) / 2, top = (240 - 180) / 2;

        assertEquals(List.of("Iguana", "Cobra", "Chameleon", "Tortoise", "Skink"), labels(screen));
        class_4185 skink = (class_4185) screen.children().get(4);
        // The fifth button sits 100 right and 100 down from the panel origin, at (185, 130); the
        // first texture drawn is the panel itself at (85, 30).
        assertEquals(List.of(left + 100, top + 100), List.of(skink.getX(), skink.getY()));
        class_332 home = screen.render();
        assertEquals(List.of(left, top), List.of(home.textures.get(0).x(), home.textures.get(0).y()));
        assertTrue(home.texts().contains("§lAnimal Dictionary"));

        // Opening a page replaces the five buttons with a single Menu button.
        screen.pressButton("Tortoise");
        assertEquals(List.of("Menu"), labels(screen));
        class_332 page = screen.render();
        List<String> texts = page.texts();
        assertTrue(texts.containsAll(List.of("§lTitan Tortoise", "§8Diet:§r Carrot", "§8Ability:§r Earthquake",
                "be used as bases.")), texts.toString());
        // On a page, texture index 1 is the home button.
        assertEquals("quadador:textures/gui/guide/home_button.png", page.textures.get(1).texture().toString());
        assertEquals(1, page.entities.size());
        class_332.DrawnEntity preview = page.entities.get(0);
        assertInstanceOf(TitanTortoiseEntity.class, preview.entity());
        assertSame(client.field_1687, preview.entity().method_37908());
        // One preview is drawn: a TitanTortoiseEntity in the client world, at (149, 160) with size
        // 4, that produces vertices.
        assertEquals(List.of(left + 64, top + 130, 4), List.of(preview.x(), preview.y(), preview.size()));
        assertFalse(preview.output().allVertices().isEmpty());

        screen.pressButton("Menu");
        // Back on the menu there are five children again and no preview.
        assertEquals(5, screen.children().size());
        assertTrue(screen.render().entities.isEmpty());

        // The panel follows the screen's size.
        screen.init(client, 300, 200);
        // After init to 300 x 200 the panel moves to ((300 - 256) / 2, (200 - 180) / 2) = (22,
        // 10).
        assertEquals(List.of(22, 10), List.of(screen.render().textures.get(0).x(), screen.render().textures.get(0).y()));
    }

    @Test
    void pressingRWhileRidingRunsTheIguanaShockwave() {
        MinecraftServer server = TestHost.server();
        class_3222 player = server.join("Rider");
        class_3218 world = server.getOverworld();
        TamedIguanaEntity iguana = spawn(world, ModEntities.TAMED_IGUANA.method_5883(world), 0.5, 0.5);
        // The cobras stand 4 and 6 blocks from the iguana along +x.
        FrostCobraEntity near = spawn(world, ModEntities.FROST_COBRA.method_5883(world), 4.5, 0.5);
        FrostCobraEntity far = spawn(world, ModEntities.FROST_COBRA.method_5883(world), 6.5, 0.5);

        // Riding nothing: the key press sends nothing, so nothing happens.
        pressR(server);
        assertTrue(player.messages.isEmpty());

        // Three interactions in order: claim, feed ModItems.TITAN_TREAT, then ride while holding
        // class_1802.field_8600; method_5854 confirms that the player rides the iguana.
        player.interactEntity(iguana, class_1268.field_5808); // claims it
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.TITAN_TREAT));
        player.interactEntity(iguana, class_1268.field_5808);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8600));
        player.interactEntity(iguana, class_1268.field_5808);
        assertSame(iguana, player.method_5854());

        float playerHealth = player.method_6032(), nearHealth = near.method_6032(), farHealth = far.method_6032();
        // The shockwave takes 10 from the cobra 4 away and throws it with x velocity above 1 and y
        // exactly 0.6; the cobra 6 away and the rider keep their readings.
        pressR(server);
        assertEquals(nearHealth - 10.0f, near.method_6032());
        assertTrue(near.method_18798().field_1352 > 1.0 && near.method_18798().field_1351 == 0.6);
        assertEquals(farHealth, far.method_6032());
        assertEquals(playerHealth, player.method_6032());

        // A second press right away changes nothing and reports a 9-second cooldown in
        // player.messages.
        pressR(server);
        assertEquals(nearHealth - 10.0f, near.method_6032());
        assertEquals("§cAbility on cooldown! (9s)", player.messages.get(player.messages.size() - 1));

        // A young iguana answers that it is too young.
        player.method_5848();
        TamedIguanaEntity young = spawn(world, ModEntities.TAMED_IGUANA.method_5883(world), 0.5, 0.5);
        // At growth age 150000 the player can still ride, but the key reports that the iguana is
        // too young.
        young.setGrowthAge(150000);
        player.interactEntity(young, class_1268.field_5808); // claims it
        player.interactEntity(young, class_1268.field_5808); // a stick rides it from half growth
        assertSame(young, player.method_5854());
        pressR(server);
        assertEquals("§cYour Iguana is too young to use abilities!", player.messages.get(player.messages.size() - 1));
    }

    @Test
    void tortoiseBehaviorPacketWorksOnlyWithinTenBlocks() {
        MinecraftServer server = TestHost.server();
        server.join("Keeper");
        class_3218 world = server.getOverworld();
        TitanTortoiseEntity near = spawn(world, ModEntities.TITAN_TORTOISE.method_5883(world), 10.4, 0.5);
        TitanTortoiseEntity edge = spawn(world, ModEntities.TITAN_TORTOISE.method_5883(world), 0.5, 10.5);
        int before = edge.getBehavior();

        for (TitanTortoiseEntity tortoise : List.of(near, edge)) {
            // Payload is the entity id followed by behavior 1; the same packet is sent for each
            // tortoise.
            ClientPlayNetworking.send(new class_2960("quadador", "tortoise_behavior"),
                    PacketByteBufs.create().writeInt(tortoise.method_5628()).writeInt(1));
        }
        // Only the tortoise at (10.4, 0.5) takes behavior 1, which also makes method_6172 true;
        // the one at (0.5, 10.5) keeps its earlier value.
        assertEquals(1, near.getBehavior());
        assertTrue(near.method_6172());
        assertEquals(before, edge.getBehavior());
    }
}
