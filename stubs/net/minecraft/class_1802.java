// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

// The vanilla items the mod names, each registered under its vanilla id.
public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792.class_1793());
    public static final class_1792 field_8106 = register("chest", new class_1792.class_1793());
    public static final class_1792 field_8465 = register("crafting_table", new class_1792.class_1793());
    public static final class_1792 field_8732 = register("furnace", new class_1792.class_1793());
    public static final class_1792 field_8789 = register("red_bed", new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_8251 = register("compass", new class_1792.class_1793());
    public static final class_1792 field_8557 = register("clock", new class_1792.class_1793());
    public static final class_1792 field_8600 = register("stick", new class_1792.class_1793());
    public static final class_1792 field_8713 = register("coal", new class_1792.class_1793());
    public static final class_1792 field_8135 = register("magma_cream", new class_1792.class_1793());
    public static final class_1792 field_8543 = register("snowball", new class_1792.class_1793().method_7889(16));
    public static final class_1792 field_8567 = register("potato", food(1, 0.3f));
    public static final class_1792 field_8512 = register("baked_potato", food(5, 0.6f));
    public static final class_1792 field_8179 = register("carrot", food(3, 0.6f));
    /**
     * Rotten flesh and spider eye get no status effects here, unlike the game, where rotten flesh
     * may give Hunger and spider eye gives Poison.
     */
    public static final class_1792 field_8511 = register("rotten_flesh", food(4, 0.1f));
    public static final class_1792 field_8680 = register("spider_eye", food(2, 0.8f));

    private static class_1792.class_1793 food(int hunger, float saturation) {
        return new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(hunger).method_19237(saturation).method_19242());
    }

    private static class_1792 register(String id, class_1792.class_1793 settings) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", id), new class_1792(settings));
    }
}
