// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** MobEntity: goal selectors run each server tick, a recording navigation and look control, a target. */
public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    protected final class_1408 field_6189;
    private final class_1333 lookControl;
    protected int field_6194;
    @Nullable private class_1309 target;
    private int ambientSoundChance;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6189 = new class_1408(this);
        this.lookControl = new class_1333(this);
        if (world != null && !world.field_9236) this.method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.createLivingAttributes()
                .method_26868(class_5134.field_23717, class_5134.field_23717.getDefaultValue());
    }

    protected void method_5959() {
    }

    /** Spawn-time setup (spawn eggs and spawning call it once); the plain mob keeps the data as given. */
    @Nullable
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason,
            @Nullable class_1315 entityData, @Nullable class_2487 entityNbt) {
        return entityData;
    }

    /** A mob may spawn on any block that is not air. */
    public static boolean method_20636(class_1299<? extends class_1308> type, class_5425 world, class_3730 spawnReason,
            class_2338 pos, class_5819 random) {
        if (!(world instanceof class_1937 w)) return true;
        return !w.method_8320(pos.method_10074()).method_26215();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236 || method_31481()) return;
        field_6185.tick();
        field_6201.tick();
        if (field_5974.method_43048(1000) < ambientSoundChance++) {
            ambientSoundChance = -method_5970();
            method_5966();
        }
    }

    public class_1408 method_5942() { return field_6189; }
    public class_1333 method_5988() { return lookControl; }
    public int method_5978() { return 40; }

    @Nullable public class_1309 method_5968() { return target; }
    public void method_5980(@Nullable class_1309 target) { this.target = target; }

    public boolean method_17326() { return false; }
    public void method_7217(boolean baby) {
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return method_5992(player, hand);
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    @Nullable protected class_3414 method_5994() { return null; }

    public void method_5966() {
        class_3414 sound = method_5994();
        if (sound != null) method_5783(sound, method_6107(), method_6017());
    }

    public int method_5970() { return 80; }

    /** The loot table id: the type's id under "entities/". */
    protected class_2960 method_5991() {
        class_2960 id = class_7923.field_41177.method_10221(method_5864());
        String ns = id == null ? "minecraft" : id.toString().substring(0, id.toString().indexOf(':'));
        return new class_2960(ns, "entities/" + (id == null ? "empty" : id.method_12832()));
    }
}
