// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.function.Consumer;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0);

    private final class_1792 item;
    private int count;
    private int damage;
    private class_2561 customName;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    // AIR for an empty stack.
    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    // The shared empty stack never changes.
    public void method_7939(int count) {
        if (this != field_8037) {
            this.count = count;
        }
    }

    public void method_7933(int amount) {
        method_7939(count + amount);
    }

    public void method_7934(int amount) {
        method_7933(-amount);
    }

    public int method_7914() {
        return method_7909().method_7882();
    }

    public int method_7919() {
        return damage;
    }

    public int method_7936() {
        return method_7909().method_7841();
    }

    // Adds damage on the server side, except for creative players; at max damage the callback runs, one item breaks and damage resets.
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        if (method_7936() <= 0 || entity.method_37908().field_9236) {
            return;
        }
        if (entity instanceof class_1657 player && player.method_31549().field_7477) {
            return;
        }
        damage += amount;
        if (damage >= method_7936()) {
            breakCallback.accept(entity);
            method_7934(1);
            damage = 0;
        }
    }

    public class_1799 method_7977(class_2561 name) {
        this.customName = name;
        return this;
    }

    // The custom name, else the item's translation key as text.
    public class_2561 method_7964() {
        if (customName != null) {
            return customName;
        }
        class_2960 id = class_7923.field_41178.method_10221(method_7909());
        return class_2561.method_43471("item." + id.toString().replace(':', '.'));
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.customName = customName;
        return copy;
    }

    // Writes id, Count and, when set, tag.Damage and tag.display.Name.
    public class_2487 method_7953(class_2487 nbt) {
        nbt.method_10582("id", class_7923.field_41178.method_10221(method_7909()).toString());
        nbt.method_10567("Count", (byte) method_7947());
        class_2487 tag = new class_2487();
        if (damage > 0) {
            tag.method_10569("Damage", damage);
        }
        if (customName != null) {
            class_2487 display = new class_2487();
            // The name is stored as its plain string, whereas the game stores the text as JSON, so
            // styling is lost.
            display.method_10582("Name", customName.getString());
            tag.method_10566("display", display);
        }
        if (tag.method_10545("Damage") || tag.method_10545("display")) {
            nbt.method_10566("tag", tag);
        }
        return nbt;
    }

    // An unknown id reads as the empty stack.
    public static class_1799 method_7915(class_2487 nbt) {
        class_1792 air = class_1802.field_8162;
        String id = nbt.method_10558("id");
        class_1792 item = id.isEmpty() ? air : class_7923.field_41178.method_10223(new class_2960(id));
        if (item == null || item == air) {
            return field_8037;
        }
        class_1799 stack = new class_1799(item, nbt.method_10571("Count"));
        class_2487 tag = nbt.method_10562("tag");
        stack.damage = tag.method_10550("Damage");
        if (tag.method_10562("display").method_10545("Name")) {
            // The name is read back as literal text, not parsed from JSON as the game does, so a
            // name saved by the game would show its raw JSON.
            stack.customName = class_2561.method_43470(tag.method_10562("display").method_10558("Name"));
        }
        return stack;
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
