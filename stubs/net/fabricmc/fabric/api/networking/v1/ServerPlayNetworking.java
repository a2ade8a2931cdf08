// Part of the plain stand-in for Fabric Loader / Fabric API (stubs/): not Fabric's code, written from the mod's calls.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new LinkedHashMap<>();

    private ServerPlayNetworking() {
    }

    /** Returns false (and keeps the first) when the channel already has a receiver. */
    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    public static Set<class_2960> getGlobalReceivers() {
        return Collections.unmodifiableSet(RECEIVERS.keySet());
    }

    /** Delivers the packet to the receiver the client registered, over the player's loopback connection. */
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        class_3244 handler = player.field_13987;
        if (handler == null || handler.client == null) {
            throw new IllegalStateException("Player " + player.method_5477().getString() + " has no connection");
        }
        ClientPlayNetworking.receive(handler.client, channel, buf.copy());
    }

    /** Host side of a client packet: runs the server receiver for the channel, if any. */
    public static void receive(class_3244 handler, class_2960 channel, class_2540 buf) {
        PlayChannelHandler receiver = RECEIVERS.get(channel);
        if (receiver != null) {
            receiver.receive(handler.server, handler.field_14140, handler, buf,
                    (id, reply) -> send(handler.field_14140, id, reply));
        }
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf,
                PacketSender responseSender);
    }
}
