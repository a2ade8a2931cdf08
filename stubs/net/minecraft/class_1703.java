// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/**
 * ScreenHandler: the server side of an open screen. The stand-in has no Slot objects; each
 * handler numbers its own inventory's slots first and then the player's 36 main slots.
 */
public abstract class class_1703 {
    private final class_3917<?> type;
    public final int field_7763;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    /** getType; null for handlers built without one. */
    public class_3917<?> method_17358() {
        return type;
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int slot);

    /** onClosed: called when the player closes the screen. */
    public void method_7595(class_1657 player) {
    }

    /**
     * Merges stack into target slots [from, to): first onto stacks of the same item up to their
     * max count, then into empty slots. The stack shrinks by what moved; true when anything moved.
     */
    protected static boolean insertInto(class_1799 stack, class_1263 target, int from, int to) {
        int before = stack.method_7947();
        for (int i = from; i < to && !stack.method_7960(); i++) {
            class_1799 there = target.method_5438(i);
            if (!there.method_7960() && there.method_31574(stack.method_7909())) {
                int moved = Math.min(stack.method_7947(), there.method_7914() - there.method_7947());
                if (moved > 0) {
                    there.method_7933(moved);
                    stack.method_7934(moved);
                    target.method_5431();
                }
            }
        }
        for (int i = from; i < to && !stack.method_7960(); i++) {
            if (target.method_5438(i).method_7960()) {
                int moved = Math.min(stack.method_7947(), stack.method_7914());
                class_1799 placed = stack.method_7972();
                placed.method_7934(placed.method_7947() - moved);
                stack.method_7934(moved);
                target.method_5447(i, placed);
            }
        }
        return stack.method_7947() < before;
    }

    /**
     * Quick move between a handler's own inventory (slots [0, size)) and the player's main slots
     * (slots [size, size + 36)). Returns a copy of the stack as it was, or EMPTY when nothing moved.
     */
    protected static class_1799 quickMoveBetween(class_1263 own, class_1661 player, int slot,
            java.util.function.Predicate<class_1799> intoOwn, int ownFrom, int ownTo) {
        int size = own.method_5439();
        class_1263 from = slot < size ? own : player;
        int index = slot < size ? slot : slot - size;
        class_1799 stack = from.method_5438(index);
        if (stack.method_7960()) {
            return class_1799.field_8037;
        }
        class_1799 before = stack.method_7972();
        boolean moved = slot < size
                ? insertInto(stack, player, 0, 36)
                : intoOwn.test(stack) && insertInto(stack, own, ownFrom, ownTo);
        if (!moved) {
            return class_1799.field_8037;
        }
        if (stack.method_7960()) {
            from.method_5447(index, class_1799.field_8037);
        }
        return before;
    }
}
