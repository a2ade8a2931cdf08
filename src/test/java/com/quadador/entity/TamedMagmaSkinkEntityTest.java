/*
 * Drives a test server through the tamed magma skink's life, from a placed egg through feeding,
 * riding and the key-bound ability. Both tests use three static helpers. skinks filters the
 * world's entities. use replaces the player's field_5808 hand stack and interacts with the skink.
 * pressR presses the first key binding, ticks once and returns the newest chat line. Each step's
 * assertions depend on growth age, health, owner and mount state left by the steps before it, so
 * the steps cannot be reordered freely.
 */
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

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** J16: the tamed magma skink, from its egg to riding and its lava-walk ability. */
class TamedMagmaSkinkEntityTest {

    /**
     * The list keeps the order of world.entities(), and the first test reads index 0 as the single
     * hatched skink.
     */
    private static List<TamedMagmaSkinkEntity> skinks(class_3218 world) {
        return world.entities().stream().filter(e -> e instanceof TamedMagmaSkinkEntity)
                .map(e -> (TamedMagmaSkinkEntity) e).collect(Collectors.toList());
    }

    /**
     * The new stack overwrites the hand, so the count afterwards shows exactly how many items one
     * interaction took; field_8162 with count 0 is the empty-hand case that the file's own comment
     * describes.
     */
    private static class_1269 use(class_3222 player, class_1792 item, int count, TamedMagmaSkinkEntity skink) {
        player.method_6122(class_1268.field_5808, new class_1799(item, count));
        return player.interactEntity(skink, class_1268.field_5808);
    }

    private static String pressR(MinecraftServer server, class_3222 player) {
        // Only the binding at index 0 is pressed, so the ability has to be registered first. The
        // tick lets the server act on the press before the message is read. An empty message list
        // would make get(-1) throw.
        KeyBindingHelper.getKeyBindings().get(0).press();
        server.tick();
        return player.messages.get(player.messages.size() - 1);
    }

    @Test
    void eggHatchesAnOwnedSkinkThatEatsCoalGrowsAndGivesItsRiderFireResistance() {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        class_3222 player = server.join("Keeper");
        // Two eggs go in the hand so the count of 1 afterwards proves that placing at (0, 63, 0)
        // spends exactly one.
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.MAGMA_SKINK_EGG, 2));
        player.useItemOnBlock(new class_2338(0, 63, 0), class_1268.field_5808);
        assertEquals(1, player.method_5998(class_1268.field_5808).method_7947());

        // No skink exists after 200 ticks and one exists after the 201st, which pins the hatch to
        // that tick; the egg entity is gone at the same moment.
        for (int i = 0; i < 200; i++) server.tick();
        assertTrue(skinks(world).isEmpty());
        server.tick();
        TamedMagmaSkinkEntity skink = skinks(world).get(0);
        assertTrue(world.entities().stream().noneMatch(e -> e instanceof MagmaSkinkEggEntity));
        // The hatchling is owned by whoever placed the egg and starts at growth 0 with a maximum
        // health of 10.
        assertEquals(player.method_5667(), skink.method_6139());
        assertEquals(0, skink.getGrowthAge());
        assertEquals(10.0f, skink.method_6063());

        // Coal heals 6 and adds 1200 growth; before half growth a stick does not mount it.
        skink.method_5643(world.method_48963().method_48830(), 5.0f);
        // The damage leaves health at 5, and 5 + 6 would be 11, so the result of 10.0 shows
        // healing is capped at maximum health. Two items were in hand and one remains, so exactly
        // one was eaten.
        assertEquals(class_1269.field_21466, use(player, class_1802.field_8713, 2, skink));
        assertEquals(10.0f, skink.method_6032());
        assertEquals(1200, skink.getGrowthAge());
        assertEquals(1, player.method_5998(class_1268.field_5808).method_7947());
        // At 1200 growth the field_8600 interaction leaves the player unmounted.
        use(player, class_1802.field_8600, 1, skink);
        assertNull(player.method_5854());

        // One TITAN_TREAT makes the skink fully grown and raises its maximum health from 10 to 30.
        use(player, ModItems.TITAN_TREAT, 1, skink);
        assertTrue(skink.isFullyGrown());
        assertEquals(30.0f, skink.method_6063());
        // Health is filled to the new maximum, so the next feeding has nothing to heal and returns
        // field_5811 with the item kept.
        skink.method_6033(30.0f);
        assertEquals(class_1269.field_5811, use(player, class_1802.field_8713, 1, skink)); // refused when full
        assertEquals(1, player.method_5998(class_1268.field_5808).method_7947());

        use(player, class_1802.field_8600, 1, skink);
        assertSame(skink, player.method_5854());
        // The first press grants field_5918 for 600 ticks. The press one tick later is refused
        // with the remaining cooldown shown as 29s.
        pressR(server, player);
        assertEquals(600, player.getStatusEffect(class_1294.field_5918).getDuration());
        assertEquals("§cAbility on cooldown! (29s)", pressR(server, player));
    }

    @Test
    void onlyTheOwnerFeedsAndRidesDroppedCoalIsEatenAndAYoungSkinkHasNoAbility() {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        class_3222 stranger = server.join("Stranger");
        class_3222 owner = server.join("Owner"); // the client plays the last player to join
        // The skink is spawned directly, with no owner and at growth 120000, instead of hatching
        // from an egg.
        TamedMagmaSkinkEntity skink = ModEntities.TAMED_MAGMA_SKINK.method_5883(world);
        skink.method_5808(2.5, 64.0, 0.5, 0.0f, 0.0f);
        world.method_8649(skink);
        skink.setGrowthAge(120000);

        use(owner, class_1802.field_8162, 0, skink); // the first to interact claims it
        assertEquals(owner.method_5667(), skink.method_6139());
        // Growth is read after the claim so the stranger's attempts can be shown to change
        // nothing.
        int growth = skink.getGrowthAge();
        use(stranger, class_1802.field_8713, 1, skink);
        use(stranger, class_1802.field_8600, 1, skink);
        assertEquals(growth, skink.getGrowthAge());
        // The stranger keeps the one field_8713 item and has no mount, so a non-owner can neither
        // feed nor ride.
        assertEquals(1, stranger.method_5998(class_1268.field_5808).method_7947());
        assertNull(stranger.method_5854());

        // A creative owner's coal is not used up.
        owner.method_31549().field_7477 = true;
        // With field_7477 set, feeding still adds 1200 growth but leaves the single item in hand.
        use(owner, class_1802.field_8713, 1, skink);
        assertEquals(growth + 1200, skink.getGrowthAge());
        assertEquals(1, owner.method_5998(class_1268.field_5808).method_7947());

        // The item lands one block from the skink and gets up to 10 ticks to be removed. The check
        // uses >= growth + 2400 because growth may also rise with the ticks.
        class_1542 coal = new class_1542(world, 2.5, 64.0, 1.5, new class_1799(class_1802.field_8713));
        world.method_8649(coal);
        for (int i = 0; i < 10 && !coal.method_31481(); i++) server.tick();
        assertTrue(coal.method_31481());
        assertTrue(skink.getGrowthAge() >= growth + 2400);

        // Sneaking with an empty hand cycles the mode.
        owner.setSneaking(true);
        // The owner's sneaking empty-hand interaction sets method_6172 and reports SIT in chat.
        use(owner, class_1802.field_8162, 0, skink);
        assertTrue(skink.method_6172());
        assertEquals("§7Magma Skink Mode: §c§l⬤ SIT", owner.messages.get(owner.messages.size() - 1));
        // Sneaking is cleared so that the next field_8600 interaction mounts the skink instead of
        // cycling the mode again.
        owner.setSneaking(false);

        use(owner, class_1802.field_8600, 1, skink);
        assertSame(skink, owner.method_5854());
        // Even at about 122400 growth the skink counts as too young, so the press gives the
        // refusal and no field_5918 is applied.
        assertEquals("§cYour Magma Skink is too young to use abilities!", pressR(server, owner));
        assertFalse(owner.hasStatusEffect(class_1294.field_5918));
    }
}
