// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** ServerPlayNetworkHandler: the server end of the stand-in's loopback connection. */
public class class_3244 {
    public final class_3222 field_14140;
    /** Host: the server this connection belongs to. */
    public final MinecraftServer server;
    /** Host: the client end of the connection, set when the client connects. */
    public class_634 client;

    public class_3244(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.field_14140 = player;
        player.field_13987 = this;
    }
}
