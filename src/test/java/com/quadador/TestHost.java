package com.quadador;

import example.LoaderExample;
import net.minecraft.server.MinecraftServer;

/**
 * Does the loader's part for the tests: once per run, the entrypoints that fabric.mod.json names
 * are built and started (the game's registries are global, so the mod starts only once). Each test
 * then takes a fresh stand-in server with its own world and client connection.
 */
public final class TestHost {
    private static boolean started;

    private TestHost() {
    }

    public static synchronized void startMod() {
        if (started) {
            return;
        }
        try {
            LoaderExample.startEntrypoints();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        started = true;
    }

    /** The started mod on a new server. */
    public static MinecraftServer server() {
        startMod();
        return MinecraftServer.start();
    }
}
