// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** SnowballEntity: thrown from its owner's eyes, it flies by its velocity and is gone once it stops. */
public class class_1680 extends class_1297 {
    /** Host type for snowballs (not registered). */
    public static final class_1299<class_1680> TYPE =
            new class_1299<>(null, class_4048.method_18384(0.25f, 0.25f), false);

    @Nullable private final class_1309 owner;

    public class_1680(class_1937 world, class_1309 owner) {
        super(TYPE, world);
        this.owner = owner;
        class_243 eye = owner.method_33571();
        method_5814(eye.field_1352, eye.field_1351 - 0.1, eye.field_1350);
    }

    @Nullable public class_1309 getOwner() { return owner; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().field_9236 && method_18798().method_1033() == 0.0) method_31472();
    }

    @Override
    protected void method_5693() {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
    }
}
