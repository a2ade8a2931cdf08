// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** DamageSources: hands out the damage sources by kind. */
public class class_8109 {
    public class_1282 method_48802(class_1657 player) { return new class_1282("player", player); }
    public class_1282 method_48812(class_1309 attacker) { return new class_1282("mob", attacker); }
    public class_1282 method_48817() { return new class_1282("inFire", null); }
    public class_1282 method_48818() { return new class_1282("onFire", null); }
    public class_1282 method_48830() { return new class_1282("generic", null); }
}
