// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** PlayerInventory: 36 main slots (the selected one is the main hand) and an off-hand stack. */
public class class_1661 implements class_1263 {
    public static final int MAIN_SIZE = 36;

    public final class_1657 field_7546;
    /** selectedSlot: the main slot held in the main hand. */
    public int field_7545;
    /** Host: the off-hand stack (not one of the numbered slots). */
    public class_1799 offHand = class_1799.field_8037;
    private final class_1277 main = new class_1277(MAIN_SIZE);

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    @Override
    public int method_5439() {
        return MAIN_SIZE;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return main.method_5438(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return main.method_5434(slot, amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        return main.method_5441(slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        main.method_5447(slot, stack);
    }

    /**
     * insertStack: fills stacks of the same item up to their max count, then empty slots, in slot
     * order. The given stack shrinks by what went in; true when anything went in.
     */
    public boolean method_7394(class_1799 stack) {
        return !stack.method_7960() && class_1703.insertInto(stack, this, 0, MAIN_SIZE);
    }

    /** Host: how many of the item the main slots and the off hand hold. */
    public int count(class_1792 item) {
        int total = offHand.method_31574(item) ? offHand.method_7947() : 0;
        for (int i = 0; i < MAIN_SIZE; i++) {
            class_1799 stack = main.method_5438(i);
            if (stack.method_31574(item)) {
                total += stack.method_7947();
            }
        }
        return total;
    }
}
