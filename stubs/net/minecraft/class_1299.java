// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** EntityType: the factory, spawn group, size and flags the builder was given. */
public class class_1299<T extends class_1297> {
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    @Nullable private final class_4049<T> factory;
    private final class_4048 dimensions;
    private final boolean fireImmune;

    /** Host constructor; the mod builds types through FabricEntityTypeBuilder. */
    public class_1299(@Nullable class_4049<T> factory, class_4048 dimensions, boolean fireImmune) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.fireImmune = fireImmune;
    }

    /** Builds a new entity in the world (not added to it), or null when the type has no factory. */
    @Nullable
    public T method_5883(class_1937 world) {
        return factory == null ? null : factory.create(this, world);
    }

    /** The name is the path of the id the type was registered under. */
    public class_2561 method_5897() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return class_2561.method_43470(id == null ? "unregistered" : id.method_12832());
    }

    public class_4048 getDimensions() { return dimensions; }
    public boolean isFireImmune() { return fireImmune; }
}
