// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

public enum class_1269 {
    field_5812,
    field_21466,
    field_5811;

    public static class_1269 method_29236(boolean swingHand) {
        return swingHand ? field_5812 : field_21466;
    }

    // SUCCESS and CONSUME are accepted; PASS is not.
    public boolean method_23665() {
        return this == field_5812 || this == field_21466;
    }
}
