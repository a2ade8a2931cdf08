// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** EntitySpawnS2CPacket: names the entity a client should create. */
public class class_2604 implements class_2596<class_2602> {
    public class_2604(class_1297 entity) {
    }
}
