// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.Arrays;

/** SimpleInventory: a fixed number of slots, empty at first. */
public class class_1277 implements class_1263 {
    private final class_1799[] stacks;

    public class_1277(int size) {
        stacks = new class_1799[size];
        Arrays.fill(stacks, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return stacks.length;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < stacks.length ? stacks[slot] : class_1799.field_8037;
    }

    /** Takes up to amount items off the slot and returns them; the slot empties when nothing is left. */
    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = method_5438(slot);
        if (stack.method_7960() || amount <= 0) {
            return class_1799.field_8037;
        }
        int taken = Math.min(amount, stack.method_7947());
        class_1799 split = stack.method_7972();
        split.method_7934(split.method_7947() - taken);
        stack.method_7934(taken);
        if (stack.method_7960()) {
            stacks[slot] = class_1799.field_8037;
        }
        method_5431();
        return split;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = method_5438(slot);
        if (stack.method_7960()) {
            return class_1799.field_8037;
        }
        stacks[slot] = class_1799.field_8037;
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
        method_5431();
    }

    /** clear: empties every slot. */
    public void method_5448() {
        Arrays.fill(stacks, class_1799.field_8037);
        method_5431();
    }

    /** isEmpty: no slot holds anything. */
    public boolean method_5442() {
        for (class_1799 stack : stacks) {
            if (!stack.method_7960()) {
                return false;
            }
        }
        return true;
    }
}
