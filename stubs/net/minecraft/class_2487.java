// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps a compound tag's entries by key in insertion order, with numbers, strings and UUID int
 * arrays all held in one Value record tagged with its type id. A key that is missing or holds
 * another type reads as 0, an empty string or a new empty tag.
 */
public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    // A stored number, string or int array; the game's NbtByte/NbtShort/NbtInt/NbtString/NbtIntArray in one.
    private record Value(byte type, Object value) implements class_2520 {
        public byte method_10711() {
            return type;
        }
    }

    public byte method_10711() {
        return 10;
    }

    public class_2520 method_10566(String key, class_2520 element) {
        return entries.put(key, element);
    }

    public void method_10567(String key, byte value) {
        entries.put(key, new Value((byte) 1, value));
    }

    public void method_10575(String key, short value) {
        entries.put(key, new Value((byte) 2, value));
    }

    public void method_10569(String key, int value) {
        entries.put(key, new Value((byte) 3, value));
    }

    public void method_10556(String key, boolean value) {
        method_10567(key, (byte) (value ? 1 : 0));
    }

    public void method_10582(String key, String value) {
        entries.put(key, new Value((byte) 8, value));
    }

    // A UUID is kept as an int array of four, most significant int first.
    public void method_25927(String key, UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        entries.put(key, new Value((byte) 11, new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    // Type 99 stands for any number.
    public boolean method_10573(String key, int type) {
        class_2520 e = entries.get(key);
        if (e == null) {
            return false;
        }
        int t = e.method_10711();
        return t == type || (type == 99 && t >= 1 && t <= 6);
    }

    public boolean method_25928(String key) {
        class_2520 e = entries.get(key);
        return e instanceof Value v && v.value instanceof int[] a && a.length == 4;
    }

    private Number number(String key) {
        return entries.get(key) instanceof Value v && v.value instanceof Number n ? n : 0;
    }

    public byte method_10571(String key) {
        return number(key).byteValue();
    }

    public short method_10568(String key) {
        return number(key).shortValue();
    }

    public int method_10550(String key) {
        return number(key).intValue();
    }

    public boolean method_10577(String key) {
        return method_10571(key) != 0;
    }

    public String method_10558(String key) {
        return entries.get(key) instanceof Value v && v.value instanceof String s ? s : "";
    }

    public UUID method_25926(String key) {
        if (!method_25928(key)) {
            throw new IllegalArgumentException("No UUID under " + key);
        }
        int[] a = (int[]) ((Value) entries.get(key)).value;
        long most = ((long) a[0] << 32) | (a[1] & 0xFFFFFFFFL);
        long least = ((long) a[2] << 32) | (a[3] & 0xFFFFFFFFL);
        return new UUID(most, least);
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    // The stored list when its elements are of the asked type (or it is empty), else a new empty list.
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.method_10601() == type)) {
            return list;
        }
        return new class_2499();
    }

    @Override
    public String toString() {
        // Prints the backing map, such as {a=Value[type=3, value=5]}, unlike the game's compound,
        // which prints SNBT such as {a:5}.
        return entries.toString();
    }
}
