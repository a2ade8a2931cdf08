// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** ExperienceOrbEntity: an amount of experience lying at a position. */
public class class_1303 extends class_1297 {
    /** Host type for experience orbs (not registered). */
    public static final class_1299<class_1303> TYPE =
            new class_1299<>(null, class_4048.method_18384(0.5f, 0.5f), false);

    private int amount;

    public class_1303(class_1937 world, double x, double y, double z, int amount) {
        super(TYPE, world);
        this.amount = amount;
        method_5814(x, y, z);
    }

    @Override
    protected void method_5693() {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Value", amount);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        amount = nbt.method_10550("Value");
    }
}
