/*
 * Runs the four wild reptile mobs on a TestHost server one tick at a time and checks spawn
 * variants, saved state, attack timing, reach, damage, pushes and cooldowns. Each test places
 * players and mobs with join, mob and place, gives the mob its target through method_5980, and
 * then steps the server with tickUntil, tickNever and ticks. Most timing checks use one pattern:
 * tickNever for n ticks, then one more server.tick() and an assertion, which pins an event to
 * exactly tick n + 1. Mobs made with mob() stand at yaw 0 facing +z, so offsets along z are
 * straight ahead of them.
 */
package com.quadador.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import com.quadador.TestHost;
import com.quadador.item.ModItems;

import net.minecraft.class_1266;
import net.minecraft.class_1267;
import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1317;
import net.minecraft.class_1680;
import net.minecraft.class_1792;
import net.minecraft.class_1959;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3730;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** J9-J12: the wild reptiles (Giant Iguana, Frost Cobra, Chameleon, Magma Skink). */
class WildReptilesTest {
    /** Bound for "1 in N per tick" rolls: (7/8)^400 is about 1e-23. */
    private static final int ROLLS = 400;

    // ---------------------------------------------------------------- J9 Giant Iguana

    @Test
    void iguanaFromSpawnEggGetsVariantZeroToThreeKeptThroughSaveAndLoad() {
        MinecraftServer server = TestHost.server();
        class_3222 player = server.join("Steve");
        // The spawn-egg path must also give a variant in 0..3; the loop below covers the
        // natural-spawn path through method_5943.
        QuadaDorEntity egged = useSpawnEgg(player, ModItems.IGUANA_SPAWN_EGG, QuadaDorEntity.class);
        assertTrue(egged.getVariant() >= 0 && egged.getVariant() <= 3);

        class_3218 world = server.getOverworld();
        Set<Integer> seen = new HashSet<>();
        QuadaDorEntity third = null;
        // Rolls fresh iguanas until all four variants have appeared or ROLLS tries have passed;
        // third keeps one of the variant-3 iguanas for the save check.
        for (int i = 0; i < ROLLS && seen.size() < 4; i++) {
            QuadaDorEntity iguana = ModEntities.GIANT_IGUANA.method_5883(world);
            iguana.method_5943(world, new class_1266(world.method_8407()), class_3730.field_16465, null, null);
            seen.add(iguana.getVariant());
            if (iguana.getVariant() == 3) third = iguana;
        }
        // This is asserted before third is used, so once it passes, at least one variant-3 iguana
        // was assigned and third is not null.
        assertEquals(Set.of(0, 1, 2, 3), seen);

        QuadaDorEntity loaded = ModEntities.GIANT_IGUANA.method_5883(world);
        // Copies the variant-3 iguana's NBT into a newly created iguana; reading back 3 shows that
        // the variant travels in the saved data.
        loaded.readNbt(third.writeNbt(new class_2487()));
        assertEquals(3, loaded.getVariant());
    }

    @Test
    void tailWhipLandsOnSeventhTickOnAllWithinFiveAndWaitsSixtyTicks() {
        MinecraftServer server = TestHost.server();
        // Target starts 5.5 away along +x, Near 4.5 away along -z (inside the 5-block whip radius)
        // and Far 5.5 away along -z (outside it).
        class_3222 target = join(server, "Target", 5.5, 0);
        class_3222 near = join(server, "Near", 0, -4.5);
        class_3222 far = join(server, "Far", 0, -5.5);
        QuadaDorEntity iguana = mob(server, ModEntities.GIANT_IGUANA, 0, 0);
        iguana.method_5980(target);
        // At 5.5 only a grab can start; the target slips out, so grabs cool down for 80 ticks.
        tickUntil(server, iguana::isGrabbing);
        // method_5848 followed by place puts the target back at distance 4 with no velocity, while
        // grabs are cooling down, so the whip is the attack left to start.
        target.method_5848();
        place(target, 4, 0);

        // A single tick is enough for the whip to start once the target stands at 4.
        server.tick();
        assertTrue(iguana.isTailWhipping());
        // Six quiet ticks and then one more: the whip lands on the seventh tick and takes 12 from
        // both the target and Near (20 → 8), while Far stays at 20.
        tickNever(server, () -> target.method_6032() < 20, 6);
        server.tick();
        assertEquals(8.0f, target.method_6032());
        assertEquals(8.0f, near.method_6032());
        assertEquals(20.0f, far.method_6032());
        // The target, at +x 4, is pushed 2.5 along +x and 0.5 up; Near, on the -z side, is pushed
        // along -z by more than 2.4.
        assertEquals(new class_243(2.5, 0.5, 0.0), target.method_18798());
        assertTrue(near.method_18798().field_1350 < -2.4);

        // With the target back in range, the whip state lasts 7 more ticks and ends on the eighth.
        place(target, 4, 0);
        tickNever(server, () -> !iguana.isTailWhipping(), 7);
        server.tick();
        assertFalse(iguana.isTailWhipping());
        // 59 quiet ticks and then a restart on the 60th tick after the whip ended, which gives a
        // 60-tick whip cooldown.
        tickNever(server, iguana::isTailWhipping, 59);
        server.tick();
        assertTrue(iguana.isTailWhipping());
    }

    @Test
    void grabHoldsTargetInMouthHurtsEveryTwentyTicksThrowsOnReleaseAndCoolsDown() {
        MinecraftServer server = TestHost.server();
        // Target stands straight ahead of the iguana on +z at 5.5.
        class_3222 target = join(server, "Target", 0, 5.5);
        QuadaDorEntity iguana = mob(server, ModEntities.GIANT_IGUANA, 0, 0);
        iguana.method_5980(target);

        tickUntil(server, iguana::isGrabbing);
        // While held, the target's method_5854 returns the iguana and the target sits 4.0 * 0.85 =
        // 3.4 above the iguana's feet (y 67.4) and 2.5 ahead on +z.
        assertSame(iguana, target.method_5854());
        assertEquals(new class_243(0, 64 + 4.0 * 0.85, 2.5), target.method_19538());
        // The hold hurts for 2 every 20 ticks: 20 → 18 on tick 20 and 18 → 16 on tick 40.
        tickNever(server, () -> target.method_6032() < 20, 19);
        server.tick();
        assertEquals(18.0f, target.method_6032());
        tickNever(server, () -> target.method_6032() < 18, 19);
        server.tick();
        assertEquals(16.0f, target.method_6032());
        // the third hurt lands at 60, where the grab lets go by itself
        tickNever(server, () -> !target.method_5765(), 19);
        server.tick();
        assertEquals(14.0f, target.method_6032());
        assertFalse(iguana.isGrabbing());
        // The throw on release gives 0.6 upward and 1.8 * cos(20°), about 1.69, forward along +z.
        assertEquals(0.6, target.method_18798().field_1351, 1e-9);
        assertEquals(1.8 * Math.cos(Math.toRadians(20)), target.method_18798().field_1350, 1e-6);

        // While the grab cools down a melee hit is a bite (14) that lifts the target 0.3.
        place(target, 0, 5.5);
        // Resetting to 20 first makes the bite's 14 show as exactly 6.
        target.method_6033(20.0f);
        // method_6121 returns true; after place had zeroed it, the velocity is exactly (0, 0.3,
        // 0), and no grab starts.
        assertTrue(iguana.method_6121(target));
        assertEquals(6.0f, target.method_6032());
        assertEquals(new class_243(0, 0.3, 0), target.method_18798());
        assertFalse(iguana.isGrabbing());

        place(target, 0, 5.5);
        // No server tick passes between the release and this line, so 79 quiet ticks followed by a
        // grab match the 80-tick grab cooldown.
        tickNever(server, iguana::isGrabbing, 79);
        tickUntil(server, iguana::isGrabbing);
    }

    // ---------------------------------------------------------------- J10 Frost Cobra

    @Test
    void cobraFromSpawnEggFlaresHoodOnlyForTargetUnderFifteen() {
        MinecraftServer server = TestHost.server();
        class_3222 player = server.join("Steve");
        // The egg is used on the block at x = 15 instead of the default 3, so the player starts
        // too far away for the hood.
        FrostCobraEntity cobra = useSpawnEgg(player, ModItems.COBRA_SPAWN_EGG, FrostCobraEntity.class, 15);
        cobra.method_5980(player);
        server.tick();
        assertFalse(cobra.isHoodFlared());
        // Moving the player to (1, 0.5) brings it within range; setting the target to null lowers
        // the hood on the next tick.
        place(player, 1, 0.5);
        server.tick();
        assertTrue(cobra.isHoodFlared());
        cobra.method_5980(null);
        server.tick();
        assertFalse(cobra.isHoodFlared());
    }

    @Test
    void frostSpitStartsWithinTwelveLaunchesSnowballOnSixthTickAndCoolsDown() {
        MinecraftServer server = TestHost.server();
        // At 13 along +x the cobra never spits in 200 ticks; at 8 it starts.
        class_3222 target = join(server, "Target", 13, 0);
        FrostCobraEntity cobra = mob(server, ModEntities.FROST_COBRA, 0, 0);
        cobra.method_5980(target);
        tickNever(server, cobra::isSpitting, 200);

        place(target, 8, 0);
        tickUntil(server, cobra::isSpitting);
        // Neither damage nor a snowball appears for 5 ticks. On the sixth tick both happen: 20 →
        // 12, a class_1680 owned by the cobra, and class_1294.field_5909 with duration 60 and
        // amplifier 1.
        tickNever(server, () -> target.method_6032() < 20 || snowball(server) != null, 5);
        server.tick();
        assertEquals(12.0f, target.method_6032());
        assertSame(cobra, snowball(server).getOwner());
        assertEquals(60, target.getStatusEffect(class_1294.field_5909).getDuration());
        assertEquals(1, target.getStatusEffect(class_1294.field_5909).getAmplifier());

        // The spit state holds for 5 more ticks; after one further tick it stays off for 79 ticks
        // and then resumes.
        tickNever(server, () -> !cobra.isSpitting(), 5);
        server.tick();
        tickNever(server, cobra::isSpitting, 79);
        tickUntil(server, cobra::isSpitting);
    }

    @Test
    void constrictHurtsWithSlownessEveryTwentyTicksAndLetsGoAtSixtyWithThrow() {
        MinecraftServer server = TestHost.server();
        // Target stands 3 ahead on +z.
        class_3222 target = join(server, "Target", 0, 3);
        FrostCobraEntity cobra = mob(server, ModEntities.FROST_COBRA, 0, 0);
        cobra.method_5980(target);

        tickUntil(server, cobra::isConstricting);
        assertSame(cobra, target.method_5854());
        // The held target sits at 64 + 2.5 * 0.5 = 65.25 and 1.5 ahead of the cobra.
        assertEquals(new class_243(0, 64 + 2.5 * 0.5, 1.5), target.method_19538());
        // First squeeze on tick 20: 20 → 18, with class_1294.field_5909 at amplifier 1.
        tickNever(server, () -> target.method_6032() < 20, 19);
        server.tick();
        assertEquals(18.0f, target.method_6032());
        assertEquals(1, target.getStatusEffect(class_1294.field_5909).getAmplifier());
        // The hold lasts through tick 59. On tick 60 the reading is 14, method_5854 is cleared,
        // the throw gives 0.5 up and 1.5 * cos(20°), about 1.41, forward, and the effect rises to
        // amplifier 2 for 100 ticks.
        tickNever(server, () -> !target.method_5765(), 39);
        server.tick();
        assertEquals(14.0f, target.method_6032());
        assertNull(target.method_5854());
        assertFalse(cobra.isConstricting());
        assertEquals(0.5, target.method_18798().field_1351, 1e-9);
        assertEquals(1.5 * Math.cos(Math.toRadians(20)), target.method_18798().field_1350, 1e-6);
        assertEquals(2, target.getStatusEffect(class_1294.field_5909).getAmplifier());
        assertEquals(100, target.getStatusEffect(class_1294.field_5909).getDuration());

        // After the release the constrict stays off for 99 ticks before it returns.
        place(target, 0, 3);
        tickNever(server, cobra::isConstricting, 99);
        tickUntil(server, cobra::isConstricting);
    }

    // ---------------------------------------------------------------- J11 Chameleon

    @Test
    void chameleonFromSpawnEggTakesItsBiomeColor() {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        // The biome is set before the join, so the spawn-egg path sees desert and gives color 1.
        world.setBiome(biome("desert"));
        class_3222 player = server.join("Steve");
        assertEquals(1, useSpawnEgg(player, ModItems.CHAMELEON_SPAWN_EGG, ChameleonEntity.class).getColorVariant());

        // keys and colors are parallel arrays: badlands shares 1 with desert, dark_forest and
        // snowy_taiga both give 2, nether_wastes gives 3 and plains gives 0.
        String[] keys = {"badlands", "dark_forest", "snowy_taiga", "nether_wastes", "plains"};
        int[] colors = {1, 2, 2, 3, 0};
        for (int i = 0; i < keys.length; i++) {
            world.setBiome(biome(keys[i]));
            ChameleonEntity chameleon = ModEntities.CHAMELEON.method_5883(world);
            // Uses the same natural-spawn initialization as the iguana variant test, so the color
            // is chosen inside method_5943.
            chameleon.method_5943(world, new class_1266(world.method_8407()), class_3730.field_16465, null, null);
            assertEquals(colors[i], chameleon.getColorVariant(), keys[i]);
        }
    }

    @Test
    void chameleonTakesGroundColorAtEachHundredTickCheck() {
        MinecraftServer server = TestHost.server();
        // Placed at (0.5, 0.5), directly above the block at (0, 63, 0) whose state changes each
        // round.
        ChameleonEntity chameleon = mob(server, ModEntities.CHAMELEON, 0.5, 0.5);
        // grounds and colors are parallel; stone repeats color 1 after sand, so in that round the
        // quiet check passes trivially and only the final assertion tests anything.
        String[] grounds = {"sand", "stone", "oak_log", "grass_block", "dirt"};
        int[] colors = {1, 1, 2, 0, 2};
        int color = 0;
        for (int i = 0; i < grounds.length; i++) {
            server.getOverworld().setBlockState(new class_2338(0, 63, 0), new class_2248(grounds[i]).method_9564());
            // before is copied into a final local for the lambda; the color must hold for 99 ticks
            // and is read on the 100th.
            final int before = color;
            tickNever(server, () -> chameleon.getColorVariant() != before, 99);
            server.tick();
            color = chameleon.getColorVariant();
            assertEquals(colors[i], color, grounds[i]);
        }
    }

    @Test
    void chameleonAttackLandsTwelveTicksLaterWithinFiveAndStartsTongue() {
        MinecraftServer server = TestHost.server();
        class_3222 target = join(server, "Target", 0, 3);
        ChameleonEntity chameleon = mob(server, ModEntities.CHAMELEON, 0, 0);

        // method_6121 returns true and sets tongueTicks to 20 while the hit itself waits: 11 quiet
        // ticks, then 20 → 14 on the twelfth.
        assertTrue(chameleon.method_6121(target));
        assertEquals(20, chameleon.tongueTicks);
        tickNever(server, () -> target.method_6032() < 20, 11);
        server.tick();
        assertEquals(14.0f, target.method_6032());

        // The second attack starts at distance 3, and then the target moves to exactly 5; nothing
        // changes over 12 ticks, so a strike at 5.0 misses.
        chameleon.method_6121(target);
        place(target, 0, 5);
        ticks(server, 12);
        assertEquals(14.0f, target.method_6032());
    }

    // ---------------------------------------------------------------- J12 Magma Skink

    @Test
    void magmaSkinkFromSpawnEggSpitsOnTenthTickForSixAndFire() {
        MinecraftServer server = TestHost.server();
        class_3222 player = server.join("Steve");
        MagmaSkinkEntity skink = useSpawnEgg(player, ModItems.MAGMA_SKINK_SPAWN_EGG, MagmaSkinkEntity.class, 10);
        skink.method_5980(player);
        tickUntil(server, skink::isSpitting);
        // Nine quiet ticks after the spit starts, then 20 → 14 and getFireTicks 100 on the tenth.
        tickNever(server, () -> player.method_6032() < 20, 9);
        server.tick();
        assertEquals(14.0f, player.method_6032());
        assertEquals(100, player.getFireTicks());
    }

    @Test
    void magmaSpitStartsWithinEighteenStrikesUpToTwentyAndCoolsDown() {
        MinecraftServer server = TestHost.server();
        // At 18.5 there is no spit for 200 ticks and at 17 one starts; moving to 19.5 during the
        // spit still takes 6 (20 → 14).
        class_3222 target = join(server, "Target", 18.5, 0);
        MagmaSkinkEntity skink = mob(server, ModEntities.MAGMA_SKINK, 0, 0);
        skink.method_5980(target);
        tickNever(server, skink::isSpitting, 200);

        place(target, 17, 0);
        tickUntil(server, skink::isSpitting);
        place(target, 19.5, 0);
        ticks(server, 10);
        assertEquals(14.0f, target.method_6032());

        place(target, 17, 0);
        // The spit state lasts 9 more ticks; after one further tick it stays off for 119 ticks, a
        // 120-tick gap.
        tickNever(server, () -> !skink.isSpitting(), 9);
        server.tick();
        tickNever(server, skink::isSpitting, 119);
        tickUntil(server, skink::isSpitting);
    }

    @Test
    void tailSlamHitsAllWithinFourOnSeventhTickWithFireAndPushThenCoolsDown() {
        MinecraftServer server = TestHost.server();
        // Target is 3 away on +x, Near is 4 away on -z (the edge is included) and Far is 4.5 away
        // (excluded).
        class_3222 target = join(server, "Target", 3, 0);
        class_3222 near = join(server, "Near", 0, -4);
        class_3222 far = join(server, "Far", 0, -4.5);
        MagmaSkinkEntity skink = mob(server, ModEntities.MAGMA_SKINK, 0, 0);
        skink.method_5980(target);

        tickUntil(server, skink::isTailSlamming);
        // On the seventh tick the target and Near both lose 8. The target gets 60 fire ticks and
        // Far none. Pushes are 0.5 away from the skink plus 0.5 up: along +x for the target and
        // along -z for Near.
        tickNever(server, () -> target.method_6032() < 20, 6);
        server.tick();
        assertEquals(12.0f, target.method_6032());
        assertEquals(12.0f, near.method_6032());
        assertEquals(20.0f, far.method_6032());
        assertEquals(60, target.getFireTicks());
        assertEquals(0, far.getFireTicks());
        assertEquals(new class_243(0.5, 0.5, 0), target.method_18798());
        assertEquals(new class_243(0, 0.5, -0.5), near.method_18798());

        place(target, 3, 0);
        // The slam state lasts 7 more ticks; after one further tick it stays off for 159 ticks, a
        // 160-tick gap.
        tickNever(server, () -> !skink.isTailSlamming(), 7);
        server.tick();
        tickNever(server, skink::isTailSlamming, 159);
        tickUntil(server, skink::isTailSlamming);
    }

    @Test
    void magmaSkinkIgnoresFireBitesWithFireWalksOnLavaAndSpawnRuleRefusesPeaceful() {
        MinecraftServer server = TestHost.server();
        class_3222 target = join(server, "Target", 0, 2);
        MagmaSkinkEntity skink = mob(server, ModEntities.MAGMA_SKINK, 0, 0);
        // After method_5639(5) and 40 ticks, method_5643 with the source from
        // method_48923().method_48817() returns false, and method_6032 still reads 120.
        skink.method_5639(5);
        ticks(server, 40);
        assertFalse(skink.method_5643(skink.method_48923().method_48817(), 5));
        assertEquals(120.0f, skink.method_6032());

        // Bite: 20 → 10, with 60 fire ticks.
        assertTrue(skink.method_6121(target));
        assertEquals(10.0f, target.method_6032());
        assertEquals(60, target.getFireTicks());

        // A fluid built with class_3486.field_15518 makes method_26319 return true; the water
        // fluid built without it returns false.
        class_3611 lava = new class_3611(new class_2960("minecraft", "lava"), class_3486.field_15518);
        assertTrue(skink.method_26319(new class_3610(lava)));
        assertFalse(skink.method_26319(new class_3610(new class_3611(new class_2960("minecraft", "water")))));

        class_3218 world = server.getOverworld();
        class_2338 pos = new class_2338(5, 64, 5);
        // The rule from class_1317.getPredicate passes on netherrack at the current difficulty and
        // fails once the difficulty is class_1267.field_5801.
        world.setBlockState(pos.method_10074(), new class_2248("netherrack").method_9564());
        class_1317.class_4306<MagmaSkinkEntity> rule = class_1317.getPredicate(ModEntities.MAGMA_SKINK);
        assertTrue(rule.test(ModEntities.MAGMA_SKINK, world, class_3730.field_16465, pos, world.field_9229));
        world.setDifficulty(class_1267.field_5801);
        assertFalse(rule.test(ModEntities.MAGMA_SKINK, world, class_3730.field_16465, pos, world.field_9229));
    }

    // ---------------------------------------------------------------- helpers

    /** The player uses a spawn egg on a stone block at (x, 63, 0), x 3 unless given; returns the spawned mob. */
    private static <T> T useSpawnEgg(class_3222 player, class_1792 egg, Class<T> type, int... x) {
        // x defaults to 3 when no value is passed; only the first vararg is read.
        class_2338 on = new class_2338(x.length > 0 ? x[0] : 3, 63, 0);
        ((class_3218) player.method_37908()).setBlockState(on, new class_2248("stone").method_9564());
        player.method_6122(class_1268.field_5808, new class_1799(egg));
        player.useItemOnBlock(on, class_1268.field_5808);
        // Returns the first entity of the type in the world, so an instance that already existed
        // would be returned instead; throws if there is none.
        return type.cast(player.method_37908().entities().stream().filter(type::isInstance).findFirst().orElseThrow());
    }

    private static class_3222 join(MinecraftServer server, String name, double x, double z) {
        class_3222 player = server.join(name);
        place(player, x, z);
        return player;
    }

    private static <T extends class_1297> T mob(MinecraftServer server, class_1299<T> type, double x, double z) {
        T entity = type.method_5883(server.getOverworld());
        place(entity, x, z);
        server.getOverworld().method_8649(entity);
        return entity;
    }

    /** At (x, 64, z) facing +z (yaw 0), standing still. */
    private static void place(class_1297 entity, double x, double z) {
        entity.method_5808(x, 64, z, 0, 0);
        entity.method_18799(class_243.field_1353);
    }

    private static class_5321<class_1959> biome(String path) {
        // Builds a key from the registry id minecraft:worldgen/biome and the given path.
        return class_5321.of(new class_2960("minecraft", "worldgen/biome"), new class_2960("minecraft", path));
    }

    private static class_1680 snowball(MinecraftServer server) {
        // Returns null when no class_1680 exists, which lets the spit test assert that none has
        // launched yet.
        return (class_1680) server.getOverworld().entities().stream()
                .filter(e -> e instanceof class_1680).findFirst().orElse(null);
    }

    private static void ticks(MinecraftServer server, int n) {
        for (int i = 0; i < n; i++) server.tick();
    }

    private static void tickUntil(MinecraftServer server, BooleanSupplier condition) {
        // Checks the condition before each tick, so a condition that is already true costs no
        // tick; after ROLLS ticks the assertion reports the failure.
        for (int i = 0; i < ROLLS && !condition.getAsBoolean(); i++) server.tick();
        assertTrue(condition.getAsBoolean(), "not reached within " + ROLLS + " ticks");
    }

    private static void tickNever(MinecraftServer server, BooleanSupplier condition, int n) {
        // Counts ticks from 1 in the failure message, so a message reads as the exact tick that
        // came too early.
        for (int i = 1; i <= n; i++) {
            server.tick();
            assertFalse(condition.getAsBoolean(), "too early, on tick " + i + " of " + n);
        }
    }
}
