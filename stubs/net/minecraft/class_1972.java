// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

// Each biome key is a distinct key named after its field.
public class class_1972 {
    public static final class_5321<class_1959> field_22075 = key("field_22075");
    public static final class_5321<class_1959> field_22076 = key("field_22076");
    public static final class_5321<class_1959> field_22077 = key("field_22077");
    public static final class_5321<class_1959> field_23859 = key("field_23859");
    public static final class_5321<class_1959> field_34470 = key("field_34470");
    public static final class_5321<class_1959> field_34471 = key("field_34471");
    public static final class_5321<class_1959> field_34472 = key("field_34472");
    public static final class_5321<class_1959> field_34474 = key("field_34474");
    public static final class_5321<class_1959> field_34475 = key("field_34475");
    public static final class_5321<class_1959> field_35112 = key("field_35112");
    public static final class_5321<class_1959> field_35115 = key("field_35115");
    public static final class_5321<class_1959> field_35117 = key("field_35117");
    public static final class_5321<class_1959> field_35118 = key("field_35118");
    public static final class_5321<class_1959> field_38748 = key("field_38748");
    public static final class_5321<class_1959> field_42720 = key("field_42720");
    public static final class_5321<class_1959> field_9409 = key("field_9409");
    public static final class_5321<class_1959> field_9412 = key("field_9412");
    public static final class_5321<class_1959> field_9414 = key("field_9414");
    public static final class_5321<class_1959> field_9415 = key("field_9415");
    public static final class_5321<class_1959> field_9417 = key("field_9417");
    public static final class_5321<class_1959> field_9420 = key("field_9420");
    public static final class_5321<class_1959> field_9424 = key("field_9424");
    public static final class_5321<class_1959> field_9438 = key("field_9438");
    public static final class_5321<class_1959> field_9440 = key("field_9440");
    public static final class_5321<class_1959> field_9449 = key("field_9449");
    public static final class_5321<class_1959> field_9451 = key("field_9451");
    public static final class_5321<class_1959> field_9453 = key("field_9453");
    public static final class_5321<class_1959> field_9454 = key("field_9454");
    public static final class_5321<class_1959> field_9461 = key("field_9461");
    public static final class_5321<class_1959> field_9463 = key("field_9463");
    public static final class_5321<class_1959> field_9471 = key("field_9471");
    public static final class_5321<class_1959> field_9475 = key("field_9475");

    /**
     * The game registers each biome key under the biome's own name, while this stub uses the field
     * name as the path, so these ids never match the game's.
     */
    private static class_5321<class_1959> key(String name) {
        return class_5321.of(new class_2960("minecraft", "worldgen/biome"), new class_2960("minecraft", name));
    }
}
