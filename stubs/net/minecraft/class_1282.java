// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** DamageSource: a name and the entity behind it. */
public class class_1282 {
    public final String name;
    @Nullable public final class_1297 attacker;

    public class_1282(String name, @Nullable class_1297 attacker) {
        this.name = name;
        this.attacker = attacker;
    }

    @Nullable public class_1297 method_5529() { return attacker; }

    /** Host: fire damage, which the fire immune ignore. */
    public boolean isFire() { return name.equals("inFire") || name.equals("onFire") || name.equals("lava"); }
}
