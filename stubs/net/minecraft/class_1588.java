// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** HostileEntity: a mob with an attack damage attribute by default. */
public abstract class class_1588 extends class_1308 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26918() {
        return class_1308.method_26828().method_26868(class_5134.field_23721, class_5134.field_23721.getDefaultValue());
    }
}
