// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * The server of the stand-in: one overworld, the players that joined it, and the single client
 * of the process joined to it by a loopback connection. Single-threaded: execute runs at once.
 */
public class MinecraftServer {
    private final class_3218 overworld = new class_3218();
    private final Map<String, class_3222> players = new LinkedHashMap<>();

    /** Host hook: a new server with an empty overworld. */
    public static MinecraftServer start() {
        return new MinecraftServer();
    }

    /** Host hook. */
    public class_3218 getOverworld() {
        return overworld;
    }

    /**
     * Host hook: a player joins. A name seen before gets its same player back (the stand-in's
     * saved player data), else a new player at (0.5, 64, 0.5), the top of an empty column. The
     * player goes into the overworld, gets a connection, the client (class_310) connects with a
     * fresh client world and client player, then ServerPlayConnectionEvents.JOIN fires.
     */
    public class_3222 join(String name) {
        class_3222 player = players.get(name);
        if (player == null) {
            player = new class_3222(overworld, name);
            player.method_5808(0.5, 64.0, 0.5, 0.0f, 0.0f);
            players.put(name, player);
        }
        overworld.method_8649(player);
        class_3244 handler = new class_3244(this, player);
        class_634 clientHandler = new class_634(handler);
        handler.client = clientHandler;

        class_310 client = class_310.method_1551();
        class_638 clientWorld = new class_638();
        clientWorld.setTime(overworld.method_8510());
        class_746 clientPlayer = new class_746(clientWorld, name, clientHandler);
        clientPlayer.method_5808(player.method_23317(), player.method_23318(), player.method_23321(),
                player.method_36454(), player.method_36455());
        clientWorld.method_8649(clientPlayer);
        client.field_1687 = clientWorld;
        client.field_1724 = clientPlayer;

        final class_3222 joined = player;
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler,
                (channel, buf) -> ServerPlayNetworking.send(joined, channel, buf), this);
        return player;
    }

    /** Host hook: one tick: the overworld (time and entities), then the client world and the client tick. */
    public void tick() {
        overworld.tick();
        class_310 client = class_310.method_1551();
        if (client.field_1687 != null) {
            client.field_1687.tick();
        }
        client.tick();
    }

    /** The stand-in is single-threaded: the task runs at once. */
    public void execute(Runnable task) {
        task.run();
    }
}
