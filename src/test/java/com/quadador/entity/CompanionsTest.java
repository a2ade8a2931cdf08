package com.quadador.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import com.quadador.TestHost;
import com.quadador.item.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1321;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** J13-J15: the tamed iguana, cobra and chameleon, and the rules they share (each rule tested once). */
class CompanionsTest {
    /**
     * The three results method_5992 can return in these tests: SUCCESS for claim, ride and mode
     * cycling, CONSUME from the server for feeding, PASS for refusals.
     */
    private static final class_1269 SUCCESS = class_1269.field_5812, CONSUME = class_1269.field_21466,
            PASS = class_1269.field_5811;

    static <T extends class_1297> T spawn(class_3218 world, class_1299<T> type, double x, double z) {
        T entity = type.method_5883(world);
        entity.method_5808(x, 64.0, z, 0.0f, 0.0f);
        world.method_8649(entity);
        return entity;
    }

    static class_1269 use(class_3222 player, class_1792 item, int count, class_1297 target) {
        // A count of 0 puts an empty stack in the main hand, so null is passed for the item in
        // that case.
        player.method_6122(class_1268.field_5808, count == 0 ? class_1799.field_8037 : new class_1799(item, count));
        return player.interactEntity(target, class_1268.field_5808);
    }

    static int held(class_3222 player) {
        return player.method_5998(class_1268.field_5808).method_7947();
    }

    static String last(class_3222 player) {
        return player.messages.get(player.messages.size() - 1);
    }

    static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    static <T extends class_1297> T reload(T entity) {
        // The copy is made in the same world but never added to it; only the NBT round trip is
        // tested.
        class_2487 nbt = entity.writeNbt(new class_2487());
        @SuppressWarnings("unchecked")
        T copy = (T) entity.method_5864().method_5883(entity.method_37908());
        copy.readNbt(nbt);
        return copy;
    }

    static int nbtInt(class_1297 entity, String key) {
        return entity.writeNbt(new class_2487()).method_10550(key);
    }

    /** The path every companion takes with a player: claim, feed, dropped food, grow, ride, modes, save. */
    private static void playerMeets(class_1299<? extends class_1321> type, class_1792 food, String name) {
        // Each call takes a new server, so the three species do not share entities or players.
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        class_3222 owner = server.join("Owner");
        class_1321 pet = spawn(world, type, 0.5, 3.5);
        // One tick before the first use grows the pet to age 1, which is where 1201 later comes
        // from.
        server.tick();

        // Claiming ignores the held food, so all 3 items are still held.
        assertEquals(SUCCESS, use(owner, food, 3, pet));
        assertEquals(owner.method_5667(), pet.method_6139());
        assertTrue(last(owner).contains("You claimed this " + name + "!"), last(owner));
        assertEquals(3, held(owner));

        pet.method_6033(2.0f);
        // Health 2 + 6 = 8, and age 1 + 1200 = 1201; one food item is used.
        assertEquals(CONSUME, use(owner, food, 3, pet));
        assertEquals(8.0f, pet.method_6032(), 1e-4);
        assertEquals(1201, nbtInt(pet, "GrowthAge"));
        assertEquals(2, held(owner));

        // The dropped food lands next to the pet; within the nine ticks the pet grows to 1210 and
        // then eats it, giving 1210 + 1200 = 2410, and the item entity is gone.
        world.method_8649(new class_1542(world, 0.5, 64.0, 4.0, new class_1799(food)));
        tick(server, 9);
        assertEquals(2410, nbtInt(pet, "GrowthAge"));
        assertEquals(10.0f + 20.0f * 1210 / 240000, pet.method_6032(), 1e-4); // healed to the cap it had then
        assertTrue(world.entities().stream().noneMatch(e -> e instanceof class_1542));

        // The treat leaves the pet fully grown, so max health reaches 30 and riding is allowed.
        use(owner, ModItems.TITAN_TREAT, 1, pet);
        assertEquals(30.0f, pet.method_6063(), 1e-4);
        use(owner, class_1802.field_8600, 1, pet);
        assertSame(pet, owner.method_5854());
        owner.method_5848();

        owner.setSneaking(true);
        assertEquals(SUCCESS, use(owner, null, 0, pet));
        // The cobra's mode message drops the "Frost " of its claim name, so the prefix is built by
        // removing it.
        assertTrue(last(owner).startsWith("§7" + name.replace("Frost ", "") + " Mode") && last(owner).endsWith("SIT"));
        assertTrue(pet.method_6172());

        class_1321 loaded = reload(pet);
        // The sitting mode and owner come back through NBT; the age is the full 240000 the treat
        // gave.
        assertEquals(240000, nbtInt(loaded, "GrowthAge"));
        assertTrue(loaded.method_6172());
        assertEquals(owner.method_5667(), loaded.method_6139());
    }

    @Test
    void iguanaIsClaimedFedGrownRiddenAndSaved() {
        playerMeets(ModEntities.TAMED_IGUANA, class_1802.field_8567, "Iguana");
    }

    @Test
    void cobraIsClaimedFedGrownRiddenAndSaved() {
        playerMeets(ModEntities.TAMED_COBRA, class_1802.field_8511, "Frost Cobra");
    }

    @Test
    void chameleonIsClaimedFedGrownRiddenAndSaved() {
        playerMeets(ModEntities.TAMED_CHAMELEON, class_1802.field_8567, "Chameleon");
    }

    @Test
    void feedingIsRefusedWhenFullAndGrownAndNonOwnersGetOnlyTheDefault() {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        class_3222 owner = server.join("Owner");
        class_3222 other = server.join("Other");
        TamedIguanaEntity iguana = spawn(world, ModEntities.TAMED_IGUANA, 0.5, 3.5);
        use(owner, null, 0, iguana);
        // Full growth and full health make the next feeding a refusal: PASS, with the item kept.
        iguana.setGrowthAge(240000);
        iguana.method_6033(30.0f);

        assertEquals(PASS, use(owner, class_1802.field_8567, 1, iguana));
        assertEquals(1, held(owner));
        assertEquals(240000, iguana.getGrowthAge());

        // field_8512 heals 9 here (20 to 29), while field_8567 heals 6.
        iguana.method_6033(20.0f);
        assertEquals(CONSUME, use(owner, class_1802.field_8512, 1, iguana));
        assertEquals(29.0f, iguana.method_6032());
        assertEquals(0, held(owner));

        // In creative mode feeding still heals 6 (20 to 26) but the stack keeps its one item.
        owner.method_31549().field_7477 = true;
        iguana.method_6033(20.0f);
        use(owner, class_1802.field_8567, 1, iguana);
        assertEquals(26.0f, iguana.method_6032());
        assertEquals(1, held(owner));

        // Food, field_8600 and sneaking with an empty hand all give PASS for a non-owner, with no
        // message and no effect.
        int messages = other.messages.size();
        assertEquals(PASS, use(other, class_1802.field_8567, 1, iguana));
        assertEquals(26.0f, iguana.method_6032());
        assertEquals(PASS, use(other, class_1802.field_8600, 1, iguana));
        assertNull(other.method_5854());
        other.setSneaking(true);
        assertEquals(PASS, use(other, null, 0, iguana));
        assertEquals(TamedIguanaEntity.MODE_FOLLOW, iguana.getBehaviorMode());
        assertEquals(messages, other.messages.size());
        // The breeding item field_8680 still works for a non-owner through the default handling:
        // love mode is set and the owner stays the same.
        assertEquals(SUCCESS, use(other, class_1802.field_8680, 1, iguana));
        assertTrue(iguana.method_6479());
        assertEquals(owner.method_5667(), iguana.method_6139());
    }

    @Test
    void chameleonsLastBakedPotatoHealsNineAndGrows1800() {
        MinecraftServer server = TestHost.server();
        class_3222 owner = server.join("Owner");
        TamedChameleonEntity chameleon = spawn(server.getOverworld(), ModEntities.TAMED_CHAMELEON, 0.5, 3.5);
        use(owner, null, 0, chameleon);
        // Half growth and 2 health; one field_8512 gives 2 + 9 = 11 health and 120000 + 1800 =
        // 121800 age.
        chameleon.setGrowthAge(120000);
        chameleon.method_6033(2.0f);
        use(owner, class_1802.field_8512, 1, chameleon);
        assertEquals(11.0f, chameleon.method_6032(), 1e-4);
        assertEquals(121800, chameleon.getGrowthAge());
        assertEquals(0, held(owner));
    }

    @Test
    void growthRaisesMaxHealthAndSizeOneATickUntilFull() {
        MinecraftServer server = TestHost.server();
        TamedIguanaEntity iguana = spawn(server.getOverworld(), ModEntities.TAMED_IGUANA, 0.5, 3.5);
        server.tick();
        // The first server tick after spawning adds one age unit.
        assertEquals(1, iguana.getGrowthAge());
        iguana.setGrowthAge(0);
        assertEquals(10.0f, iguana.method_6063());
        assertEquals(10.0f, iguana.method_6032());
        // At age 0 the iguana is 0.4 high with max and current health 10.
        assertEquals(0.4f, iguana.method_17682(), 1e-5);

        iguana.setGrowthAge(120000);
        assertEquals(20.0f, iguana.method_6063());
        // At half growth the iguana is 1.45 high and 1.75 wide with scale 1.7, and max health is
        // 20.
        assertEquals(1.45f, iguana.method_17682(), 1e-5);
        assertEquals(1.75, iguana.method_5829().field_1320 - iguana.method_5829().field_1323, 1e-5);
        assertEquals(1.7f, iguana.getGrowthScale(), 1e-5);

        // One tick from 239999 reaches full growth, and a further tick stays at 240000 since
        // growth stops once full.
        iguana.setGrowthAge(239999);
        server.tick();
        assertTrue(iguana.isFullyGrown());
        assertEquals(30.0f, iguana.method_6063());
        server.tick();
        assertEquals(240000, iguana.getGrowthAge());
        iguana.setGrowthAge(999999);
        assertEquals(240000, iguana.getGrowthAge());

        // Lowering the age pulls health down with the new cap: 30 becomes 10.
        iguana.method_6033(30.0f);
        iguana.setGrowthAge(0);
        assertEquals(10.0f, iguana.method_6032());

        TamedIguanaEntity old = ModEntities.TAMED_IGUANA.method_5883(server.getOverworld());
        // An empty tag has no growth age, so the loaded entity is fully grown.
        old.readNbt(new class_2487());
        assertTrue(old.isFullyGrown());
    }

    @Test
    void ridingStartsAtHalfGrowthAndOnlyTheOwnerSteers() {
        MinecraftServer server = TestHost.server();
        class_3222 owner = server.join("Owner");
        class_3222 other = server.join("Other");
        TamedIguanaEntity iguana = spawn(server.getOverworld(), ModEntities.TAMED_IGUANA, 0.5, 3.5);
        use(owner, null, 0, iguana);
        // 119999 is one short of half growth, so field_8600 gives PASS and no mount.
        iguana.setGrowthAge(119999);
        assertEquals(PASS, use(owner, class_1802.field_8600, 1, iguana));
        assertNull(owner.method_5854());
        iguana.setGrowthAge(120000);
        assertEquals(SUCCESS, use(owner, class_1802.field_8600, 1, iguana));
        assertSame(iguana, owner.method_5854());
        assertTrue(last(owner).contains("Riding Iguana!"));

        owner.method_36456(90.0f);
        owner.field_6250 = 1.0f;
        // The owner faces yaw 90 and pushes forward; one tick turns the iguana to 90 and gives an
        // x velocity of -0.36.
        server.tick();
        assertEquals(90.0f, iguana.method_36454());
        assertEquals(-0.36, iguana.method_18798().field_1352, 1e-5);
        assertEquals(owner, iguana.method_5642());

        owner.method_5848();
        iguana.method_18800(0, 0, 0);
        // method_5873 with true seats the non-owner without going through interaction; as a
        // non-owner it does not steer, so yaw stays 90 and velocity stays zero.
        other.method_5873(iguana, true);
        other.method_36456(180.0f);
        other.field_6250 = 1.0f;
        server.tick();
        assertNull(iguana.method_5642());
        assertEquals(90.0f, iguana.method_36454());
        assertEquals(0.0, iguana.method_18798().method_1033());
    }

    @Test
    void sneakingCyclesModesSitHoldsStillAndFollowWalksOrTeleports() {
        MinecraftServer server = TestHost.server();
        class_3222 owner = server.join("Owner");
        TamedIguanaEntity iguana = spawn(server.getOverworld(), ModEntities.TAMED_IGUANA, 0.5, 3.5);
        use(owner, null, 0, iguana);
        owner.setSneaking(true);
        use(owner, null, 0, iguana);
        assertEquals("§7Iguana Mode: §c§l⬤ SIT", last(owner));
        assertTrue(iguana.method_6172() && iguana.method_24345());
        // A sitting iguana loses the given horizontal velocity in one tick and its navigation
        // stays idle, even with the owner 20 blocks away.
        iguana.method_18800(1.0, 0.0, 0.0);
        owner.method_5814(20.5, 64.0, 0.5);
        server.tick();
        assertEquals(0.0, iguana.method_18798().method_1033());
        assertTrue(iguana.method_5942().isIdle());

        use(owner, null, 0, iguana);
        assertEquals("§7Iguana Mode: §e§l⬤ WANDER", last(owner));
        assertFalse(iguana.method_24345());
        server.tick();
        assertTrue(iguana.method_5942().isIdle());

        // After WANDER comes FOLLOW; the owner, about 20 blocks away, is between 4 and 30, so the
        // iguana walks at speed 1.2.
        use(owner, null, 0, iguana);
        assertEquals("§7Iguana Mode: §a§l⬤ FOLLOW", last(owner));
        server.tick();
        assertSame(owner, iguana.method_5942().getTargetEntity());
        assertEquals(1.2, iguana.method_5942().getSpeed());

        // Sixty blocks is over the 30-block limit, so the iguana teleports; the offset of at most
        // 3 on x and z keeps it within 6 blocks.
        owner.method_5814(60.5, 64.0, 0.5);
        server.tick();
        assertTrue(iguana.method_5739(owner) <= 6.0, "teleported next to the owner");
        assertEquals(64.0, iguana.method_23318());
    }

    @Test
    void spiderEyesBreedABabyThatKeepsTheOwner() {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        class_3222 owner = server.join("Owner");
        TamedCobraEntity mother = spawn(world, ModEntities.TAMED_COBRA, 0.5, 3.5);
        TamedCobraEntity father = spawn(world, ModEntities.TAMED_COBRA, 2.5, 3.5);
        for (TamedCobraEntity cobra : List.of(mother, father)) {
            use(owner, null, 0, cobra);
            cobra.setGrowthAge(240000);
            // Each cobra eats its single field_8680 and enters love mode, leaving the hand empty.
            assertEquals(SUCCESS, use(owner, class_1802.field_8680, 1, cobra));
            assertEquals(0, held(owner));
        }
        // Sixty ticks let the pair breed; the third TamedCobraEntity in the list is the child,
        // with age 0, max health 10, the owner kept and one class_1303 entity spawned.
        tick(server, 60);
        List<TamedCobraEntity> cobras = world.entities().stream().filter(e -> e instanceof TamedCobraEntity)
                .map(e -> (TamedCobraEntity) e).collect(Collectors.toList());
        assertEquals(3, cobras.size());
        TamedCobraEntity baby = cobras.get(2);
        assertEquals(owner.method_5667(), baby.method_6139());
        assertEquals(0, baby.getGrowthAge());
        assertEquals(10.0f, baby.method_6063());
        assertEquals(1, world.entities().stream().filter(e -> e instanceof class_1303).count());
        assertFalse(mother.method_6479() || father.method_6479());
    }

    @Test
    void growthModeVariantAndCooldownSurviveSaveAndLoad() {
        MinecraftServer server = TestHost.server();
        class_3222 owner = server.join("Owner");
        TamedChameleonEntity chameleon = spawn(server.getOverworld(), ModEntities.TAMED_CHAMELEON, 0.5, 3.5);
        use(owner, null, 0, chameleon);
        chameleon.setGrowthAge(240000);
        chameleon.setBehaviorMode(TamedChameleonEntity.MODE_WANDER);
        chameleon.setVariant(4);
        // The ability starts its cooldown, and 40 ticks then shorten it before saving; the loaded
        // copy reports the remaining time in whole seconds as 18s.
        chameleon.executeMountAbility(owner);
        tick(server, 40);

        TamedChameleonEntity loaded = reload(chameleon);
        assertEquals(240000, loaded.getGrowthAge());
        assertEquals(30.0f, loaded.method_6063());
        assertEquals(TamedChameleonEntity.MODE_WANDER, loaded.getBehaviorMode());
        assertEquals(4, loaded.getVariant());
        loaded.executeMountAbility(owner);
        assertEquals("§cAbility on cooldown! (18s)", last(owner));
    }

    @Test
    void chameleonsTongueHitLandsTwelveTicksAfterTheAttackWhileInReach() {
        MinecraftServer server = TestHost.server();
        class_3222 fly = server.join("Fly");
        TamedChameleonEntity chameleon = spawn(server.getOverworld(), ModEntities.TAMED_CHAMELEON, 0.5, 2.5);
        // The attack sets tongueTicks to 20, and the 5 damage lands only on the twelfth tick:
        // health is still 20 after 11 ticks.
        assertTrue(chameleon.method_6121(fly));
        assertEquals(20, chameleon.tongueTicks);
        tick(server, 11);
        assertEquals(20.0f, fly.method_6032());
        server.tick();
        assertEquals(15.0f, fly.method_6032());

        chameleon.method_6121(fly);
        // With the target moved about 5.5 blocks away before the twelfth tick, the second tongue
        // hit does no damage.
        fly.method_5814(0.5, 64.0, 8.0);
        tick(server, 12);
        assertEquals(15.0f, fly.method_6032());
    }
}
