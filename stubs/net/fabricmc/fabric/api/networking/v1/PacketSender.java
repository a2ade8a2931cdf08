// Part of the plain stand-in for Fabric Loader / Fabric API (stubs/): not Fabric's code, written from the mod's calls.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

/** Sends a packet back over the connection a handler was called from. */
public interface PacketSender {
    void sendPacket(class_2960 channel, class_2540 buf);
}
