// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** EntityAttributeInstance: one entity's base value for an attribute (no modifiers in the stand-in). */
public class class_1324 {
    private double baseValue;

    public class_1324(class_1320 attribute) {
        this.baseValue = attribute.getDefaultValue();
    }

    public void method_6192(double value) { this.baseValue = value; }
    public double getValue() { return baseValue; }
}
