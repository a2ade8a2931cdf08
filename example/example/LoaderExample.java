package example;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Does the loader's part on the host stand-in: reads fabric.mod.json, builds the entrypoints it
 * names, starts them, then starts a server and client, joins one player and ticks a little.
 */
public class LoaderExample {

    public static void main(String[] args) throws Exception {
        startEntrypoints();

        MinecraftServer server = MinecraftServer.start();
        class_3222 player = server.join("Steve");
        for (int i = 0; i < 20; i++) {
            server.tick();
        }
        System.out.println(player.method_5477().getString() + " holds:");
        for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
            class_1799 stack = player.method_31548().method_5438(slot);
            if (!stack.method_7960()) {
                System.out.println("  " + stack.method_7947() + " x " + stack.method_7909());
            }
        }
    }

    /** Builds the entrypoints fabric.mod.json lists and calls onInitialize, then onInitializeClient. */
    public static void startEntrypoints() throws Exception {
        String modJson;
        try (InputStream in = LoaderExample.class.getResourceAsStream("/fabric.mod.json")) {
            modJson = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String name : entrypoints(modJson, "main")) {
            ((ModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (String name : entrypoints(modJson, "client")) {
            ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
    }

    /** The class names listed under entrypoints.<kind> in fabric.mod.json. */
    private static List<String> entrypoints(String json, String kind) {
        List<String> names = new ArrayList<>();
        Matcher list = Pattern.compile("\"" + kind + "\"\\s*:\\s*\\[([^\\]]*)\\]").matcher(json);
        if (list.find()) {
            Matcher name = Pattern.compile("\"([^\"]+)\"").matcher(list.group(1));
            while (name.find()) {
                names.add(name.group(1));
            }
        }
        return names;
    }
}
