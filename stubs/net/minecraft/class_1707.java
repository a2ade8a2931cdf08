// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** GenericContainerScreenHandler: rows of 9 slots of an inventory, then the player's slots. */
public class class_1707 extends class_1703 {
    private final class_1263 inventory;
    private final class_1661 playerInventory;
    private final int rows;

    public class_1707(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(type, syncId);
        if (inventory.method_5439() < rows * 9) {
            throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than " + rows * 9);
        }
        this.inventory = inventory;
        this.playerInventory = playerInventory;
        this.rows = rows;
    }

    /** getInventory */
    public class_1263 method_7629() {
        return inventory;
    }

    /** getRows */
    public int method_17388() {
        return rows;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return quickMoveBetween(inventory, playerInventory, slot, stack -> true, 0, rows * 9);
    }

    /**
     * Host hook: a left click that picks up the whole stack of a slot (container slots first,
     * then the player's 36). The taken stack is returned; the stand-in keeps no cursor.
     */
    public class_1799 clickSlot(int slot) {
        int size = rows * 9;
        class_1263 from = slot < size ? inventory : playerInventory;
        int index = slot < size ? slot : slot - size;
        class_1799 stack = from.method_5438(index);
        if (stack.method_7960()) {
            return class_1799.field_8037;
        }
        return from.method_5434(index, stack.method_7947());
    }
}
