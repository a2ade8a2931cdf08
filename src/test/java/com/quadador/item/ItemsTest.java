/*
 * Checks the Titan Treat feeding rules, the spawn eggs and the scale armor and weapon material
 * values. The feeding and egg tests join a player on the test server, put the item in hand with
 * method_6122 and act through the player's interactEntity or useItemOnBlock. They then read back
 * growth ages, the stack value from method_7947 and the world's entity list. The companion, growth
 * and setGrowth helpers dispatch on the concrete class, so one loop can treat the four tamed
 * reptile types alike. The armor and material test only starts the mod and reads values straight
 * off the registered items.
 */
package com.quadador.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.quadador.TestHost;
import com.quadador.entity.ChameleonEntity;
import com.quadador.entity.FrostCobraEntity;
import com.quadador.entity.MagmaSkinkEntity;
import com.quadador.entity.ModEntities;
import com.quadador.entity.QuadaDorEntity;
import com.quadador.entity.TamedChameleonEntity;
import com.quadador.entity.TamedCobraEntity;
import com.quadador.entity.TamedIguanaEntity;
import com.quadador.entity.TamedMagmaSkinkEntity;
import com.quadador.entity.TitanTortoiseEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1321;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** J27 Titan Treat and J28 scale armor, tool materials and spawn eggs. */
class ItemsTest {
    /**
     * Every hold and interaction in these tests goes through this one hand constant, so the stack
     * set with method_6122 is the one the interactions act on.
     */
    private static final class_1268 HAND = class_1268.field_5808;

    /** A baby (growth 0) companion of the type owned by the player, next to them. */
    private static <T extends class_1321> T companion(class_3222 owner, class_1299<T> type) {
        // Builds the entity in the owner's world at (0.5, 64, 3.5), ties it to the owner with
        // method_6170, then adds it to that world; callers still set the growth age themselves
        // before feeding.
        T companion = type.method_5883(owner.method_37908());
        companion.method_5808(0.5, 64, 3.5, 0, 0);
        companion.method_6170(owner);
        owner.method_37908().method_8649(companion);
        return companion;
    }

    /**
     * Checks the four tamed types in turn; anything else is cast to TitanTortoiseEntity, so
     * passing any other entity throws ClassCastException.
     */
    private static int growth(class_1297 entity) {
        if (entity instanceof TamedIguanaEntity e) return e.getGrowthAge();
        if (entity instanceof TamedCobraEntity e) return e.getGrowthAge();
        if (entity instanceof TamedChameleonEntity e) return e.getGrowthAge();
        if (entity instanceof TamedMagmaSkinkEntity e) return e.getGrowthAge();
        return ((TitanTortoiseEntity) entity).getGrowthAge();
    }

    /**
     * Unlike growth, an entity of none of the five types is left unchanged with no error.
     */
    private static void setGrowth(class_1297 entity, int age) {
        if (entity instanceof TamedIguanaEntity e) e.setGrowthAge(age);
        if (entity instanceof TamedCobraEntity e) e.setGrowthAge(age);
        if (entity instanceof TamedChameleonEntity e) e.setGrowthAge(age);
        if (entity instanceof TamedMagmaSkinkEntity e) e.setGrowthAge(age);
        if (entity instanceof TitanTortoiseEntity e) e.setGrowthAge(age);
    }

    @Test
    void titanTreatMakesAnUngrownCompanionFullyGrown() {
        MinecraftServer server = TestHost.server();
        class_3222 player = server.join("Alex");
        class_1799 treats = new class_1799(ModItems.TITAN_TREAT, 10);
        player.method_6122(HAND, treats);
        // Each tamed type must accept one treat: the feed answers field_21466, growth jumps from 0
        // to 240000 and the stack drops by one, so the 10 treats fall to 6 by the end of the loop.
        for (class_1299<? extends class_1321> type : List.of(ModEntities.TAMED_IGUANA, ModEntities.TAMED_COBRA,
                ModEntities.TAMED_CHAMELEON, ModEntities.TAMED_MAGMA_SKINK)) {
            class_1321 baby = companion(player, type);
            setGrowth(baby, 0);
            int before = treats.method_7947();
            assertEquals(class_1269.field_21466, player.interactEntity(baby, HAND), type.toString());
            assertEquals(240000, growth(baby), type.toString());
            assertEquals(before - 1, treats.method_7947());
        }

        // The tortoise takes the fifth treat, leaving 10 - 4 - 1 = 5.
        TitanTortoiseEntity tortoise = companion(player, ModEntities.TITAN_TORTOISE);
        tortoise.method_7217(true); // as hatched from its egg
        tortoise.setGrowthAge(0);
        assertEquals(class_1269.field_21466, player.interactEntity(tortoise, HAND));
        assertEquals(240000, growth(tortoise));
        assertEquals(5, treats.method_7947());
    }

    @Test
    void titanTreatLeavesGrownCompanionsAndOtherCreaturesAloneCreativeKeepsIt() {
        MinecraftServer server = TestHost.server();
        class_3222 player = server.join("Alex");
        class_1799 treats = new class_1799(ModItems.TITAN_TREAT, 3);
        player.method_6122(HAND, treats);

        TamedCobraEntity grown = companion(player, ModEntities.TAMED_COBRA);
        grown.setGrowthAge(240000);
        // A companion already at 240000 answers field_5811 and the treat is not spent.
        assertEquals(class_1269.field_5811, player.interactEntity(grown, HAND));
        // A wild giant iguana is not owned by anyone, so it refuses too; after both refusals the
        // count is still 3.
        QuadaDorEntity wild = ModEntities.GIANT_IGUANA.method_5883(player.method_37908());
        wild.method_5808(3.5, 64, 3.5, 0, 0);
        player.method_37908().method_8649(wild);
        assertEquals(class_1269.field_5811, player.interactEntity(wild, HAND));
        assertEquals(3, treats.method_7947());

        // With field_7477 set on the object from method_31549, the feed still takes the skink from
        // 1000 to fully grown, yet the count stays at 3; the test name calls this case creative.
        player.method_31549().field_7477 = true;
        TamedMagmaSkinkEntity baby = companion(player, ModEntities.TAMED_MAGMA_SKINK);
        baby.setGrowthAge(1000);
        player.interactEntity(baby, HAND);
        assertTrue(baby.isFullyGrown());
        assertEquals(3, treats.method_7947());
    }

    @Test
    void spawnEggsSpawnTheirReptiles() {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        class_3222 player = server.join("Alex");
        // Map.of has no fixed iteration order, but each pass compares against its own
        // before-count, so the order does not change the outcome.
        Map<class_1792, Class<?>> eggs = Map.of(ModItems.IGUANA_SPAWN_EGG, QuadaDorEntity.class,
                ModItems.COBRA_SPAWN_EGG, FrostCobraEntity.class, ModItems.CHAMELEON_SPAWN_EGG, ChameleonEntity.class,
                ModItems.TITAN_TORTOISE_SPAWN_EGG, TitanTortoiseEntity.class,
                ModItems.MAGMA_SKINK_SPAWN_EGG, MagmaSkinkEntity.class);
        for (Map.Entry<class_1792, Class<?>> egg : eggs.entrySet()) {
            class_1799 stack = new class_1799(egg.getKey(), 2);
            player.method_6122(HAND, stack);
            int before = world.entities().size();
            // Each egg used on the block at (20, 63, 20) must answer field_21466 and add exactly
            // one entity, taken as the last in world.entities(), and the stack of 2 must drop to
            // 1.
            assertEquals(class_1269.field_21466, player.useItemOnBlock(new class_2338(20, 63, 20), HAND));
            List<class_1297> all = world.entities();
            assertEquals(before + 1, all.size());
            assertEquals(egg.getValue(), all.get(all.size() - 1).getClass(), egg.getKey().toString());
            assertEquals(1, stack.method_7947());
        }
    }

    @Test
    void scaleArmorPiecesAndToolMaterials() {
        TestHost.startMod();
        // {durability, protection} per piece: the material indexes both arrays by the slot id
        // (boots 0, leggings 1, chestplate 2, helmet 3).
        Map<class_1792, int[]> pieces = Map.of(ModItems.SCALE_HELMET, new int[] {363, 3},
                ModItems.SCALE_CHESTPLATE, new int[] {528, 8}, ModItems.SCALE_LEGGINGS, new int[] {495, 6},
                ModItems.SCALE_BOOTS, new int[] {429, 3});
        // Every piece's durability and protection must match its pair, and every piece's material
        // must accept an iguana scale through the ingredient test from method_7695.
        for (Map.Entry<class_1792, int[]> piece : pieces.entrySet()) {
            class_1738 armor = (class_1738) piece.getKey();
            assertEquals(piece.getValue()[0], armor.method_7841(), armor.toString());
            assertEquals(piece.getValue()[1], armor.method_7687(), armor.toString());
            assertTrue(armor.method_7686().method_7695().test(new class_1799(ModItems.IGUANA_SCALE)));
        }

        Map<class_1792, class_1792> repairs = Map.of(ModItems.SCALE_SWORD, ModItems.IGUANA_SCALE,
                ModItems.ICE_SCYTHE, ModItems.COBRA_FANG, ModItems.EARTHSHAKER_HAMMER, ModItems.TITAN_SHELL,
                ModItems.VOLCANIC_BLADE, ModItems.MAGMA_SKINK_SCALE);
        // Each weapon material is checked against all four ingredients: it must accept its own and
        // reject the other three. That makes 16 checks with exactly 4 true, so an ingredient
        // shared between two weapons fails a cross pair.
        for (Map.Entry<class_1792, class_1792> weapon : repairs.entrySet()) {
            class_1829 sword = (class_1829) weapon.getKey();
            for (class_1792 item : repairs.values()) {
                assertEquals(item == weapon.getValue(), sword.method_8022().method_8023().test(new class_1799(item)),
                        weapon.getKey() + " repaired by " + item);
            }
        }
        // Only the hammer's durability is checked in this test; the other weapons' values are
        // checked by the wear test in WeaponsTest.
        assertEquals(2500, ModItems.EARTHSHAKER_HAMMER.method_7841());
    }
}
