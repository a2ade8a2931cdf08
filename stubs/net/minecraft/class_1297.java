// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.Nullable;

/** Entity: position, rotation, velocity, box from the dimensions, tracked data, NBT, riding, fire. */
public abstract class class_1297 {
    public interface class_4738 {
        void accept(class_1297 entity, double x, double y, double z);
    }

    public enum class_5529 {
        KILLED, DISCARDED
    }

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final class_1299<?> type;
    private final class_1937 world;
    private final int id;
    private UUID uuid = UUID.randomUUID();
    public final class_5819 field_5974 = class_5819.method_43047();
    protected final class_2945 field_6011;
    private double x, y, z;
    private float yaw, pitch;
    public float field_5982;
    private class_243 velocity = class_243.field_1353;
    public boolean field_6037;
    public int field_6012;
    private class_4048 dimensions;
    private float eyeHeight;
    private final Set<String> commandTags = new HashSet<>();
    @Nullable private class_5529 removalReason;
    private final List<class_1297> passengers = new ArrayList<>();
    @Nullable private class_1297 vehicle;
    private int fireTicks;
    private boolean invulnerable, silent, sneaking;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.id = NEXT_ID.getAndIncrement();
        this.field_6011 = new class_2945(this);
        this.method_5693();
        this.method_18382();
    }

    protected abstract void method_5693();

    protected abstract void method_5749(class_2487 nbt);

    protected abstract void method_5652(class_2487 nbt);

    /** Called by the data tracker when a tracked value changes. */
    public void method_5674(class_2940<?> data) {
    }

    public class_1299<?> method_5864() { return type; }
    public int method_5628() { return id; }
    public UUID method_5667() { return uuid; }
    public class_1937 method_37908() { return world; }
    public class_8109 method_48923() { return world.method_48963(); }

    public class_2561 method_5477() {
        return type != null ? type.method_5897() : class_2561.method_43470(getClass().getSimpleName());
    }

    // ---- tick ----

    public void method_5773() {
        field_6012++;
        field_5982 = yaw;
        if (fireTicks > 0) {
            if (method_5753()) {
                fireTicks = Math.max(0, fireTicks - 4);
            } else {
                if (fireTicks % 20 == 0) method_5643(method_48923().method_48818(), 1.0f);
                fireTicks--;
            }
        }
        // Unlike Minecraft, whose base entity tick moves nothing, this stub shifts every entity by
        // its whole velocity each tick with no collision or gravity, then keeps 0.6 of it and
        // zeroes it below length 0.003: a velocity of (1, 0, 0) moves 1, then 0.6, then 0.36
        // blocks.
        if (velocity.field_1352 != 0 || velocity.field_1351 != 0 || velocity.field_1350 != 0) {
            method_5814(x + velocity.field_1352, y + velocity.field_1351, z + velocity.field_1350);
            class_243 v = velocity.method_1021(0.6);
            velocity = v.method_1033() < 0.003 ? class_243.field_1353 : v;
        }
    }

    public void method_5711(byte status) {
    }

    // ---- position, rotation, size ----

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public void method_23327(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5814(double x, double y, double z) { method_23327(x, y, z); }

    public void method_20620(double x, double y, double z) { method_5814(x, y, z); }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(Math.max(-90f, Math.min(90f, pitch)));
        this.field_5982 = yaw;
    }

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }

    protected void method_5710(float yaw, float pitch) {
        method_36456(yaw % 360.0f);
        method_36457(pitch % 360.0f);
    }

    public float method_5791() { return 0.0f; }

    /**
     * The tick delta is ignored, so this gives the current look direction, while Minecraft blends
     * the previous and current pitch and yaw by it.
     */
    public class_243 method_5828(float tickDelta) { return class_243.method_1030(pitch, yaw); }
    public class_243 method_5663() { return method_5828(1.0f); }
    public class_243 method_33571() { return new class_243(x, y + eyeHeight, z); }

    /**
     * Always STANDING in this stub, whereas Minecraft reads the pose from tracked data, so size
     * and eye height never depend on a pose here.
     */
    public class_4050 method_18376() { return class_4050.STANDING; }

    public class_4048 method_18377(class_4050 pose) {
        return type != null ? type.getDimensions() : class_4048.method_18384(0.6f, 1.8f);
    }

    public void method_18382() {
        this.dimensions = method_18377(method_18376());
        this.eyeHeight = eyeHeightFor(method_18376(), dimensions);
    }

    /** Host: the eye height for the given size (class_1309 asks method_18394). */
    float eyeHeightFor(class_4050 pose, class_4048 dims) { return dims.field_18068 * 0.85f; }

    public float method_17682() { return dimensions.field_18068; }

    public class_238 method_5829() { return dimensions.method_30757(method_19538()); }

    /** setStepHeight: the stand-in has no blocks to step up, so the height is not kept. */
    public void method_49477(float stepHeight) { }

    // ---- velocity ----

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { method_18799(new class_243(x, y, z)); }
    public void method_5762(double x, double y, double z) { method_18800(velocity.field_1352 + x, velocity.field_1351 + y, velocity.field_1350 + z); }

    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- flags ----

    public boolean method_5805() { return !method_31481(); }
    public boolean method_31481() { return removalReason != null; }

    public void method_5650(class_5529 reason) {
        if (removalReason == null) removalReason = reason;
        if (vehicle != null) method_5848();
        for (class_1297 passenger : new ArrayList<>(passengers)) passenger.method_5848();
    }

    public void method_31472() { method_5650(class_5529.DISCARDED); }

    /** dropStack: the stack as an item entity at this entity's feet; nothing for an empty stack. */
    @Nullable
    public class_1542 method_5775(class_1799 stack) {
        // Unlike Minecraft, this stub also drops the item on the client side and sets no pickup
        // delay on it.
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23318(), method_23321(), stack);
        method_37908().method_8649(item);
        return item;
    }

    public Set<String> method_5752() { return commandTags; }
    public boolean method_5780(String tag) { return commandTags.size() < 1024 && commandTags.add(tag); }

    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean isInvulnerable() { return invulnerable; }
    /** setNoGravity: the stand-in has no gravity to turn off. */
    public void method_5875(boolean noGravity) { }
    public void method_5803(boolean silent) { this.silent = silent; }
    public boolean method_5715() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

    public boolean method_5753() { return type != null && type.isFireImmune(); }
    /**
     * Minecraft shortens this for living entities by their fire protection enchantments, while
     * this stub keeps the full seconds times 20.
     */
    public void method_5639(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public int getFireTicks() { return fireTicks; }

    /** Plain entities take no damage; class_1309 overrides. */
    public boolean method_5643(class_1282 source, float amount) { return false; }

    public boolean method_5810() { return false; }
    public boolean method_30948() { return false; }
    public boolean method_30949(class_1297 other) { return other.method_30948() && !method_5794(other); }
    public boolean method_5863() { return false; }
    public boolean method_31746() { return removalReason == null && vehicle == null; }

    public class_2596<class_2602> method_18002() { return new class_2604(this); }

    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (!silent && sound != null) {
            // Every sound goes out in one fixed category here, while Minecraft asks the entity for
            // its own sound category.
            world.method_43128(null, x, y, z, sound, class_3419.field_15254, volume, pitch);
        }
    }

    protected void method_5712(class_2338 pos, class_2680 state) {
    }

    // ---- riding ----

    public boolean method_5804(class_1297 entity) { return method_5873(entity, false); }

    public boolean method_5873(class_1297 entity, boolean force) {
        if (entity == this || entity == vehicle || entity.method_31481()) return false;
        for (class_1297 e = entity; e.vehicle != null; e = e.vehicle) {
            if (e.vehicle == this) return false;
        }
        if (!force && !entity.canAddPassenger(this)) return false;
        if (vehicle != null) method_5848();
        vehicle = entity;
        entity.passengers.add(this);
        return true;
    }

    /** Host: whether a passenger may board without force (one passenger at a time). */
    protected boolean canAddPassenger(class_1297 passenger) { return passengers.isEmpty(); }

    public void method_5848() {
        if (vehicle != null) {
            class_1297 old = vehicle;
            vehicle = null;
            old.method_5793(this);
        }
    }

    protected void method_5793(class_1297 passenger) {
        passengers.remove(passenger);
    }

    /** Default seat: on top of the vehicle. */
    protected void method_5865(class_1297 passenger, class_4738 positionUpdater) {
        if (method_5626(passenger)) {
            // Seats the passenger at the vehicle's full height, where Minecraft's default seat is
            // at three quarters of it.
            positionUpdater.accept(passenger, x, y + method_17682(), z);
        }
    }

    public class_243 method_24829(class_1309 passenger) { return new class_243(x, y + method_17682(), z); }

    @Nullable public class_1309 method_5642() { return null; }
    @Nullable public class_1297 method_31483() { return passengers.isEmpty() ? null : passengers.get(0); }
    public boolean method_5626(class_1297 passenger) { return passengers.contains(passenger); }
    public boolean method_5782() { return !passengers.isEmpty(); }
    public boolean method_5765() { return method_5854() != null; }
    @Nullable public class_1297 method_5854() { return vehicle; }

    public class_1297 getRootVehicle() {
        class_1297 root = this;
        while (root.vehicle != null) root = root.vehicle;
        return root;
    }

    public boolean method_5794(class_1297 other) { return getRootVehicle() == other.getRootVehicle(); }

    // ---- NBT ----

    /** Host: saves the UUID, position, rotation, fire and flags, then the entity's own data. */
    public class_2487 writeNbt(class_2487 nbt) {
        nbt.method_25927("UUID", uuid);
        // Each double is kept as two int halves of its bits and the angles as float bits, not as
        // Minecraft's Pos and Rotation lists, and velocity is not saved, unlike Minecraft's
        // Motion.
        putDouble(nbt, "PosX", x);
        putDouble(nbt, "PosY", y);
        putDouble(nbt, "PosZ", z);
        nbt.method_10569("Yaw", Float.floatToIntBits(yaw));
        nbt.method_10569("Pitch", Float.floatToIntBits(pitch));
        nbt.method_10569("Fire", fireTicks);
        nbt.method_10556("Invulnerable", invulnerable);
        method_5652(nbt);
        return nbt;
    }

    /** Host: the reverse of writeNbt. */
    public void readNbt(class_2487 nbt) {
        if (nbt.method_25928("UUID")) uuid = nbt.method_25926("UUID");
        if (nbt.method_10545("PosXHi")) {
            method_5808(getDouble(nbt, "PosX"), getDouble(nbt, "PosY"), getDouble(nbt, "PosZ"),
                    Float.intBitsToFloat(nbt.method_10550("Yaw")), Float.intBitsToFloat(nbt.method_10550("Pitch")));
        }
        fireTicks = nbt.method_10550("Fire");
        invulnerable = nbt.method_10577("Invulnerable");
        method_5749(nbt);
    }

    static void putDouble(class_2487 nbt, String key, double value) {
        long bits = Double.doubleToLongBits(value);
        nbt.method_10569(key + "Hi", (int) (bits >>> 32));
        nbt.method_10569(key + "Lo", (int) bits);
    }

    static double getDouble(class_2487 nbt, String key) {
        long hi = nbt.method_10550(key + "Hi"), lo = nbt.method_10550(key + "Lo") & 0xFFFFFFFFL;
        return Double.longBitsToDouble((hi << 32) | lo);
    }
}
