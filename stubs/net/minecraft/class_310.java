// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/** MinecraftClient: the one client of the process; its player and world are set by the host start. */
public class class_310 {
    private static class_310 instance;

    /** player */
    public class_746 field_1724;
    /** world */
    public class_638 field_1687;

    // Host fields: the scaled screen size screens are set up with (an 854x480 window at GUI scale 2).
    public int screenWidth = 427;
    public int screenHeight = 240;
    public final class_327 textRenderer = new class_327();

    private final class_776 blockRenderManager = new class_776();
    private class_437 currentScreen;

    /** getInstance */
    public static class_310 method_1551() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    /** The stand-in is single-threaded: the task runs at once. */
    public void execute(Runnable task) {
        task.run();
    }

    /** setScreen: shows the screen (null closes it), setting it up with the screen size. */
    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen != null) screen.init(this, screenWidth, screenHeight);
    }

    /** getBlockRenderManager */
    public class_776 method_1541() {
        return blockRenderManager;
    }

    // Host hooks.

    public class_437 getCurrentScreen() {
        return currentScreen;
    }

    /** One client tick: runs the END_CLIENT_TICK listeners. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
