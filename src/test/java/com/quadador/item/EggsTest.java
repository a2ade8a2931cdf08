/*
 * Places reptile eggs through item use and checks when they hatch, who owns the hatchling, what
 * survives saving, and how the Titan Tortoise egg's countdown gets shortened. EGGS and HATCHLINGS
 * are parallel lists, so index i pairs an egg item with its tamed hatchling type. hold puts a
 * stack in the main hand and returns it so a test can watch its count, and all lists the world's
 * entities of a type. The four small eggs hatch on tick 201, the chameleon's on tick 200, and the
 * tortoise egg hatches on the tick after its getHatchTime count runs out.
 */
package com.quadador.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.quadador.TestHost;
import com.quadador.entity.IguanaEggEntity;
import com.quadador.entity.ModEntities;
import com.quadador.entity.TamedChameleonEntity;
import com.quadador.entity.TamedCobraEntity;
import com.quadador.entity.TamedIguanaEntity;
import com.quadador.entity.TamedMagmaSkinkEntity;
import com.quadador.entity.TitanTortoiseEggEntity;
import com.quadador.entity.TitanTortoiseEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1321;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** J20 (iguana, cobra, chameleon and magma skink eggs) and J21 (Titan Tortoise egg). */
class EggsTest {
    private static final class_1268 HAND = class_1268.field_5808;
    private static final List<class_1792> EGGS = List.of(ModItems.IGUANA_EGG, ModItems.COBRA_EGG,
            ModItems.CHAMELEON_EGG, ModItems.MAGMA_SKINK_EGG);
    private static final List<Class<? extends class_1321>> HATCHLINGS = List.of(TamedIguanaEntity.class,
            TamedCobraEntity.class, TamedChameleonEntity.class, TamedMagmaSkinkEntity.class);

    private static class_1799 hold(class_1657 player, class_1792 item, int count) {
        class_1799 stack = new class_1799(item, count);
        player.method_6122(HAND, stack);
        return stack;
    }

    private static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    private static <T> List<T> all(class_3218 world, Class<T> type) {
        // Filters with isInstance, so subclasses count too; the class_1321 checks below depend on
        // this.
        return world.entities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    @Test
    void placedEggsHatchIntoTamedFormsOwnedByThePlacer() {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        class_3222 player = server.join("Alex");
        for (int i = 0; i < EGGS.size(); i++) {
            class_1799 stack = hold(player, EGGS.get(i), 3);
            // Each egg goes on a block 4 apart along x; success returns field_21466 and uses one
            // of the three items.
            assertEquals(class_1269.field_21466, player.useItemOnBlock(new class_2338(4 * i, 63, 5), HAND));
            assertEquals(2, stack.method_7947(), EGGS.get(i).toString());
        }
        // The egg sits centered on top of block (0, 63, 5), at (0.5, 64.0, 5.5).
        class_1297 iguanaEgg = all(world, IguanaEggEntity.class).get(0);
        assertEquals(0.5, iguanaEgg.method_23317());
        assertEquals(64.0, iguanaEgg.method_23318());
        assertEquals(5.5, iguanaEgg.method_23321());

        // After 201 ticks each hatchling exists exactly once, is tamed, is owned by the placer's
        // UUID and keeps its egg's x of 4i + 0.5.
        tick(server, 201);
        for (int i = 0; i < EGGS.size(); i++) {
            List<? extends class_1321> hatched = all(world, HATCHLINGS.get(i));
            assertEquals(1, hatched.size(), HATCHLINGS.get(i).getSimpleName());
            assertTrue(hatched.get(0).method_6181());
            assertEquals(player.method_5667(), hatched.get(0).method_6139());
            assertEquals(4 * i + 0.5, hatched.get(0).method_23317());
        }
        // The magma skink starts at growth age 0, and no entity whose class name ends in EggEntity
        // is left.
        assertEquals(0, all(world, TamedMagmaSkinkEntity.class).get(0).getGrowthAge());
        assertTrue(world.entities().stream().noneMatch(e -> e.getClass().getSimpleName().endsWith("EggEntity")));
    }

    @Test
    void countingEggsHatchOnTick201TheChameleonCountdownOnTick200() {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        class_3222 player = server.join("Alex");
        for (int i = 0; i < EGGS.size(); i++) {
            hold(player, EGGS.get(i), 1);
            player.useItemOnBlock(new class_2338(4 * i, 63, 0), HAND);
        }
        // After 199 ticks there is no class_1321; tick 200 brings only the chameleon, and tick 201
        // brings the other three.
        tick(server, 199);
        assertTrue(all(world, class_1321.class).isEmpty());
        tick(server, 1);
        assertEquals(List.of(TamedChameleonEntity.class),
                all(world, class_1321.class).stream().map(Object::getClass).toList());
        tick(server, 1);
        assertEquals(4, all(world, class_1321.class).size());
    }

    @Test
    void creativeKeepsTheEggTheClientPlacesNothingAndAnOwnerlessEggHatchesWithoutOwner() {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        class_3222 player = server.join("Alex");
        // With field_7477 set, the egg is placed but the stack keeps 2; the world then holds the
        // player and one egg.
        player.method_31549().field_7477 = true;
        class_1799 creative = hold(player, ModItems.COBRA_EGG, 2);
        player.useItemOnBlock(new class_2338(0, 63, 3), HAND);
        assertEquals(2, creative.method_7947());
        assertEquals(2, world.entities().size());

        class_1657 client = class_310.method_1551().field_1724;
        class_1799 clientStack = hold(client, ModItems.CHAMELEON_EGG, 2);
        // The client's own use returns field_5812 without using an item; the client world has 1
        // entity and the server world still has 2.
        assertEquals(class_1269.field_5812, client.useItemOnBlock(new class_2338(0, 63, 6), HAND));
        assertEquals(2, clientStack.method_7947());
        assertEquals(1, class_310.method_1551().field_1687.entities().size());
        assertEquals(2, world.entities().size());

        // A placement with no player in the context (e.g. a dispenser-like caller).
        class_1799 stack = new class_1799(ModItems.MAGMA_SKINK_EGG, 2);
        // A class_1838 with a null player keeps the stack at 2 and hatches with no owner, while
        // the creative cobra egg still hatches owned by the player.
        ModItems.MAGMA_SKINK_EGG.method_7884(new class_1838(world, null, HAND, stack, new class_2338(6, 63, 0)));
        assertEquals(2, stack.method_7947());
        tick(server, 201);
        assertNull(all(world, TamedMagmaSkinkEntity.class).get(0).method_6139());
        assertEquals(player.method_5667(), all(world, TamedCobraEntity.class).get(0).method_6139());
    }

    @Test
    void savedIguanaEggKeepsItsTimeOwnerAndVariant() {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        class_3222 player = server.join("Alex");
        hold(player, ModItems.IGUANA_EGG, 1);
        player.useItemOnBlock(new class_2338(0, 63, 3), HAND);
        tick(server, 150);
        IguanaEggEntity egg = all(world, IguanaEggEntity.class).get(0);
        // The egg is saved after 150 ticks and the old one removed, so only the loaded copy can
        // hatch; its Variant survives readNbt.
        class_2487 saved = egg.writeNbt(new class_2487());
        egg.method_31472();
        IguanaEggEntity loaded = ModEntities.IGUANA_EGG.method_5883(world);
        loaded.readNbt(saved);
        assertEquals(saved.method_10550("Variant"), loaded.writeNbt(new class_2487()).method_10550("Variant"));
        world.method_8649(loaded);

        // The loaded egg resumes its count: 50 more ticks makes 200 and nothing hatches, and the
        // next tick (201) hatches it with the saved owner and Variant.
        tick(server, 50);
        assertTrue(all(world, TamedIguanaEntity.class).isEmpty());
        tick(server, 1);
        TamedIguanaEntity iguana = all(world, TamedIguanaEntity.class).get(0);
        assertEquals(player.method_5667(), iguana.method_6139());
        assertEquals(saved.method_10550("Variant"), iguana.getVariant());
        assertTrue(iguana.getVariant() >= 0 && iguana.getVariant() < 4);
    }

    @Test
    void chameleonHatchlingIsSometimesTheRareVariant4() {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        class_3222 player = server.join("Alex");
        boolean rare = false;
        // Up to 400 rounds of placing a chameleon egg and waiting 200 ticks, stopping once a
        // hatchling has variant 4. Each baby is removed, and a tick clears it, so get(0) finds the
        // new one in the next round.
        for (int round = 0; round < 400 && !rare; round++) {
            hold(player, ModItems.CHAMELEON_EGG, 1);
            player.useItemOnBlock(new class_2338(0, 63, 3), HAND);
            tick(server, 200);
            TamedChameleonEntity baby = all(world, TamedChameleonEntity.class).get(0);
            assertTrue(baby.getVariant() >= 0 && baby.getVariant() <= 4);
            assertEquals(0, baby.getGrowthAge());
            rare = baby.getVariant() == 4;
            baby.method_31472();
            tick(server, 1);
        }
        assertTrue(rare);
    }

    // ---- J21 ----

    private static TitanTortoiseEggEntity placeTortoiseEgg(class_3222 player) {
        // Uses the single egg in the hand, leaving the hand empty, and returns the first tortoise
        // egg in the world.
        hold(player, ModItems.TITAN_TORTOISE_EGG, 1);
        player.useItemOnBlock(new class_2338(0, 63, 4), HAND);
        return all((class_3218) player.method_37908(), TitanTortoiseEggEntity.class).get(0);
    }

    @Test
    void tortoiseEggHatchesABabyTortoiseWithTheOwner() {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        class_3222 player = server.join("Alex");
        TitanTortoiseEggEntity egg = placeTortoiseEgg(player);
        assertTrue(player.method_5998(HAND).method_7960());
        int start = egg.getHatchTime();
        assertTrue(start >= 12000 && start < 24000, String.valueOf(start));

        hold(player, class_1802.field_8557, 1);
        // A class_1802.field_8557 cuts 6000, floored at 0; the loop then counts ticks until
        // method_31481 is true, capped at 24001 to cover the largest possible start.
        player.interactEntity(egg, HAND);
        assertEquals(Math.max(0, start - 6000), egg.getHatchTime());
        int ticks = 0;
        while (!egg.method_31481() && ticks < 24001) {
            server.tick();
            ticks++;
        }
        // Removal comes one tick after the remaining time: a start of 15000 leaves 9000 after the
        // cut and hatches on tick 9001.
        assertEquals(Math.max(0, start - 6000) + 1, ticks);
        TitanTortoiseEntity baby = all(world, TitanTortoiseEntity.class).get(0);
        assertEquals(player.method_5667(), baby.method_6139());
        // The baby is tamed, owned by the placer, returns true from method_6109 and has growth age
        // 0.
        assertTrue(baby.method_6181());
        assertTrue(baby.method_6109());
        assertEquals(0, baby.getGrowthAge());
    }

    @Test
    void clockAndCarrotInHandShortenTheWaitCreativeKeepsThem() {
        MinecraftServer server = TestHost.server();
        class_3222 player = server.join("Alex");
        TitanTortoiseEggEntity egg = placeTortoiseEgg(player);
        egg.setHatchTime(10000);

        class_1799 clocks = hold(player, class_1802.field_8557, 2);
        // method_23665 is true, 10000 - 6000 = 4000, and one of the two items is used.
        assertTrue(player.interactEntity(egg, HAND).method_23665());
        assertEquals(4000, egg.getHatchTime());
        assertEquals(1, clocks.method_7947());
        assertEquals("§eTime accelerated! Hatching soon...", player.messages.get(player.messages.size() - 1));

        class_1799 carrots = hold(player, class_1802.field_8179, 2);
        player.interactEntity(egg, HAND);
        // class_1802.field_8179 takes off 1200: 4000 - 1200 = 2800, again using one item.
        assertEquals(2800, egg.getHatchTime());
        assertEquals(1, carrots.method_7947());
        assertEquals("§aEgg nourished! Hatching accelerated.", player.messages.get(player.messages.size() - 1));

        hold(player, class_1802.field_8600, 1);
        // Any other item returns field_5811 and leaves the time alone.
        assertEquals(class_1269.field_5811, player.interactEntity(egg, HAND));
        assertEquals(2800, egg.getHatchTime());

        player.method_31549().field_7477 = true;
        clocks = hold(player, class_1802.field_8557, 1);
        player.interactEntity(egg, HAND);
        // In creative the cut still applies (2800 - 6000 floored at 0) but the stack stays at 1;
        // the next tick removes the egg.
        assertEquals(0, egg.getHatchTime());
        assertEquals(1, clocks.method_7947());
        server.tick();
        assertTrue(egg.method_31481());
    }

    @Test
    void droppedCarrotNearTheEggIsEatenOnePerSecond() {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        class_3222 player = server.join("Alex");
        TitanTortoiseEggEntity egg = placeTortoiseEgg(player);
        egg.setHatchTime(10000);
        double x = egg.method_23317(), y = egg.method_23318(), z = egg.method_23321();
        // Two class_1802.field_8179 stacks lie 1.5 away, one lies 4 away, and a
        // class_1802.field_8567 stack lies 1 away; only the two near field_8179 stacks get eaten.
        class_1542 near1 = new class_1542(world, x + 1.5, y, z, new class_1799(class_1802.field_8179, 3));
        class_1542 near2 = new class_1542(world, x, y, z - 1.5, new class_1799(class_1802.field_8179, 3));
        class_1542 far = new class_1542(world, x + 4, y, z, new class_1799(class_1802.field_8179, 3));
        class_1542 potato = new class_1542(world, x - 1, y, z, new class_1799(class_1802.field_8567, 3));
        for (class_1542 item : List.of(near1, near2, far, potato)) {
            world.method_8649(item);
        }

        tick(server, 19);
        // The countdown drops 1 per tick (10000 → 9981 after 19 ticks) and nothing has been eaten
        // yet.
        assertEquals(9981, egg.getHatchTime());
        assertEquals(6, near1.method_6983().method_7947() + near2.method_6983().method_7947());
        server.tick();
        // On tick 20 one item from the near stacks is eaten and 1200 more comes off: 10000 - 20 -
        // 1200 = 8780.
        assertEquals(9980 - 1200, egg.getHatchTime());
        assertEquals(5, near1.method_6983().method_7947() + near2.method_6983().method_7947());
        assertEquals(3, far.method_6983().method_7947());
        assertEquals(3, potato.method_6983().method_7947());
        tick(server, 20);
        // Twenty ticks later another is eaten: 8780 - 20 - 1200 = 7560, leaving 4 across the two
        // near stacks.
        assertEquals(8780 - 20 - 1200, egg.getHatchTime());
        assertEquals(4, near1.method_6983().method_7947() + near2.method_6983().method_7947());
    }
}
