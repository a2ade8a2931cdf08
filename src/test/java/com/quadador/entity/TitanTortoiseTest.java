/*
 * Runs the Titan Tortoise on a test server through taming and feeding, growth, breeding, installed
 * modules with their hub menu, the furnace module, save and load, death drops, riding, behaviour
 * modes and the platform parts around an adult. Most steps go through helpers imported from
 * CompanionsTest (spawn, use, held, last, tick, reload), plus three local ones: tamed, all and
 * hub. Each test begins with TestHost.server() and places its tortoises apart, for example at x
 * 0.5 and x 30.5. That spacing keeps each tortoise from reaching items dropped for another.
 */
package com.quadador.entity;

import static com.quadador.entity.CompanionsTest.held;
import static com.quadador.entity.CompanionsTest.last;
import static com.quadador.entity.CompanionsTest.reload;
import static com.quadador.entity.CompanionsTest.spawn;
import static com.quadador.entity.CompanionsTest.tick;
import static com.quadador.entity.CompanionsTest.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.quadador.TestHost;
import com.quadador.item.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1707;
import net.minecraft.class_1714;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3858;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** J17-J19: the Titan Tortoise's care, modules, riding, modes and platforms. */
class TitanTortoiseTest {

    /**
     * Calling method_6170 with the owner sets the owner directly, so these tortoises skip the
     * random treat roll.
     */
    private static TitanTortoiseEntity tamed(class_3218 world, class_3222 owner, double x, double z) {
        TitanTortoiseEntity tortoise = spawn(world, ModEntities.TITAN_TORTOISE, x, z);
        tortoise.method_6170(owner);
        return tortoise;
    }

    /**
     * Keeps stream order, which the death-drop test relies on when it checks the three drops by
     * index.
     */
    private static <T> List<T> all(class_3218 world, Class<T> type) {
        return world.entities().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    /**
     * The test fails unless the player's open field_7512 is a class_1707. Each call re-reads the
     * handler, so after a click it sees the replacement screen.
     */
    private static class_1707 hub(class_3222 player) {
        return assertInstanceOf(class_1707.class, player.field_7512);
    }

    // ---- J17 care ----

    @Test
    void treatsTameItAndCarrotsHealIt() {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        class_3222 owner = server.join("Keeper");
        TitanTortoiseEntity tortoise = spawn(world, ModEntities.TITAN_TORTOISE, 0.5, 6.5);
        owner.method_6122(class_1268.field_5808, new class_1799(ModItems.TITAN_TREAT, 300));
        // Treats are fed until method_6181 is true, capped at 300. Every treat is spent whether or
        // not it tames, so the hand must hold 300 - tries afterwards.
        int tries = 0;
        while (!tortoise.method_6181() && tries < 300) {
            owner.interactEntity(tortoise, class_1268.field_5808);
            tries++;
        }
        assertEquals(owner.method_5667(), tortoise.method_6139());
        assertEquals(300 - tries, held(owner));
        assertEquals("§aYou have tamed the Titan Tortoise!", last(owner));

        // From 150, one field_8179 gives 160, so each heals 10; with two in hand, one is used.
        tortoise.method_6033(150.0f);
        use(owner, class_1802.field_8179, 2, tortoise);
        assertEquals(160.0f, tortoise.method_6032());
        assertEquals(1, held(owner));
        assertEquals("§aTortoise healed with a Carrot.", last(owner));
        // A field_8179 dropped three blocks away is eaten within 10 ticks, healing a further 10 to
        // 170 and leaving no item entities.
        world.method_8649(new class_1542(world, 3.5, 64.0, 6.5, new class_1799(class_1802.field_8179)));
        tick(server, 10);
        assertEquals(170.0f, tortoise.method_6032());
        assertTrue(all(world, class_1542.class).isEmpty());
    }

    @Test
    void aTreatTamesOneTimeInFiveAndIsUsedEitherWay() {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        class_3222 player = server.join("Keeper");
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.TITAN_TREAT, 1000));
        TitanTortoiseEntity tortoise = spawn(world, ModEntities.TITAN_TORTOISE, 0.5, 6.5);
        int tamings = 0;
        // Every one of the 1000 tries must return field_21466. After a success a fresh wild
        // tortoise replaces the tamed one, so each roll is made on an untamed tortoise. At one in
        // five the expected count is 200, and the window of 120 to 280 allows for random spread.
        for (int i = 0; i < 1000; i++) {
            assertEquals(class_1269.field_21466, player.interactEntity(tortoise, class_1268.field_5808));
            if (tortoise.method_6181()) {
                tamings++;
                tortoise = spawn(world, ModEntities.TITAN_TORTOISE, 0.5, 6.5);
            } else {
                assertEquals("§cThe Tortoise swallows the treat but wants more...", last(player));
            }
        }
        // All 1000 treats are gone, tame or not.
        assertEquals(0, held(player));
        assertTrue(tamings > 120 && tamings < 280, "tamed " + tamings + " times in 1000");

        // With field_7477 set the treat is not used up.
        player.method_31549().field_7477 = true;
        use(player, ModItems.TITAN_TREAT, 1, tortoise);
        assertEquals(1, held(player));

        // on the client a treat is only used: the roll, the owner and the message are the server's
        class_746 client = class_310.method_1551().field_1724;
        // The tortoise is built in the client world but never added with method_8649. Each of the
        // 60 interactions returns field_5812 and empties the stack by one, without taming and
        // without any message.
        client.method_6122(class_1268.field_5808, new class_1799(ModItems.TITAN_TREAT, 60));
        TitanTortoiseEntity seen = ModEntities.TITAN_TORTOISE.method_5883(class_310.method_1551().field_1687);
        for (int i = 0; i < 60; i++) {
            assertEquals(class_1269.field_5812, client.interactEntity(seen, class_1268.field_5808));
        }
        assertTrue(client.method_5998(class_1268.field_5808).method_7960());
        assertFalse(seen.method_6181());
        assertEquals(List.of(), client.messages);
    }

    @Test
    void carrotsGrowABabyFromTheHandOrTheGroundAndOnlyForItsOwner() {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        class_3222 owner = server.join("Keeper");
        class_3222 other = server.join("Other");
        // Growth 0 makes this owned tortoise a baby, and one carrot adds exactly 1200.
        TitanTortoiseEntity baby = tamed(world, owner, 0.5, 4.5);
        baby.setGrowthAge(0);
        assertEquals(class_1269.field_21466, use(owner, class_1802.field_8179, 1, baby));
        assertEquals(1200, baby.getGrowthAge());
        assertEquals("§aTortoise fed and growing!", last(owner));
        assertEquals(0, held(owner));
        // A non-owner gets field_5811 and keeps the carrot, and the growth does not change.
        assertEquals(class_1269.field_5811, use(other, class_1802.field_8179, 1, baby));
        assertEquals(1200, baby.getGrowthAge());
        assertEquals(1, held(other));

        // The wild tortoise at x 30.5 with health 100 leaves the carrot beside it alone, while the
        // owned baby eats its own. Over 10 ticks the baby gains 10 from ticking plus 1200 from the
        // carrot, 2410 in all. One item entity, the wild one's, remains.
        TitanTortoiseEntity wild = spawn(world, ModEntities.TITAN_TORTOISE, 30.5, 4.5);
        wild.method_6033(100.0f);
        world.method_8649(new class_1542(world, 0.5, 64.0, 5.0, new class_1799(class_1802.field_8179)));
        world.method_8649(new class_1542(world, 30.5, 64.0, 5.0, new class_1799(class_1802.field_8179)));
        tick(server, 10);
        assertEquals(1200 + 10 + 1200, baby.getGrowthAge());
        assertEquals(100.0f, wild.method_6032());
        assertEquals(1, all(world, class_1542.class).size());

        // This tortoise is not set to growth 0 and is at full health. The carrot still returns
        // field_21466, but it stays in hand and a notice is sent.
        TitanTortoiseEntity adult = tamed(world, owner, 0.5, -20.5);
        assertEquals(class_1269.field_21466, use(owner, class_1802.field_8179, 1, adult));
        assertEquals("§eTortoise is already at full health and not a baby.", last(owner));
        assertEquals(1, held(owner));
    }

    @Test
    void tamedAdultsInLoveMateThroughGiantMateGoalIntoAnEggAndAnOrb() {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        class_3222 owner = server.join("Keeper");
        TitanTortoiseEntity first = tamed(world, owner, 0.5, 6.5);
        TitanTortoiseEntity second = tamed(world, owner, 6.5, 6.5);
        // On a tamed tortoise a treat returns field_5812, is consumed and makes method_6479 true.
        for (TitanTortoiseEntity tortoise : List.of(first, second)) {
            assertEquals(class_1269.field_5812, use(owner, ModItems.TITAN_TREAT, 1, tortoise));
            assertEquals(0, held(owner));
            assertTrue(tortoise.method_6479());
        }
        tick(server, 130); // 6 apart: each 60-tick try ends without mating
        assertTrue(all(world, TitanTortoiseEggEntity.class).isEmpty());

        // Moving the second tortoise to three blocks away lets the next try succeed within 61
        // ticks. The result is one egg whose saved Owner is the player and one class_1303 entity.
        // Afterwards both tortoises leave method_6479 with a positive method_5618.
        second.method_5814(3.5, 64.0, 6.5);
        tick(server, 61);
        List<TitanTortoiseEggEntity> eggs = all(world, TitanTortoiseEggEntity.class);
        assertEquals(1, eggs.size());
        assertEquals(owner.method_5667(), eggs.get(0).writeNbt(new class_2487()).method_25926("Owner"));
        assertEquals(1, all(world, class_1303.class).size());
        assertFalse(first.method_6479() || second.method_6479());
        assertTrue(first.method_5618() > 0 && second.method_5618() > 0);
    }

    // ---- J18 modules ----

    @Test
    void ownerInstallsModulesOnceAndTheHubOpensEachOne() {
        MinecraftServer server = TestHost.server();
        class_3222 owner = server.join("Keeper");
        TitanTortoiseEntity tortoise = tamed(server.getOverworld(), owner, 0.5, 4.5);
        // Each module item starts as a stack of two and installing takes one. A second use of the
        // same item returns field_5811 and keeps it, so each module installs once.
        for (var item : List.of(class_1802.field_8106, class_1802.field_8465, class_1802.field_8732, class_1802.field_8789)) {
            use(owner, item, 2, tortoise);
            assertEquals(1, held(owner));
            assertTrue(last(owner).endsWith("Module Installed!"));
            assertEquals(class_1269.field_5811, use(owner, item, 1, tortoise));
            assertEquals(1, held(owner));
        }
        assertTrue(tortoise.hasChest() && tortoise.hasCrafting() && tortoise.hasFurnace() && tortoise.hasBed());

        // An empty hand opens the hub, a one-row class_1707 whose slot 3 shows field_8789.
        // Clicking slot 0 replaces it with a six-row handler over the tortoise's own 54-slot
        // inventory, the same object per assertSame.
        use(owner, null, 0, tortoise);
        assertEquals("Titan Tortoise Modules", owner.screenTitle.getString());
        assertEquals(1, hub(owner).method_17388());
        assertTrue(hub(owner).method_7629().method_5438(3).method_31574(class_1802.field_8789));
        hub(owner).clickSlot(0);
        assertEquals(6, hub(owner).method_17388());
        assertSame(tortoise.getInventory(), hub(owner).method_7629());
        assertEquals(54, tortoise.getInventory().method_5439());

        // The hub is reopened before every button because a click replaces the open handler.
        use(owner, null, 0, tortoise);
        hub(owner).clickSlot(1);
        assertInstanceOf(class_1714.class, owner.field_7512);
        assertEquals("Titan Tortoise Crafting", owner.screenTitle.getString());

        use(owner, null, 0, tortoise);
        hub(owner).clickSlot(2);
        // The furnace screen shares the tortoise's furnace inventory and property delegate, so
        // progress is kept on the entity and not on the screen.
        class_3858 furnace = assertInstanceOf(class_3858.class, owner.field_7512);
        assertSame(tortoise.getFurnaceInventory(), furnace.getInventory());
        assertSame(tortoise.getFurnaceDelegate(), furnace.getPropertyDelegate());

        // The fourth button sets the spawn point to the tortoise's block position and closes the
        // screen without sending any message.
        use(owner, null, 0, tortoise);
        int said = owner.messages.size();
        hub(owner).clickSlot(3);
        assertEquals(tortoise.method_24515(), owner.getSpawnPointPosition());
        assertNull(owner.field_7512);
        assertEquals(said, owner.messages.size()); // no sleep is tried where there is no bed
    }

    @Test
    void hubButtonsFollowTheModulesAndOnlyTheOwnerOpensIt() {
        MinecraftServer server = TestHost.server();
        class_3222 owner = server.join("Keeper");
        class_3222 other = server.join("Other");
        TitanTortoiseEntity tortoise = tamed(server.getOverworld(), owner, 0.5, 4.5);
        // A non-owner can neither install a module nor open the hub.
        assertEquals(class_1269.field_5811, use(other, class_1802.field_8106, 1, tortoise));
        assertFalse(tortoise.hasChest());
        use(other, null, 0, tortoise);
        assertNull(other.field_7512);

        // Only the second and fourth module items are installed, both kept in creative. Hub
        // buttons then fill from slot 0, so slot 5 does nothing and the spawn-point button sits at
        // slot 1.
        owner.method_31549().field_7477 = true;
        use(owner, class_1802.field_8465, 1, tortoise);
        use(owner, class_1802.field_8789, 1, tortoise);
        assertEquals(1, held(owner));
        // Even at time 13000 the button sets the spawn point but sleepingPos stays null.
        server.getOverworld().setTime(13000);
        use(owner, null, 0, tortoise);
        hub(owner).clickSlot(5);
        assertEquals(1, hub(owner).method_17388());
        hub(owner).clickSlot(1);
        assertEquals(tortoise.method_24515(), owner.getSpawnPointPosition());
        assertNull(owner.sleepingPos());

        // The hub closes once the owner is 20 blocks away, but a crafting screen opened from it is
        // still open at 40 blocks.
        use(owner, null, 0, tortoise);
        owner.method_5814(0.5, 64.0, 20.5);
        server.tick();
        assertNull(owner.field_7512); // the hub closes out of reach
        owner.method_5814(0.5, 64.0, 0.5);
        use(owner, null, 0, tortoise);
        hub(owner).clickSlot(0);
        owner.method_5814(0.5, 64.0, 40.5);
        server.tick();
        assertInstanceOf(class_1714.class, owner.field_7512); // crafting stays open
    }

    @Test
    void theFurnaceModuleSmeltsWithFuelOverTheCookTime() {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        class_3222 owner = server.join("Keeper");
        TitanTortoiseEntity tortoise = tamed(world, owner, 0.5, 4.5);
        use(owner, class_1802.field_8732, 1, tortoise);
        use(owner, null, 0, tortoise);
        hub(owner).clickSlot(0);
        class_3858 furnace = assertInstanceOf(class_3858.class, owner.field_7512);
        // The player holds two field_8567 and one field_8713. The two method_7601 calls at offsets
        // 3 + 1 and 3 + 2 move them into furnace slots 0 and 1, as the check on slot 0 confirms.
        owner.method_31548().method_5447(1, new class_1799(class_1802.field_8567, 2));
        owner.method_31548().method_5447(2, new class_1799(class_1802.field_8713, 1));
        furnace.method_7601(owner, 3 + 1);
        furnace.method_7601(owner, 3 + 2);
        var slots = tortoise.getFurnaceInventory();
        assertEquals(2, slots.method_5438(0).method_7947());

        // After 199 ticks the output is empty, the fuel slot already drained, and progress reads
        // 199 of 200. The 200th tick yields field_8512, takes one input and resets cookTime to 0.
        tick(server, 199);
        assertTrue(slots.method_5438(2).method_7960());
        assertTrue(slots.method_5438(1).method_7960());
        assertEquals(199, furnace.getPropertyDelegate().method_17390(2));
        assertEquals(200, furnace.getPropertyDelegate().method_17390(3));
        server.tick();
        assertTrue(slots.method_5438(2).method_31574(class_1802.field_8512));
        assertEquals(1, slots.method_5438(0).method_7947());
        assertEquals(0, tortoise.cookTime);

        // Two cases run 201 ticks. One has the module and input but no fuel; the other has fuel
        // and input but no module. Neither smelts, and the second keeps its fuel.
        TitanTortoiseEntity noFuel = tamed(world, owner, 40.5, 4.5);
        noFuel.setHasFurnace(true);
        noFuel.getFurnaceInventory().method_5447(0, new class_1799(class_1802.field_8567));
        TitanTortoiseEntity noModule = tamed(world, owner, -40.5, 4.5);
        noModule.getFurnaceInventory().method_5447(0, new class_1799(class_1802.field_8567));
        noModule.getFurnaceInventory().method_5447(1, new class_1799(class_1802.field_8713));
        tick(server, 201);
        assertTrue(noFuel.getFurnaceInventory().method_5438(2).method_7960());
        assertTrue(noModule.getFurnaceInventory().method_5438(2).method_7960());
        assertEquals(1, noModule.getFurnaceInventory().method_5438(1).method_7947());
    }

    @Test
    void modulesAndBothInventoriesSurviveSaveAndLoadAndDropOnDeath() {
        MinecraftServer server = TestHost.server();
        class_3222 owner = server.join("Keeper");
        TitanTortoiseEntity tortoise = tamed(server.getOverworld(), owner, 0.5, 4.5);
        tortoise.setHasChest(true);
        tortoise.setHasFurnace(true);
        tortoise.setHasBed(true);
        tortoise.getInventory().method_5447(53, new class_1799(class_1802.field_8179, 5));
        tortoise.getFurnaceInventory().method_5447(0, new class_1799(class_1802.field_8567, 3));
        tortoise.getFurnaceInventory().method_5447(1, new class_1799(class_1802.field_8713, 2));
        // After 50 ticks of burning the saved state is cookTime 50 of 200, burnTime 1551 of
        // fuelTime 1600, and one of the two fuel items left.
        tick(server, 50);

        // The copy from reload keeps the three module flags that were set, while crafting, never
        // set, stays false.
        TitanTortoiseEntity loaded = reload(tortoise);
        assertTrue(loaded.hasChest() && loaded.hasFurnace() && loaded.hasBed() && !loaded.hasCrafting());
        assertTrue(loaded.getInventory().method_5438(53).method_31574(class_1802.field_8179));
        assertEquals(5, loaded.getInventory().method_5438(53).method_7947());
        assertEquals(3, loaded.getFurnaceInventory().method_5438(0).method_7947());
        assertEquals(1, loaded.getFurnaceInventory().method_5438(1).method_7947());
        assertEquals(50, loaded.cookTime);
        assertEquals(1551, loaded.burnTime);
        assertEquals(1600, loaded.fuelTime);
        assertEquals(200, loaded.cookTimeTotal);
        assertEquals(owner.method_5667(), loaded.method_6139());

        // killed, it drops what both inventories hold
        tortoise.method_5643(tortoise.method_48923().method_48830(), 1000.0f);
        // The original entity is killed, not the loaded copy. Its drops come in order: the five
        // carrots from chest slot 53, then the three furnace inputs, then the one remaining fuel.
        List<class_1799> drops = all(server.getOverworld(), class_1542.class).stream().map(class_1542::method_6983).toList();
        assertEquals(3, drops.size());
        assertTrue(drops.get(0).method_31574(class_1802.field_8179) && drops.get(0).method_7947() == 5);
        assertTrue(drops.get(1).method_31574(class_1802.field_8567) && drops.get(1).method_7947() == 3);
        assertTrue(drops.get(2).method_31574(class_1802.field_8713) && drops.get(2).method_7947() == 1);
    }

    // ---- J19 riding, modes, platforms ----

    @Test
    void anAdultTakesARiderModesCycleAndPlatformsStandAround() {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        class_3222 owner = server.join("Keeper");
        // The baby at x 30.5 answers field_8600 with field_5812 and a message but no mount.
        TitanTortoiseEntity baby = tamed(world, owner, 30.5, 4.5);
        baby.setGrowthAge(0);
        assertEquals(class_1269.field_5812, use(owner, class_1802.field_8600, 1, baby));
        assertNull(owner.method_5854());
        assertEquals("§cThis tortoise is too small to be ridden!", last(owner));

        TitanTortoiseEntity adult = tamed(world, owner, 0.5, 4.5);
        use(owner, class_1802.field_8600, 1, adult);
        assertSame(adult, owner.method_5854());
        // One tick after mounting, the rider is 15.5 above y 64 and the adult has 25 part
        // entities.
        server.tick();
        assertEquals(64.0 + 15.5, owner.method_23318());
        assertEquals(25, all(world, TitanTortoisePartEntity.class).size());
        owner.method_5848();

        // Three sneaking empty-hand interactions step through STAY, FOLLOW and WANDER in that
        // order.
        owner.setSneaking(true);
        for (String mode : List.of("§c§lSTAY (SIT)", "§a§lFOLLOW", "§e§lWANDER")) {
            use(owner, null, 0, adult);
            assertEquals("§7Tortoise Mode: " + mode, last(owner));
        }
    }

    @Test
    void platformsStandAroundAnAdultLowerWhenItSitsAndGoWithIt() {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        class_3222 owner = server.join("Keeper");
        TitanTortoiseEntity tortoise = tamed(world, owner, 100.5, 0.5);
        // Growth 239999 counts as fully grown after one more tick. The 25 parts then form a 5 by 5
        // grid at spacing 4 around the tortoise at y 74. For example, row -2 and col 2 expect x
        // offset 8.0 and z offset -8.0.
        tortoise.setGrowthAge(239999);
        server.tick();
        assertTrue(tortoise.isFullyGrown());
        List<TitanTortoisePartEntity> parts = all(world, TitanTortoisePartEntity.class);
        assertEquals(25, parts.size());
        Set<String> cells = parts.stream().map(p -> (p.method_23317() - 100.5) + "," + p.method_23318() + ","
                + (p.method_23321() - 0.5)).collect(Collectors.toSet());
        for (int row = -2; row <= 2; row++) {
            for (int col = -2; col <= 2; col++) {
                assertTrue(cells.contains(col * 4.0 + ",74.0," + row * 4.0), cells.toString());
            }
        }
        // The first part carries the TortoisePlatform tag and is invulnerable.
        assertTrue(parts.get(0).method_5752().contains("TortoisePlatform") && parts.get(0).isInvulnerable());

        // Behaviour 1 sets method_24345 and lowers the parts from 74 to 66 within 15 ticks.
        // Behaviour 0 raises them back within another 15.
        tortoise.setBehavior(1);
        tick(server, 15);
        assertTrue(tortoise.method_24345());
        assertEquals(66.0, parts.get(0).method_23318(), 1e-4);
        tortoise.setBehavior(0);
        tick(server, 15);
        assertEquals(74.0, parts.get(0).method_23318(), 1e-4);

        // One tick after the tortoise dies, every part is gone.
        tortoise.method_5643(world.method_48963().method_48830(), 1000.0f);
        server.tick();
        assertTrue(all(world, TitanTortoisePartEntity.class).isEmpty());
    }

    @Test
    void stayHoldsStillAndFollowWalksToOrTeleportsNearTheOwner() {
        MinecraftServer server = TestHost.server();
        class_3222 owner = server.join("Keeper");
        TitanTortoiseEntity tortoise = tamed(server.getOverworld(), owner, 0.5, 4.5);
        // Behaviour 1 sets method_6172 and cancels a velocity of 1 within one tick.
        tortoise.setBehavior(1);
        tortoise.method_18800(1.0, 0.0, 0.0);
        server.tick();
        assertTrue(tortoise.method_6172());
        assertEquals(0.0, tortoise.method_18798().method_1033());

        // Under behaviour 0, an owner 30 blocks away leaves navigation idle.
        tortoise.setBehavior(0);
        owner.method_5814(30.5, 64.0, 0.5);
        server.tick();
        assertTrue(tortoise.method_5942().isIdle());

        // Behaviour 2 clears method_24345 at once, and the next tick targets the owner. When the
        // owner is moved 80 away, one tick brings the tortoise within 8.
        tortoise.setBehavior(2);
        assertFalse(tortoise.method_24345());
        server.tick();
        assertSame(owner, tortoise.method_5942().getTargetEntity());
        owner.method_5814(80.5, 64.0, 0.5);
        server.tick();
        assertTrue(tortoise.method_5739(owner) < 8.0, "teleported near the owner");
    }
}
