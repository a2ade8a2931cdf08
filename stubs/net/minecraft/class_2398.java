// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

// Each particle type is a distinct effect named after its field.
public class class_2398 {
    public static final class_2394 field_11201 = new Type("field_11201");
    public static final class_2394 field_11205 = new Type("field_11205");
    public static final class_2394 field_11211 = new Type("field_11211");
    public static final class_2394 field_11227 = new Type("field_11227");
    public static final class_2394 field_11228 = new Type("field_11228");
    public static final class_2394 field_11233 = new Type("field_11233");
    public static final class_2394 field_11236 = new Type("field_11236");
    public static final class_2394 field_11237 = new Type("field_11237");
    public static final class_2394 field_11239 = new Type("field_11239");
    public static final class_2394 field_11240 = new Type("field_11240");
    public static final class_2394 field_17430 = new Type("field_17430");
    public static final class_2394 field_28013 = new Type("field_28013");
    public static final class_2394 field_43380 = new Type("field_43380");

    private record Type(String name) implements class_2394 {
        @Override
        public String toString() {
            return "particle:" + name;
        }
    }
}
