// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import org.jetbrains.annotations.Nullable;

/** LivingEntity: attributes, health and damage, status effects, hands, knockback, attack, travel. */
public abstract class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private float health;
    private boolean dead;
    @Nullable private class_1282 lastDamageSource;
    private float movementSpeed;
    public float field_6212;
    public float field_6250;
    protected boolean field_6282;
    public float field_6283;
    public float field_6241;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = FabricDefaultAttributeRegistry.getDefaults(type);
        if (defaults == null) defaults = createLivingAttributes().method_26868(class_5134.field_23721, class_5134.field_23721.getDefaultValue()).build();
        for (Map.Entry<class_1320, Double> e : defaults.values().entrySet()) {
            class_1324 instance = new class_1324(e.getKey());
            instance.method_6192(e.getValue());
            attributes.put(e.getKey(), instance);
        }
        this.health = method_6063();
    }

    /** Host: the attributes every living thing has (max health, knockback resistance, speed, armor, toughness). */
    public static class_5132.class_5133 createLivingAttributes() {
        return new class_5132.class_5133()
                .method_26868(class_5134.field_23716, class_5134.field_23716.getDefaultValue())
                .method_26868(class_5134.field_23718, class_5134.field_23718.getDefaultValue())
                .method_26868(class_5134.field_23719, class_5134.field_23719.getDefaultValue())
                .method_26868(class_5134.field_23724, class_5134.field_23724.getDefaultValue())
                .method_26868(class_5134.field_23725, class_5134.field_23725.getDefaultValue());
    }

    @Override
    protected void method_5693() {
    }

    // ---- attributes and health ----

    @Nullable
    public class_1324 method_5996(class_1320 attribute) { return attributes.get(attribute); }

    public double method_26825(class_1320 attribute) {
        class_1324 instance = attributes.get(attribute);
        // An attribute the entity lacks gives its default value in this stub, where Minecraft
        // throws an IllegalArgumentException.
        return instance != null ? instance.getValue() : attribute.getDefaultValue();
    }

    public float method_6032() { return health; }
    public float method_6063() { return (float) method_26825(class_5134.field_23716); }
    public void method_6033(float health) { this.health = Math.max(0.0f, Math.min(health, method_6063())); }

    public void method_6025(float amount) {
        if (health > 0.0f) method_6033(health + amount);
    }

    @Override
    public boolean method_5805() { return !method_31481() && health > 0.0f; }

    private boolean isDead() { return dead || health <= 0.0f; }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().field_9236 || isInvulnerable() || method_31481() || isDead()) return false;
        if (source.isFire() && (method_5753() || hasStatusEffect(class_1294.field_5918))) return false;
        lastDamageSource = source;
        // The full amount comes off health here, unlike Minecraft, which first applies armor and
        // ignores further hits during the hurt cooldown.
        method_6033(health - amount);
        if (health <= 0.0f) {
            onDeath(source);
        } else {
            method_5783(method_6011(source), method_6107(), method_6017());
        }
        return true;
    }

    /** Host: the last source that hurt this entity. */
    @Nullable public class_1282 getLastDamageSource() { return lastDamageSource; }

    /** Host: death plays the death sound, drops the inventory and removes the entity. */
    protected void onDeath(class_1282 source) {
        if (dead) return;
        dead = true;
        method_5783(method_6002(), method_6107(), method_6017());
        method_16078();
        // Removal is immediate in this stub; Minecraft keeps the dead body for a 20-tick death
        // animation before removing it.
        method_5650(class_5529.KILLED);
    }

    /** dropInventory: nothing here; a mob that carries items overrides it. */
    protected void method_16078() {
    }

    public void method_6005(double strength, double x, double z) {
        strength *= 1.0 - method_26825(class_5134.field_23718);
        if (strength <= 0.0) return;
        double len = Math.sqrt(x * x + z * z);
        if (len < 1.0E-7) return;
        double dx = x / len * strength, dz = z / len * strength;
        class_243 v = method_18798();
        // The upward push applies even in the air here, where Minecraft adds it only when the
        // entity is on the ground.
        method_18800(v.field_1352 / 2.0 - dx, Math.min(0.4, v.field_1351 / 2.0 + strength), v.field_1350 / 2.0 - dz);
    }

    public boolean method_6121(class_1297 target) {
        float damage = (float) method_26825(class_5134.field_23721);
        // Only the attack-damage attribute is dealt here; a Minecraft mob's attack also adds
        // enchantment damage, knockback and fire.
        return target.method_5643(method_48923().method_48812(this), damage);
    }

    protected void method_6087(class_1297 entity) {
        double dx = entity.method_23317() - method_23317(), dz = entity.method_23321() - method_23321();
        double len = Math.sqrt(dx * dx + dz * dz);
        if (entity.method_5810() && len > 0.01) entity.method_5762(dx / len * 0.05, 0.0, dz / len * 0.05);
    }

    @Override
    public boolean method_5810() { return method_5805(); }

    @Override
    public boolean method_5863() { return !method_31481(); }

    // ---- status effects ----

    public boolean method_6092(class_1293 effect) { return method_37222(effect, null); }

    public boolean method_37222(class_1293 effect, @Nullable class_1297 source) {
        class_1293 old = effects.get(effect.getEffectType());
        if (old == null || effect.getAmplifier() > old.getAmplifier()
                || (effect.getAmplifier() == old.getAmplifier() && effect.getDuration() > old.getDuration())) {
            effects.put(effect.getEffectType(), effect);
            return true;
        }
        return false;
    }

    public boolean hasStatusEffect(class_1291 effect) { return effects.containsKey(effect); }
    @Nullable public class_1293 getStatusEffect(class_1291 effect) { return effects.get(effect); }

    // ---- hands ----

    public class_1799 method_5998(class_1268 hand) { return hands.getOrDefault(hand, class_1799.field_8037); }
    public void method_6122(class_1268 hand, class_1799 stack) { hands.put(hand, stack); }

    public void method_20236(class_1268 hand) {
        method_37908().method_8421(this, (byte) (hand.ordinal() == 0 ? 47 : 48));
    }

    // ---- movement ----

    public void method_6125(float speed) { this.movementSpeed = speed; }

    /** Adds the input, turned by the yaw and scaled by the movement speed, to the velocity. */
    public void method_6091(class_243 input) {
        double len = input.method_1033();
        if (len < 1.0E-7 || movementSpeed == 0.0f) return;
        class_243 in = (len > 1.0 ? input.method_1029() : input).method_1021(movementSpeed);
        double rad = method_36454() * Math.PI / 180.0;
        double sin = Math.sin(rad), cos = Math.cos(rad);
        // Velocity only gains the turned input here, with no gravity or friction as in Minecraft's
        // travel.
        method_5762(in.field_1352 * cos - in.field_1350 * sin, 0.0, in.field_1350 * cos + in.field_1352 * sin);
    }

    /** Body and head face the yaw (no look control turning in the stand-in); then the plain tick. */
    @Override
    public void method_5773() {
        field_6283 = method_36454();
        field_6241 = method_36454();
        super.method_5773();
        for (class_1293 effect : new ArrayList<>(effects.values())) {
            if (!effect.tickDown()) effects.remove(effect.getEffectType());
        }
        if (health <= 0.0f && !dead && !method_37908().field_9236) {
            onDeath(lastDamageSource != null ? lastDamageSource : method_48923().method_48830());
        }
        if (!method_31481() && !method_5765()) method_6091(new class_243(field_6212, 0.0, field_6250));
    }

    @Override
    public void method_5848() {
        class_1297 old = method_5854();
        super.method_5848();
        if (old != null && !method_31481()) {
            class_243 pos = old.method_24829(this);
            method_20620(pos.field_1352, pos.field_1351, pos.field_1350);
        }
    }

    @Override
    public float method_5791() { return field_6241; }

    public boolean method_6109() { return false; }

    public boolean method_26319(class_3610 state) { return false; }

    @Override
    float eyeHeightFor(class_4050 pose, class_4048 dims) { return method_18394(pose, dims); }

    protected float method_18394(class_4050 pose, class_4048 dims) { return dims.field_18068 * 0.85f; }

    // ---- sounds the mod overrides ----

    @Nullable protected class_3414 method_6011(class_1282 source) { return null; }
    @Nullable protected class_3414 method_6002() { return null; }
    protected float method_6107() { return 1.0f; }

    public float method_6017() {
        float spread = (field_5974.method_43057() - field_5974.method_43057()) * 0.2f;
        return method_6109() ? spread + 1.5f : spread + 1.0f;
    }

    // ---- NBT ----

    @Override
    public void method_5652(class_2487 nbt) {
        // Health goes into an int tag as the float's raw bits, where Minecraft writes a float tag;
        // the read below undoes the same conversion.
        nbt.method_10569("Health", Float.floatToIntBits(health));
    }

    @Override
    public void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Health")) method_6033(Float.intBitsToFloat(nbt.method_10550("Health")));
    }
}
