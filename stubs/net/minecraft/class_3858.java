// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/**
 * FurnaceScreenHandler: the furnace inventory (0 input, 1 fuel, 2 output) and its property
 * delegate, then the player's slots.
 */
public class class_3858 extends class_1703 {
    private final class_1263 inventory;
    private final class_3913 propertyDelegate;
    private final class_1661 playerInventory;

    public class_3858(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(null, syncId);
        this.inventory = inventory;
        this.propertyDelegate = propertyDelegate;
        this.playerInventory = playerInventory;
    }

    /** Host: the furnace's inventory. */
    public class_1263 getInventory() {
        return inventory;
    }

    /** Host: the furnace's properties (what the screen's progress bars read). */
    public class_3913 getPropertyDelegate() {
        return propertyDelegate;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }

    /** Furnace slots go to the player; a player's stack goes to the input if it smelts, else to the fuel slot if it burns. */
    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        if (slot >= inventory.method_5439()) {
            class_1799 stack = playerInventory.method_5438(slot - inventory.method_5439());
            if (!stack.method_7960() && smelts(player, stack)) {
                return quickMoveBetween(inventory, playerInventory, slot, s -> true, 0, 1);
            }
            return quickMoveBetween(inventory, playerInventory, slot,
                    s -> class_2609.method_11196().containsKey(s.method_7909()), 1, 2);
        }
        return quickMoveBetween(inventory, playerInventory, slot, s -> false, 0, 0);
    }

    private static boolean smelts(class_1657 player, class_1799 stack) {
        class_1277 probe = new class_1277(1);
        probe.method_5447(0, stack);
        class_1937 world = player.method_37908();
        return world.method_8433().method_8132(class_3956.field_17546, probe, world).isPresent();
    }
}
