// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** AnimalEntity: love mode from a breeding item, mates and breeds a child through method_5613. */
public abstract class class_1429 extends class_1296 {
    private int loveTicks;

    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    /** Natural spawns stand on a block that is not air. */
    public static boolean method_20663(class_1299<? extends class_1429> type, class_5425 world, class_3730 spawnReason,
            class_2338 pos, class_5819 random) {
        // Unlike the game, this stub checks no grass-type block below and no light level; it only
        // defers to the general mob spawn check.
        return class_1308.method_20636(type, world, spawnReason, pos, random);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_5618() != 0) loveTicks = 0;
        if (loveTicks > 0) loveTicks--;
    }

    public boolean method_6481(class_1799 stack) { return false; }

    public void method_6480(@Nullable class_1657 player) {
        // The player argument is ignored: unlike the game, no love cause is kept, so none is
        // written to or read from NBT.
        loveTicks = 600;
        method_37908().method_8421(this, (byte) 18);
    }


    public boolean method_6479() { return loveTicks > 0; }
    public void method_6477() { loveTicks = 0; }
    public boolean method_6482() { return loveTicks <= 0; }

    public boolean method_6474(class_1429 other) {
        return other != this && other.getClass() == getClass() && method_6479() && other.method_6479();
    }

    /** Feeding the breeding item: an adult at age 0 falls in love, a baby grows a tenth of the way. */
    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (method_6481(stack)) {
            int age = method_5618();
            if (!method_37908().field_9236 && age == 0 && method_6482()) {
                eat(player, stack);
                method_6480(player);
                return class_1269.field_5812;
            }
            if (method_6109() && age < 0) {
                eat(player, stack);
                method_5614(age + (-age) / 10);
                return class_1269.method_29236(method_37908().field_9236);
            }
            if (method_37908().field_9236) return class_1269.field_21466;
        }
        return super.method_5992(player, hand);
    }

    private void eat(class_1657 player, class_1799 stack) {
        if (!player.method_31549().field_7477) stack.method_7934(1);
    }

    public void method_24650(class_3218 world, class_1429 other) {
        class_1296 child = method_5613(world, other);
        if (child == null) return;
        child.method_7217(true);
        child.method_5808(method_23317(), method_23318(), method_23321(), 0.0f, 0.0f);
        world.method_8649(child);
        method_5614(6000);
        other.method_5614(6000);
        method_6477();
        other.method_6477();
        world.method_8421(this, (byte) 18);
        // The experience orb drops every time, with no mob-loot game rule check, and unlike the
        // game no breeding stats or advancements are recorded.
        world.method_8649(new class_1303(world, method_23317(), method_23318(), method_23321(), field_5974.method_43048(7) + 1));
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("InLove", loveTicks);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        loveTicks = nbt.method_10550("InLove");
    }
}
