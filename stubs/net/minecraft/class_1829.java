// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

public class class_1829 extends class_1792 {
    private final class_1832 material;
    private final float attackDamage;
    private final float attackSpeed;

    // Durability from the material; attack damage is the given damage plus the material's.
    public class_1829(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(settings.method_7898(material.method_8025()));
        this.material = material;
        this.attackDamage = attackDamage + material.method_8028();
        this.attackSpeed = attackSpeed;
    }

    public class_1832 method_8022() {
        return material;
    }

    public float method_8020() {
        return attackDamage;
    }

    // A sword hit wears the sword by one.
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        stack.method_7956(1, attacker, e -> e.method_20236(class_1268.field_5808));
        return true;
    }
}
