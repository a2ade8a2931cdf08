// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** ClientPlayNetworkHandler: the client end of the stand-in's loopback connection. */
public class class_634 {
    /** Host: the server end of the same connection. */
    public final class_3244 serverHandler;

    public class_634(class_3244 serverHandler) {
        this.serverHandler = serverHandler;
    }
}
