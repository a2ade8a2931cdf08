// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** CraftingScreenHandler: a 3x3 grid (slots 0-8) opened at a context, then the player's slots. */
public class class_1714 extends class_1703 {
    private final class_3914 context;
    private final class_1661 playerInventory;
    private final class_1277 grid = new class_1277(9);

    public class_1714(int syncId, class_1661 playerInventory, class_3914 context) {
        super(null, syncId);
        this.context = context;
        this.playerInventory = playerInventory;
    }

    /** Usable within 8 blocks of the context position. */
    @Override
    public boolean method_7597(class_1657 player) {
        class_2338 pos = context.pos();
        double dx = player.method_23317() - (pos.method_10263() + 0.5);
        double dy = player.method_23318() - (pos.method_10264() + 0.5);
        double dz = player.method_23321() - (pos.method_10260() + 0.5);
        return dx * dx + dy * dy + dz * dz <= 64.0;
    }

    /** onClosed: what is left on the grid goes back to the player's inventory. */
    @Override
    public void method_7595(class_1657 player) {
        for (int i = 0; i < grid.method_5439(); i++) {
            class_1799 stack = grid.method_5441(i);
            if (!stack.method_7960()) {
                playerInventory.method_7394(stack);
            }
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return quickMoveBetween(grid, playerInventory, slot, stack -> true, 0, 9);
    }
}
