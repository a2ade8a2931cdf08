// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** ItemEntity: a stack lying in the world; it goes away once the stack is empty. */
public class class_1542 extends class_1297 {
    /** Host type for item entities (not registered). */
    public static final class_1299<class_1542> TYPE =
            new class_1299<>(null, class_4048.method_18384(0.25f, 0.25f), false);

    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(TYPE, world);
        this.stack = stack;
        method_5814(x, y, z);
    }

    public class_1799 method_6983() { return stack; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().field_9236 && stack.method_7960()) method_31472();
    }

    @Override
    protected void method_5693() {
    }

    /** Item entities are not saved in the stand-in. */
    @Override
    protected void method_5652(class_2487 nbt) {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
    }
}
