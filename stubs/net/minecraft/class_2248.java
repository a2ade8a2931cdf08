// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 implements class_1935 {
    private final class_2960 id;
    private final class_2680 defaultState;

    // Host constructor: a plain block with the given vanilla id path (e.g. "sand", "oak_log").
    public class_2248(String id) {
        this(id, new LinkedHashMap<>());
    }

    // The properties this block's states carry, with their default values.
    protected class_2248(String id, Map<class_2769<?>, Comparable<?>> defaults) {
        this.id = new class_2960("minecraft", id);
        this.defaultState = new class_2680(this, defaults);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    // The name in words: "oak_log" reads "Oak Log".
    public class_5250 method_9518() {
        StringBuilder name = new StringBuilder();
        for (String word : id.method_12832().split("_")) {
            if (!word.isEmpty()) {
                name.append(name.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
        }
        return class_2561.method_43470(name.toString());
    }

    // The item registered under the same id, else AIR.
    public class_1792 method_8389() {
        class_1792 air = class_1802.field_8162;
        class_1792 item = class_7923.field_41178.method_10223(id);
        return item == null ? air : item;
    }

    @Override
    public String toString() {
        return "Block{" + id + "}";
    }
}
