// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

/** TameableEntity: tamed flag, owner UUID (looked up among the world's players), sitting. */
public abstract class class_1321 extends class_1429 implements class_6025 {
    // No field initializers here: method_5959 may set these while class_1308's constructor runs.
    private boolean tamed;
    private boolean sitting;
    @Nullable private UUID ownerUuid;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6181() { return tamed; }
    public void method_6173(boolean tamed) { this.tamed = tamed; }

    @Override
    @Nullable public UUID method_6139() { return ownerUuid; }
    public void method_6174(@Nullable UUID uuid) { this.ownerUuid = uuid; }

    public void method_6170(class_1657 player) {
        method_6173(true);
        method_6174(player.method_5667());
    }

    @Override
    public class_1924 method_48926() { return method_37908(); }

    @Override
    @Nullable
    public class_1309 method_35057() {
        if (ownerUuid == null) return null;
        for (class_1297 e : method_37908().entities()) {
            if (e instanceof class_1657 player && ownerUuid.equals(e.method_5667())) return player;
        }
        return null;
    }

    public boolean method_6171(class_1309 entity) { return entity != null && entity == method_35057(); }

    public boolean method_24345() { return sitting; }
    public void method_24346(boolean sitting) { this.sitting = sitting; }
    public boolean method_6172() { return sitting; }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (ownerUuid != null) nbt.method_25927("Owner", ownerUuid);
        nbt.method_10556("Sitting", sitting);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_25928("Owner")) {
            method_6174(nbt.method_25926("Owner"));
            method_6173(true);
        }
        sitting = nbt.method_10577("Sitting");
    }
}
