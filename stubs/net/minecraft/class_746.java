// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * ClientPlayerEntity: the client's player. With no entity sync in the stand-in, its vehicle
 * answers are those of the server player at the other end of its connection.
 */
public class class_746 extends class_1657 {
    /** networkHandler: the client end of the loopback connection. */
    public final class_634 field_3944;

    /** Host constructor. */
    public class_746(class_638 world, String name, class_634 networkHandler) {
        super(world, name);
        this.field_3944 = networkHandler;
    }

    @Override
    @Nullable
    public class_1297 method_5854() {
        return field_3944.serverHandler.field_14140.method_5854();
    }

    @Override
    public boolean method_5765() {
        return method_5854() != null;
    }
}
