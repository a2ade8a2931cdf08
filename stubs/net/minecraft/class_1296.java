// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** PassiveEntity: a breeding age (below 0 a baby, above 0 a wait before breeding again) that moves toward 0. */
public abstract class class_1296 extends class_1308 {
    private int breedingAge;

    protected class_1296(class_1299<? extends class_1296> type, class_1937 world) {
        super(type, world);
    }

    @Nullable
    public abstract class_1296 method_5613(class_3218 world, class_1296 entity);

    public int method_5618() { return breedingAge; }
    public void method_5614(int age) { this.breedingAge = age; }

    @Override
    public boolean method_6109() { return breedingAge < 0; }

    @Override
    public void method_7217(boolean baby) { method_5614(baby ? -24000 : 0); }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236 || !method_5805()) return;
        if (breedingAge < 0) breedingAge++;
        else if (breedingAge > 0) breedingAge--;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("Age", breedingAge);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        method_5614(nbt.method_10550("Age"));
    }
}
