/*
 * Checks the five mod weapons by holding each in a joined player's hand and then either using it,
 * which sets off its area effect, or attacking with it, which sets off its on-hit effect. Targets
 * are other joined players placed by offsets from the user's spot, or mod mobs spawned on the
 * user's z line. Each test reads their health, velocity, fire ticks and status effects, plus the
 * held stack's wear from method_7919 and the cooldown from method_7357. Results depend on where
 * every entity stands, so each test's offsets encode the reach, cone and box limits the weapons
 * keep.
 */
package com.quadador.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.quadador.TestHost;
import com.quadador.entity.ModEntities;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/**
 * J22 Scale Sword, J23 Ice Scythe, J24 Tongue Whip, J25 Earthshaker Hammer, J26 Volcanic Blade.
 * The user stands at (0.5, 64, 0.5) facing +z (yaw 0); other players stand in as targets.
 */
class WeaponsTest {
    /**
     * One hand constant for every hold and use, so the stack set by hold is the one useItem and
     * attackEntity act on.
     */
    private static final class_1268 HAND = class_1268.field_5808;
    /**
     * Gives each target a distinct name, target0, target1 and so on. JUnit 5 makes a new test
     * instance per test method by default, so the numbering starts again in each test.
     */
    private int names;

    /**
     * Returns the very stack placed in the hand, so callers can read its wear after a use.
     */
    private static class_1799 hold(class_3222 player, class_1792 item) {
        class_1799 stack = new class_1799(item);
        player.method_6122(HAND, stack);
        return stack;
    }

    /** A 20-health player standing at (0.5 + dx, 64 + dy, 0.5 + dz). */
    private class_3222 target(MinecraftServer server, double dx, double dy, double dz) {
        // Joining alone makes the target present in the world, as the hits on these players show;
        // no separate spawn call is made.
        class_3222 target = server.join("target" + names++);
        target.method_5808(0.5 + dx, 64 + dy, 0.5 + dz, 0, 0);
        return target;
    }

    /**
     * Places the mob on the user's x and height: positive dz puts it ahead along +z, negative dz
     * puts it behind.
     */
    private static <T extends class_1309> T mob(class_3218 world, class_1299<T> type, double dz) {
        T mob = type.method_5883(world);
        mob.method_5808(0.5, 64, 0.5 + dz, 0, 0);
        world.method_8649(mob);
        return mob;
    }

    /**
     * Each component is compared within 1e-6; the callers check right after the use, before any
     * tick could change the velocity.
     */
    private static void assertVelocity(class_1297 entity, double x, double y, double z) {
        class_243 v = entity.method_18798();
        assertEquals(x, v.field_1352, 1e-6);
        assertEquals(y, v.field_1351, 1e-6);
        assertEquals(z, v.field_1350, 1e-6);
    }

    @Test
    void eachWeaponDoesItsJobInAPlayersHand() {
        MinecraftServer server = TestHost.server();
        class_3218 world = server.getOverworld();
        class_3222 player = server.join("Alex");

        // The cobra stands 3 ahead; the sword's use leaves it at 138 health, lifts it 0.5, pushes
        // it 2.5 along +z, wears the stack by 5 and starts the sword's cooldown.
        class_1309 cobra = mob(world, ModEntities.FROST_COBRA, 3);
        class_1799 sword = hold(player, ModItems.SCALE_SWORD);
        assertEquals(class_1269.field_21466, player.useItem(HAND));
        assertEquals(138.0f, cobra.method_6032());
        assertVelocity(cobra, 0, 0.5, 2.5);
        assertEquals(5, sword.method_7919());
        assertTrue(player.method_7357().isCoolingDown(ModItems.SCALE_SWORD));

        // The scythe's use hits both the cobra 3 ahead and the skink 4 behind for 15 each, 138 to
        // 123 and 120 to 105. It also gives the skink the effect read into slowness, lasting 80
        // ticks at amplifier 1.
        class_1309 skink = mob(world, ModEntities.MAGMA_SKINK, -4);
        hold(player, ModItems.ICE_SCYTHE);
        player.useItem(HAND);
        assertEquals(120.0f - 15, skink.method_6032());
        assertEquals(138.0f - 15, cobra.method_6032());
        class_1293 slowness = skink.getStatusEffect(class_1294.field_5909);
        assertEquals(80, slowness.getDuration());
        assertEquals(1, slowness.getAmplifier());

        // Removing the skink and the cobra leaves the chameleon 8 ahead as the only target. The
        // whip deals it 6 damage and pulls it 0.4 up and 0.8 back toward the user.
        class_1309 chameleon = mob(world, ModEntities.CHAMELEON, 8);
        skink.method_31472();
        cobra.method_31472();
        hold(player, ModItems.TONGUE_WHIP);
        player.useItem(HAND);
        assertEquals(40.0f - 6, chameleon.method_6032());
        assertVelocity(chameleon, 0, 0.4, -0.8);

        // The hammer is swung with attackEntity rather than used: the victim 2 ahead loses 17, and
        // the bystander, 3 to its side, loses 5 from the splash.
        class_3222 victim = target(server, 0, 0, 2);
        class_3222 bystander = target(server, 3, 0, 2);
        hold(player, ModItems.EARTHSHAKER_HAMMER);
        player.attackEntity(victim);
        assertEquals(20.0f - 17, victim.method_6032());
        assertEquals(20.0f - 5, bystander.method_6032());

        // The blade's use reaches the iguana 5 behind, taking 14 from 200 and setting 120 fire
        // ticks.
        class_1309 iguana = mob(world, ModEntities.GIANT_IGUANA, -5);
        hold(player, ModItems.VOLCANIC_BLADE);
        player.useItem(HAND);
        assertEquals(200.0f - 14, iguana.method_6032());
        assertEquals(120, iguana.getFireTicks());
    }

    @Test
    void scaleSwordHitsWithinFiveOfTheUserInsideTheSweepBox() {
        MinecraftServer server = TestHost.server();
        class_3222 player = server.join("Alex");
        class_3222 ahead = target(server, 0, 0, 4);
        class_3222 closeBehind = target(server, 0, 0, -2);
        class_3222 beyondReach = target(server, 0, 0, 6);
        class_3222 behindTheBox = target(server, 0, 0, -4);
        class_3222 above = target(server, 0, 4, 2);
        hold(player, ModItems.SCALE_SWORD);
        // The targets test the limits in pairs. ahead at 4 and closeBehind at 2 behind are within
        // reach 5 and inside the box, so each drops from 20 to 8 and is pushed 2.5 away along z.
        // beyondReach at 6 is past the reach. behindTheBox at 4 behind is within reach but outside
        // the box. above at (0, 4, 2) is about 4.47 away, yet above the box. The user is never
        // hit.
        player.useItem(HAND);

        assertEquals(8.0f, ahead.method_6032());
        assertVelocity(ahead, 0, 0.5, 2.5);
        assertEquals(8.0f, closeBehind.method_6032());
        assertVelocity(closeBehind, 0, 0.5, -2.5);
        for (class_3222 missed : new class_3222[] {beyondReach, behindTheBox, above, player}) {
            assertEquals(20.0f, missed.method_6032());
        }
    }

    @Test
    void iceScytheAndVolcanicBladeReachSixScytheAheadBladeAllAround() {
        MinecraftServer server = TestHost.server();
        class_3222 player = server.join("Alex");
        class_3222 ahead = target(server, 0, 0, 5.5);
        class_3222 tooFar = target(server, 0, 0, 7);
        class_3222 behind = target(server, 0, 0, -5);
        class_3222 corner = target(server, 5, 0, -5);
        hold(player, ModItems.ICE_SCYTHE);
        // The scythe reaches 5.5 ahead for 15 damage and a push of 0.4 up and 1.2 forward. It does
        // not reach 5 behind or 7 ahead, and the target at 7 gets no slowness either.
        player.useItem(HAND);
        assertEquals(5.0f, ahead.method_6032());
        assertVelocity(ahead, 0, 0.4, 1.2);
        assertEquals(20.0f, behind.method_6032());
        assertEquals(20.0f, tooFar.method_6032());
        assertFalse(tooFar.hasStatusEffect(class_1294.field_5909));

        // method_6033 puts ahead back at 20 health, so the blade's damage can be read by itself.
        ahead.method_6033(20.0f);
        // The blade hits all around within 6: ahead at 5.5 and behind at 5 both drop 14 to 6, and
        // behind is pushed 1.5 along -z with 120 fire ticks. tooFar at 7 and corner at (5, 0, -5),
        // about 7.07 away, stay at 20, as does the user.
        hold(player, ModItems.VOLCANIC_BLADE);
        player.useItem(HAND);
        assertEquals(6.0f, ahead.method_6032());
        assertEquals(6.0f, behind.method_6032());
        assertVelocity(behind, 0, 0.4, -1.5);
        assertEquals(120, behind.getFireTicks());
        assertEquals(20.0f, tooFar.method_6032());
        assertEquals(20.0f, corner.method_6032());
        assertEquals(20.0f, player.method_6032());
    }

    @Test
    void tongueWhipPullsTheNearestInItsConeAndWearsOnlyOnAHit() {
        MinecraftServer server = TestHost.server();
        class_3222 player = server.join("Alex");
        class_3222 offCone = target(server, 2, 0, 2);
        class_3222 near = target(server, 0, 0, 4);
        class_3222 further = target(server, 0, 0, 8);
        class_1799 whip = hold(player, ModItems.TONGUE_WHIP);
        // offCone at (2, 0, 2) is the closest target, about 2.83 away, but it sits 45 degrees off
        // the facing. The whip therefore strikes near at 4 for 6 damage, pulls it 0.4 up and 0.8
        // back, and wears 1. further at 8 on the same line is skipped, since only the nearest
        // target is struck.
        player.useItem(HAND);
        assertEquals(14.0f, near.method_6032());
        assertVelocity(near, 0, 0.4, -0.8);
        assertEquals(20.0f, further.method_6032());
        assertEquals(20.0f, offCone.method_6032());
        assertEquals(1, whip.method_7919());

        near.method_31472();
        further.method_31472();
        offCone.method_31472();
        class_3222 outOfReach = target(server, 0, 0, 13);
        // The 30 ticks run out the whip's 30-tick cooldown, so the next use is a real attempt.
        // With the only target at 13, out of reach, it misses: no damage and no extra wear, yet
        // the cooldown starts again.
        for (int i = 0; i < 30; i++) {
            server.tick();
        }
        player.useItem(HAND);
        assertEquals(20.0f, outOfReach.method_6032());
        assertEquals(1, whip.method_7919());
        assertTrue(player.method_7357().isCoolingDown(ModItems.TONGUE_WHIP));
    }

    @Test
    void hammerSplashesOthersNearTheTargetOnlyWhenAPlayerHits() {
        MinecraftServer server = TestHost.server();
        class_3222 player = server.join("Alex");
        class_3222 victim = target(server, 0, 0, 2);
        class_3222 near = target(server, 4, 0, 2);
        class_3222 far = target(server, 7, 0, 2);
        class_1799 hammer = hold(player, ModItems.EARTHSHAKER_HAMMER);
        // The victim 2 ahead takes 17, from 20 to 3, and is left with zero velocity. near, 4 from
        // the victim along x, takes 5 splash damage credited to the player and is pushed 1.5 along
        // +x and 0.4 up. far, 7 from the victim, and the user are untouched, and the swing wears
        // 1.
        player.attackEntity(victim);

        assertEquals(3.0f, victim.method_6032());
        assertVelocity(victim, 0, 0, 0);
        assertEquals(15.0f, near.method_6032());
        assertVelocity(near, 1.5, 0.4, 0);
        assertEquals(player, near.getLastDamageSource().method_5529());
        assertEquals(20.0f, far.method_6032());
        assertEquals(20.0f, player.method_6032());
        assertEquals(1, hammer.method_7919());

        // A mob swinging the hammer gets only the sword's own hit.
        class_1309 iguana = ModEntities.GIANT_IGUANA.method_5883(server.getOverworld());
        iguana.method_5808(0.5, 64, 0.5, 0, 0);
        // method_7873 is called directly on the item with the iguana as attacker, bypassing the
        // player's attack; near staying at 15 shows that no splash follows.
        ModItems.EARTHSHAKER_HAMMER.method_7873(hammer, victim, iguana);
        assertEquals(15.0f, near.method_6032());
    }

    @Test
    void volcanicBladeHitSetsFourSecondsOfFire() {
        MinecraftServer server = TestHost.server();
        class_3222 player = server.join("Alex");
        class_3222 victim = target(server, 0, 0, 2);
        class_1799 blade = hold(player, ModItems.VOLCANIC_BLADE);
        player.attackEntity(victim);
        // A melee hit sets 80 fire ticks, four seconds at 20 ticks per second, where the blade's
        // use sets 120; the hit also deals 14 damage and wears 1.
        assertEquals(80, victim.getFireTicks());
        assertEquals(20.0f - 14, victim.method_6032());
        assertEquals(1, blade.method_7919());
    }

    @Test
    void cooldownsHoldUntilTheirLastTick() {
        Map<class_1792, Integer> cooldowns = Map.of(ModItems.SCALE_SWORD, 200, ModItems.ICE_SCYTHE, 200,
                ModItems.VOLCANIC_BLADE, 200, ModItems.TONGUE_WHIP, 30);
        for (Map.Entry<class_1792, Integer> entry : cooldowns.entrySet()) {
            MinecraftServer server = TestHost.server();
            class_3222 player = server.join("Alex");
            hold(player, entry.getKey());
            player.useItem(HAND);
            // After the use, ticking the item's cooldown value minus 1 times, for example 199
            // ticks for a 200-tick item, must still leave it blocked with field_5811; one more
            // tick frees it, and the use answers field_21466.
            for (int i = 1; i < entry.getValue(); i++) {
                server.tick();
            }
            assertEquals(class_1269.field_5811, player.useItem(HAND), entry.getKey().toString());
            server.tick();
            assertEquals(class_1269.field_21466, player.useItem(HAND), entry.getKey().toString());
        }
    }

    @Test
    void usesWearTheirCostEvenOnAMissButNotInCreative() {
        Map<class_1792, Integer> costs = Map.of(ModItems.SCALE_SWORD, 5, ModItems.ICE_SCYTHE, 5,
                ModItems.VOLCANIC_BLADE, 10, ModItems.TONGUE_WHIP, 0);
        MinecraftServer server = TestHost.server();
        class_3222 player = server.join("Alex");
        class_3222 creative = server.join("Steve");
        creative.method_31549().field_7477 = true;
        creative.method_5808(50.5, 64, 0.5, 0, 0);
        // Nothing stands in any weapon's reach of Alex, and Steve waits 50 along x, so each use
        // misses and the wear shown is the flat cost per use: 5, 5, 10, and 0 for the whip, which
        // wears only on a hit. Cooldowns are per item, so the four items can be used back to back.
        // Steve, with field_7477 set, repeats each use, and his stack must stay at 0 wear.
        for (Map.Entry<class_1792, Integer> entry : costs.entrySet()) {
            class_1799 stack = hold(player, entry.getKey());
            player.useItem(HAND);
            assertEquals(entry.getValue(), stack.method_7919(), entry.getKey().toString());
            class_1799 creativeStack = hold(creative, entry.getKey());
            creative.useItem(HAND);
            assertEquals(0, creativeStack.method_7919(), entry.getKey().toString());
        }
        // These durabilities are what the costs above wear down; for example, 1500 at 5 per use
        // lasts 300 sword uses.
        assertEquals(1500, ModItems.SCALE_SWORD.method_7841());
        assertEquals(1800, ModItems.ICE_SCYTHE.method_7841());
        assertEquals(2100, ModItems.VOLCANIC_BLADE.method_7841());
        assertEquals(350, ModItems.TONGUE_WHIP.method_7841());
    }
}
