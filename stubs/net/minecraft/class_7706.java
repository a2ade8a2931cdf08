// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

// Each group key is a distinct key named after its field.
public class class_7706 {
    public static final class_5321<class_1761> field_40202 = key("field_40202");
    public static final class_5321<class_1761> field_40205 = key("field_40205");
    public static final class_5321<class_1761> field_41062 = key("field_41062");

    private static class_5321<class_1761> key(String name) {
        return class_5321.of(new class_2960("minecraft", "item_group"), new class_2960("minecraft", name));
    }
}
