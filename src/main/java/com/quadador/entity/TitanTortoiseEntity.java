/*
 * Defines a tameable giant tortoise whose size grows from baby to adult over a long growth timer,
 * and which carries a 54-slot storage inventory, a three-slot furnace and four module flags, all
 * kept in tracked data keys and saved to and restored from NBT. The per-tick method moves growth
 * forward, keeps a 5 by 5 grid of separate part entities placed around the adult as a platform,
 * applies the wander, stay or follow behaviour, eats nearby carrots and runs its own smelting
 * loop. Player interaction handles taming with the treat item, carrot feeding, breeding, module
 * installation, mounting, behaviour cycling and opening a hub screen. While ridden, the rider's
 * look and input steer it, and a mount ability deals area damage behind a cooldown. Breeding
 * spawns an egg entity instead of a baby.
 */
package com.quadador.entity;

import com.quadador.item.ModItems;

import java.util.Optional;

import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1277;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1321;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1429;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1924;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2609;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_3861;
import net.minecraft.class_3913;
import net.minecraft.class_3917;
import net.minecraft.class_3956;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_747;

import org.jetbrains.annotations.Nullable;

public class TitanTortoiseEntity extends class_1321 {

    /**
     * Module flags, one per installable block. Each starts false, is switched on only by the
     * matching item in method_5992 and is read back from NBT in method_5749.
     */
    private static final class_2940<Boolean> HAS_CHEST = class_2945.method_12791(TitanTortoiseEntity.class,
            class_2943.field_13323);
    private static final class_2940<Boolean> HAS_CRAFTING = class_2945.method_12791(TitanTortoiseEntity.class,
            class_2943.field_13323);
    private static final class_2940<Boolean> HAS_FURNACE = class_2945.method_12791(TitanTortoiseEntity.class,
            class_2943.field_13323);
    private static final class_2940<Boolean> HAS_BED = class_2945.method_12791(TitanTortoiseEntity.class,
            class_2943.field_13323);
    /**
     * Public behaviour mode: 0 is wander, 1 is stay, 2 is follow. cycleBehavior steps through them
     * modulo 3, and setBehavior rebuilds the goal list on the server.
     */
    public static final class_2940<Integer> BEHAVIOR = class_2945.method_12791(TitanTortoiseEntity.class,
            class_2943.field_13327);
    /**
     * Growth counter in ticks. Its default is MAX_GROWTH_AGE, so a tortoise never given a smaller
     * value counts as fully grown.
     */
    private static final class_2940<Integer> GROWTH_AGE = class_2945.method_12791(TitanTortoiseEntity.class,
            class_2943.field_13327);
    /**
     * Appearance index, set to a random 0 to 3 in method_5943 and saved under "Variant".
     */
    private static final class_2940<Integer> VARIANT = class_2945.method_12791(TitanTortoiseEntity.class,
            class_2943.field_13327);

    /**
     * The counter goes up by one per server tick, so at 20 ticks a second 240000 ticks make 12000
     * seconds.
     */
    private static final int MAX_GROWTH_AGE = 240000; // 200 minutes to grow
    /**
     * Added per carrot eaten while a baby. From age 0 that takes 240000 / 1200 = 200 carrots to
     * reach adult size.
     */
    private static final int CARROT_GROWTH_BOOST = 1200; // 60 seconds per carrot

    /**
     * Storage saved under "Items" with a byte slot index per non-empty stack, and emptied onto the
     * ground in method_16078.
     */
    protected final class_1277 inventory = new class_1277(54);
    /**
     * Slot 0 is the smelting input, slot 1 the fuel and slot 2 the output, as the smelting step in
     * method_5773 reads them.
     */
    protected final class_1277 furnaceInv = new class_1277(3);
    /**
     * burnTime counts down the ticks left on the current fuel, fuelTime holds the full burn length
     * of that fuel, and cookTime climbs toward cookTimeTotal. fuelTime is not written to NBT;
     * method_5749 recomputes it from the fuel slot.
     */
    public int burnTime, fuelTime, cookTime, cookTimeTotal;
    /**
     * World time of the last earthquake, compared against a 300-tick cooldown. It is not saved, so
     * it starts at 0 after loading.
     */
    private long lastAbilityTime = 0;
    /**
     * Exposes the four furnace counters by index so a screen can read and write them. Any index
     * other than 0 to 3 reads as 0 and is ignored on write, and the reported count is 4.
     */
    private final class_3913 furnaceDelegate = new class_3913() {
        public int method_17390(int index) {
            switch (index) {
                case 0:
                    return burnTime;
                case 1:
                    return fuelTime;
                case 2:
                    return cookTime;
                case 3:
                    return cookTimeTotal;
                default:
                    return 0;
            }
        }

        public void method_17391(int index, int value) {
            switch (index) {
                case 0:
                    burnTime = value;
                    break;
                case 1:
                    fuelTime = value;
                    break;
                case 2:
                    cookTime = value;
                    break;
                case 3:
                    cookTimeTotal = value;
                    break;
            }
        }

        public int method_17389() {
            return 4;
        }
    };

    /**
     * UUIDs of the spawned platform parts in creation order. updatePlatforms maps the n-th entry
     * to the n-th cell of the grid, row by row, so the list order fixes each part's place.
     */
    private final java.util.List<java.util.UUID> platformUuids = new java.util.ArrayList<>();
    /**
     * True once spawnPlatforms has run for the current adult phase. The tick clears it when the
     * tortoise counts as a baby again. It is not saved.
     */
    private boolean platformSpawned = false;
    /**
     * Sitting animation amount from 0 to 1, moved 0.1 per tick. The previous tick's value is kept
     * so getSittingProgress can interpolate between the two.
     */
    private float sittingProgress = 0;
    private float prevSittingProgress = 0;

    protected TitanTortoiseEntity(class_1299<? extends class_1321> entityType, class_1937 world) {
        super(entityType, world);
        method_49477(2.0F);
    }

    /**
     * Base attribute values for the entity type. The 0.15 under field_23719 is also read back in
     * method_6091 as the speed while ridden.
     */
    public static class_5132.class_5133 createTortoiseAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 200.0)
                .method_26868(class_5134.field_23719, 0.15)
                .method_26868(class_5134.field_23724, 20.0)
                .method_26868(class_5134.field_23725, 10.0)
                .method_26868(class_5134.field_23718, 1.0);
    }

    /**
     * Registers a default for every tracked key. These defaults are what an entity has before
     * method_5749 or method_5943 changes them.
     */
    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(HAS_CHEST, false);
        this.field_6011.method_12784(HAS_CRAFTING, false);
        this.field_6011.method_12784(HAS_FURNACE, false);
        this.field_6011.method_12784(HAS_BED, false);
        this.field_6011.method_12784(BEHAVIOR, 0);
        this.field_6011.method_12784(GROWTH_AGE, MAX_GROWTH_AGE);
        this.field_6011.method_12784(VARIANT, 0);
    }

    /**
     * Whenever GROWTH_AGE changes, including when a synced value arrives, method_18382 runs before
     * the parent handler so the growth-based size from method_18377 stays current.
     */
    @Override
    public void method_5674(class_2940<?> data) {
        if (GROWTH_AGE.equals(data)) {
            this.method_18382();
        }
        super.method_5674(data);
    }

    public int getGrowthAge() {
        return this.field_6011.method_12789(GROWTH_AGE);
    }

    /**
     * Values above MAX_GROWTH_AGE are clamped to it, so carrot boosts near the end cannot
     * overshoot. No lower bound is applied.
     */
    public void setGrowthAge(int age) {
        this.field_6011.method_12778(GROWTH_AGE, Math.min(age, MAX_GROWTH_AGE));
    }

    /**
     * Fraction from 0 to 1. For example, an age of 120000 gives 0.5.
     */
    public float getGrowthProgress() {
        return getGrowthAge() / (float) MAX_GROWTH_AGE;
    }

    public boolean isFullyGrown() {
        return getGrowthAge() >= MAX_GROWTH_AGE;
    }

    /**
     * Baby status follows growth alone, so one result controls platform removal, refusal to be
     * ridden and carrot growth.
     */
    @Override
    public boolean method_6109() {
        return !isFullyGrown();
    }

    /**
     * The sitting state is derived from BEHAVIOR rather than stored, so it cannot disagree with
     * the mode.
     */
    @Override
    public boolean method_6172() {
        return this.getBehavior() == 1; // Behavior 1 is STAY
    }

    /**
     * Linear blend from the previous to the current tick's progress by tickDelta. A delta of 0
     * returns the previous value.
     */
    public float getSittingProgress(float tickDelta) {
        return class_3532.method_16439(tickDelta, this.prevSittingProgress, this.sittingProgress);
    }

    public int getVariant() {
        return this.field_6011.method_12789(VARIANT);
    }

    public void setVariant(int variant) {
        this.field_6011.method_12778(VARIANT, variant);
    }

    /**
     * Size grows linearly with progress and ignores the pose. At 0.5, width = 1.6 + 8.4 × 0.5 =
     * 5.8 and height = 1.2 + 6.8 × 0.5 = 4.6.
     */
    @Override
    public class_4048 method_18377(class_4050 pose) {
        float progress = getGrowthProgress();
        float baseW = 1.6f, baseH = 1.2f; // Baby size
        float maxW = 10.0f, maxH = 8.0f; // Adult size
        float w = baseW + (maxW - baseW) * progress;
        float h = baseH + (maxH - baseH) * progress;
        return class_4048.method_18384(w, h);
    }

    public int getBehavior() {
        return this.field_6011.method_12789(BEHAVIOR);
    }

    /**
     * Goals are rebuilt only where field_9236 is false, the same guard the class uses before its
     * other server-side work.
     */
    public void setBehavior(int behavior) {
        this.field_6011.method_12778(BEHAVIOR, behavior);
        if (!this.method_37908().field_9236) {
            this.updateGoals();
        }
    }

    /**
     * Goal setup hook, routed through updateGoals so the first goal set already matches the
     * current BEHAVIOR.
     */
    @Override
    protected void method_5959() {
        this.updateGoals();
    }

    /**
     * Clears every goal and then re-adds them. Priorities 0 and 1, including GiantMateGoal, are
     * present in every mode. A BEHAVIOR outside 0 to 2 leaves only those two.
     */
    private void updateGoals() {
        this.field_6201.method_35113(goal -> true);
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new GiantMateGoal(this, 1.0D));

        int behavior = getBehavior();
        if (behavior == 0) { // WANDER
            this.method_24346(false);
            this.field_6201.method_6277(2, new class_1394(this, 1.0D));
            this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 8.0F));
            this.field_6201.method_6277(4, new class_1376(this));
        } else if (behavior == 1) { // STAY
            // Stay turns the sitting flag on and stops any current path. The tick also keeps
            // halting navigation while in this mode.
            this.method_24346(true);
            this.field_6189.method_6340();
            this.field_6201.method_6277(2, new class_1361(this, class_1657.class, 8.0F));
            this.field_6201.method_6277(3, new class_1376(this));
        } else if (behavior == 2) { // FOLLOW
            // No movement goal is added here. Following is driven from method_5773 by the owner's
            // distance.
            this.method_24346(false);
            // We handle following manually in tick for better distance control, but we can
            // add a look goal
            this.field_6201.method_6277(2, new class_1361(this, class_1657.class, 8.0F));
            this.field_6201.method_6277(3, new class_1376(this));
        }
    }

    public void cycleBehavior(class_1657 player) {
        // For example, from 2 (follow), (2 + 1) % 3 = 0, so the mode wraps back to wander.
        int next = (getBehavior() + 1) % 3;
        setBehavior(next);
        String modeName;
        switch (next) {
            case 0: modeName = "§e§lWANDER"; break;
            case 1: modeName = "§c§lSTAY (SIT)"; break;
            case 2: modeName = "§a§lFOLLOW"; break;
            default: modeName = "WANDER";
        }
        player.method_7353(class_2561.method_43470("§7Tortoise Mode: " + modeName), true);
    }

    /**
     * Writes the flags, mode, growth, variant, both inventories and the furnace counters. Only
     * non-empty stacks are stored, each with its slot as a byte, which fits the 54 slots.
     */
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("HasChest", hasChest());
        nbt.method_10556("HasCrafting", hasCrafting());
        nbt.method_10556("HasFurnace", hasFurnace());
        nbt.method_10556("HasBed", hasBed());
        nbt.method_10569("Behavior", getBehavior());
        nbt.method_10569("GrowthAge", getGrowthAge());
        nbt.method_10569("Variant", getVariant());

        // Storage and furnace stacks go into separate lists so their slot numbers, which overlap,
        // restore into the right inventory.
        class_2499 nbtList = new class_2499();
        for (int i = 0; i < inventory.method_5439(); ++i) {
            class_1799 itemStack = inventory.method_5438(i);
            if (!itemStack.method_7960()) {
                class_2487 nbtCompound = new class_2487();
                nbtCompound.method_10567("Slot", (byte) i);
                itemStack.method_7953(nbtCompound);
                nbtList.add(nbtCompound);
            }
        }
        nbt.method_10566("Items", nbtList);

        class_2499 furnaceItems = new class_2499();
        for (int i = 0; i < furnaceInv.method_5439(); i++) {
            class_1799 itemStack = furnaceInv.method_5438(i);
            if (!itemStack.method_7960()) {
                class_2487 nbtCompound = new class_2487();
                nbtCompound.method_10567("Slot", (byte) i);
                itemStack.method_7953(nbtCompound);
                furnaceItems.add(nbtCompound);
            }
        }
        nbt.method_10566("FurnaceItems", furnaceItems);
        nbt.method_10575("BurnTime", (short) burnTime);
        nbt.method_10575("CookTime", (short) cookTime);
        nbt.method_10575("CookTimeTotal", (short) cookTimeTotal);
    }

    /**
     * Restores the fields written by method_5652. Because setBehavior rebuilds goals, loading also
     * replaces the goals built with the default mode. A missing "GrowthAge" key yields an adult.
     */
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.setHasChest(nbt.method_10577("HasChest"));
        this.setHasCrafting(nbt.method_10577("HasCrafting"));
        this.setHasFurnace(nbt.method_10577("HasFurnace"));
        this.setHasBed(nbt.method_10577("HasBed"));
        this.setBehavior(nbt.method_10550("Behavior"));
        if (nbt.method_10545("GrowthAge")) {
            this.setGrowthAge(nbt.method_10550("GrowthAge"));
        } else {
            this.setGrowthAge(MAX_GROWTH_AGE);
        }
        this.setVariant(nbt.method_10550("Variant"));

        if (nbt.method_10573("Items", 9)) {
            class_2499 nbtList = nbt.method_10554("Items", 10);
            for (int i = 0; i < nbtList.size(); ++i) {
                class_2487 nbtCompound = nbtList.method_10602(i);
                // Masking with 255 reads the saved byte as 0 to 255, and the bounds check then
                // drops any slot past the inventory size.
                int slot = nbtCompound.method_10571("Slot") & 255;
                if (slot >= 0 && slot < inventory.method_5439()) {
                    inventory.method_5447(slot, class_1799.method_7915(nbtCompound));
                }
            }
        }
        if (nbt.method_10573("FurnaceItems", 9)) {
            class_2499 nbtList = nbt.method_10554("FurnaceItems", 10);
            for (int i = 0; i < nbtList.size(); ++i) {
                class_2487 nbtCompound = nbtList.method_10602(i);
                int slot = nbtCompound.method_10571("Slot") & 255;
                if (slot >= 0 && slot < furnaceInv.method_5439())
                    furnaceInv.method_5447(slot, class_1799.method_7915(nbtCompound));
            }
        }
        burnTime = nbt.method_10568("BurnTime");
        cookTime = nbt.method_10568("CookTime");
        cookTimeTotal = nbt.method_10568("CookTimeTotal");
        // fuelTime is rebuilt from the fuel slot's item in the fuel-time map. It is 0 when that
        // slot holds nothing that burns.
        fuelTime = class_2609.method_11196().getOrDefault(furnaceInv.method_5438(1).method_7909(), 0);
    }

    /**
     * Returns the live inventory object, so changes made through it affect what is saved and
     * dropped.
     */
    public class_1277 getInventory() {
        return inventory;
    }

    public class_1277 getFurnaceInventory() {
        return furnaceInv;
    }

    public class_3913 getFurnaceDelegate() {
        return furnaceDelegate;
    }

    public boolean hasChest() {
        return this.field_6011.method_12789(HAS_CHEST);
    }

    public void setHasChest(boolean val) {
        this.field_6011.method_12778(HAS_CHEST, val);
    }

    public boolean hasCrafting() {
        return this.field_6011.method_12789(HAS_CRAFTING);
    }

    public void setHasCrafting(boolean val) {
        this.field_6011.method_12778(HAS_CRAFTING, val);
    }

    public boolean hasFurnace() {
        return this.field_6011.method_12789(HAS_FURNACE);
    }

    public void setHasFurnace(boolean val) {
        this.field_6011.method_12778(HAS_FURNACE, val);
    }

    public boolean hasBed() {
        return this.field_6011.method_12789(HAS_BED);
    }

    public void setHasBed(boolean hasBed) {
        this.field_6011.method_12778(HAS_BED, hasBed);
    }

    /**
     * Returns a point 16.5 blocks above the tortoise's feet, whatever the passenger.
     */
    public class_243 method_24829(class_1309 passenger) {
        return new class_243(this.method_23317(), this.method_23318() + 16.5D, this.method_23321());
    }

    @Override
    public boolean method_30948() {
        return true;
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    public boolean method_30949(class_1297 other) {
        return other.method_30948() && !this.method_5794(other);
    }

    @Override
    public boolean method_5863() {
        return true;
    }

    /**
     * Spawns up to 25 part entities and records their UUIDs. If the factory returns null for any
     * of them, fewer than 25 are recorded and updatePlatforms then does nothing.
     */
    private void spawnPlatforms() {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            for (int i = 0; i < 25; i++) {
                TitanTortoisePartEntity part = ModEntities.TITAN_TORTOISE_PART
                        .method_5883(this.method_37908());
                if (part != null) {
                    part.method_5875(true);
                    part.method_5684(true);
                    part.method_5803(true);
                    part.method_5780("TortoisePlatform");
                    serverWorld.method_8649(part);
                    platformUuids.add(part.method_5667());
                }
            }
        }
    }

    /**
     * Places the parts on a 5 by 5 grid 4 blocks apart, so it reaches 8 blocks from the centre,
     * turned by the body yaw. At yaw 90° (cos 0, sin 1), the cell at col 1, row 0 (oX 4, oZ 0)
     * lands at x + 0, z + 4.
     */
    private void updatePlatforms() {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            if (platformUuids.size() < 25)
                return;

            // 0.017453292 is π / 180, which turns degrees into radians for the sine and cosine.
            float yaw = this.field_6283 * 0.017453292F;
            float cos = class_3532.method_15362(yaw);
            float sin = class_3532.method_15374(yaw);

            float spacing = 4.0F;
            
            // With a delta of 0 this is the previous tick's progress. The height then moves from
            // 10 when standing to 2 when fully sitting, for example 6 at 0.5.
            float sitProgress = this.getSittingProgress(0);
            float heightOffset = class_3532.method_16439(sitProgress, 10.0F, 2.0F);

            int index = 0;
            for (int row = -2; row <= 2; row++) {
                for (int col = -2; col <= 2; col++) {
                    // Parts that cannot be found still use up their index, so the parts that
                    // remain keep their own grid cells.
                    net.minecraft.class_1297 entity = serverWorld.method_14190(platformUuids.get(index));
                    if (entity instanceof TitanTortoisePartEntity part) {
                        float oX = col * spacing;
                        float oZ = row * spacing;

                        double x = this.method_23317() + (oX * cos - oZ * sin);
                        double y = this.method_23318() + heightOffset;
                        double z = this.method_23321() + (oX * sin + oZ * cos);

                        part.method_23327(x, y, z);
                        part.method_36456(this.method_36454());
                    }
                    if (++index >= 25)
                        break;
                }
                if (index >= 25)
                    break;
            }
        }
    }

    /**
     * Removing the tortoise for any reason also discards its platform parts so they are not left
     * floating.
     */
    @Override
    public void method_5650(class_1297.class_5529 reason) {
        super.method_5650(reason);
        removePlatforms();
    }

    @Override
    protected void method_16078() {
        // On death the stored and furnace items drop where the tortoise stood.
        super.method_16078();
        // Storage slots are handled first and furnace slots after, each slot's stack passed in
        // turn to method_5775.
        for (class_1277 inv : new class_1277[] { inventory, furnaceInv })
            for (int i = 0; i < inv.method_5439(); i++)
                this.method_5775(inv.method_5441(i));
    }

    /**
     * Discards every recorded part that can still be found, then forgets all UUIDs. The list is
     * cleared only inside the server-world branch.
     */
    private void removePlatforms() {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            for (java.util.UUID uuid : platformUuids) {
                net.minecraft.class_1297 e = serverWorld.method_14190(uuid);
                if (e != null)
                    e.method_31472();
            }
            platformUuids.clear();
        }
    }

    /**
     * Makes up to 10 random tries within an offset of -5 to 4 blocks around the owner, at the
     * heightmap's top Y. The first spot whose block state passes method_26215 is used and the
     * current path is cleared. If all tries fail, the tortoise stays put.
     */
    private void teleportToOwner(class_1309 owner) {
        for (int i = 0; i < 10; i++) {
            int x = (int) (owner.method_23317() + field_5974.method_43048(10) - 5);
            int z = (int) (owner.method_23321() + field_5974.method_43048(10) - 5);
            int y = this.method_37908().method_8624(class_2902.class_2903.field_13203, x, z);
            class_2338 pos = new class_2338(x, y, z);
            if (this.method_37908().method_8320(pos).method_26215()) {
                method_20620(x + 0.5, y, z + 0.5);
                field_6189.method_6340();
                break;
            }
        }
    }

    /**
     * Runs in a fixed order: growth, sitting reset, platforms, behaviour, carrot feeding,
     * smelting, then the sitting animation. Only the animation step also runs where field_9236 is
     * true.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236) {
            // 1. Growth
            if (!isFullyGrown()) {
                // One tick of growth. Reaching the maximum here calls method_7217(false) once,
                // because later ticks skip this block.
                setGrowthAge(getGrowthAge() + 1);
                if (isFullyGrown()) {
                    method_7217(false);
                } // Stop baby logic
            }

            // 2. Sitting Persistence
            if (method_6479() && method_24345())
                method_24346(false);

            // 3. Platforms
            if (method_6109()) {
                // Parts exist only while adult. A tortoise that counts as a baby again loses them,
                // and they are spawned again on the first adult tick after that.
                if (platformSpawned) {
                    removePlatforms();
                    platformSpawned = false;
                }
            } else {
                if (!platformSpawned) {
                    spawnPlatforms();
                    platformSpawned = true;
                }
                // Runs every adult tick after spawning so the grid follows the tortoise's
                // position, yaw and sitting height.
                updatePlatforms();
            }

            // 4. Behaviour logic
            int behavior = getBehavior();
            // STAY stops navigation and zeroes horizontal velocity on every tick.
            if (behavior == 1) { // STAY
                // Navigation is stopped and horizontal velocity set to zero every tick, keeping
                // only the vertical part so falling still works.
                this.field_6189.method_6340();
                this.method_18799(new class_243(0.0, this.method_18798().field_1351, 0.0)); // Freeze horizontal movement
            } else if (behavior == 2 && this.method_35057() != null && !this.method_5782()) {
                // Follow only acts with an owner and no passengers. Over 40 blocks it teleports,
                // from 10 to 40 it paths at speed 1.2, and at 10 or less it does nothing.
                class_1309 owner = this.method_35057();
                double dist = this.method_5739(owner);
                if (dist > 40.0) {
                    teleportToOwner(owner);
                } else if (dist > 10.0) {
                    this.field_6189.method_6335(owner, 1.2D);
                }
            }

            // 5. Dynamic Feeding (Carrots)
            if (method_6181() && field_6012 % 10 == 0 && (!isFullyGrown() || method_6032() < method_6063())) {
                // Checked every 10 ticks, only while tamed and either a baby or hurt. It looks for
                // dropped carrots within a box grown by 4, 2 and 4 blocks.
                java.util.List<class_1542> items = method_37908().method_8390(class_1542.class,
                        method_5829().method_1009(4.0, 2.0, 4.0),
                        item -> item.method_6983().method_31574(class_1802.field_8179));
                if (!items.isEmpty()) {
                    // Only the first carrot stack found is used, and at most one item is taken per
                    // check, for at most 2 a second.
                    class_1542 itemEntity = items.get(0);
                    class_1799 stack = itemEntity.method_6983();
                    // A carrot is taken only if it heals 10 health, adds growth, or both. An adult
                    // at full health leaves it on the ground.
                    boolean eaten = false;
                    if (method_6032() < method_6063()) {
                        method_6025(10.0f);
                        eaten = true;
                    }
                    if (method_6109()) {
                        setGrowthAge(getGrowthAge() + CARROT_GROWTH_BOOST);
                        eaten = true;
                    }
                    if (eaten) {
                        stack.method_7934(1);
                        method_5783(class_3417.field_20614, 1.0F, 1.0F);
                        if (method_37908() instanceof class_3218 serverWorld) {
                            serverWorld.method_14199(class_2398.field_11211, method_23317(),
                                    method_23318() + method_17682() / 2.0F, method_23321(), 10, 0.5, 0.5, 0.5, 0.05);
                        }
                    }
                }
            }
        }

        // 6. Smelting Logic
        if (!this.method_37908().field_9236 && this.hasFurnace()) {
            // The smelting loop keeps its own server check, so it runs whenever the furnace module
            // is installed, whatever the earlier steps did.
            boolean wasBurning = burnTime > 0;
            boolean dirty = false;
            // Burn time goes down before anything else, so the final fuel tick is spent before a
            // new fuel item is considered.
            if (burnTime > 0)
                burnTime--;

            class_1799 input = furnaceInv.method_5438(0);
            class_1799 fuel = furnaceInv.method_5438(1);
            class_1799 output = furnaceInv.method_5438(2);

            // The recipe is looked up only while fuel is burning, or when both input and fuel are
            // present to start a burn.
            if (burnTime > 0 || (!input.method_7960() && !fuel.method_7960())) {
                Optional<class_3861> recipe = method_37908().method_8433()
                        .method_8132(class_3956.field_17546, furnaceInv, method_37908());
                boolean canCraft = false;
                if (recipe.isPresent()) {
                    class_1799 result = recipe.get().method_8110(method_37908().method_30349());
                    // The output can take the result only if the slot is empty, or holds the same
                    // item with room for the whole result under its maximum stack size.
                    if (output.method_7960())
                        canCraft = true;
                    else if (output.method_31574(result.method_7909())) {
                        if (output.method_7947() + result.method_7947() <= output.method_7914())
                            canCraft = true;
                    }
                }
                // New fuel is lit only when the old burn has run out and a result can be made. An
                // item that is not fuel gives 0 and is not consumed.
                if (burnTime == 0 && canCraft) {
                    burnTime = class_2609.method_11196().getOrDefault(fuel.method_7909(), 0);
                    if (burnTime > 0) {
                        fuelTime = burnTime;
                        fuel.method_7934(1);
                        dirty = true;
                    }
                }
                // cookTimeTotal comes from the recipe every tick. For a 200-tick recipe, one
                // result is made after 200 burning ticks, then cookTime returns to 0.
                if (burnTime > 0 && canCraft) {
                    cookTime++;
                    cookTimeTotal = recipe.get().method_8167();
                    if (cookTime >= cookTimeTotal) {
                        cookTime = 0;
                        cookTimeTotal = recipe.get().method_8167();
                        class_1799 result = recipe.get().method_8110(method_37908().method_30349());
                        // An empty output slot gets a copy of the result, so the recipe's own
                        // stack is not placed in the inventory.
                        if (output.method_7960())
                            furnaceInv.method_5447(2, result.method_7972());
                        else
                            output.method_7933(result.method_7947());
                        input.method_7934(1);
                        dirty = true;
                    }
                } else
                    cookTime = 0;
            } else {
                // With no fuel and nothing to start, partial progress falls by 2 per tick, clamped
                // to 0 at the bottom.
                if (burnTime <= 0 && cookTime > 0)
                    cookTime = class_3532.method_15340(cookTime - 2, 0, cookTimeTotal);
            }
            if (wasBurning != (burnTime > 0))
                dirty = true;
            if (dirty)
                this.field_6011.method_12778(HAS_FURNACE, true);
        }

        // Runs on both sides because the mode is synced. At 0.1 per tick the animation takes 10
        // ticks to go fully in or out.
        this.prevSittingProgress = this.sittingProgress;
        if (this.method_6172())
            this.sittingProgress = Math.min(1.0F, this.sittingProgress + 0.1F);
        else
            this.sittingProgress = Math.max(0.0F, this.sittingProgress - 0.1F);
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Checks run in this order: untamed treat, owner's carrot, owner's treat, then the owner's
        // module items, the field_8600 item and an empty hand. Anything else goes to the parent
        // handler.
        class_1799 itemStack = player.method_5998(hand);

        if (!this.method_6181()) {
            // The treat is used up even on a failed try, unless field_7477 is set on the player's
            // abilities.
            if (itemStack.method_31574(ModItems.TITAN_TREAT)) {
                if (!player.method_31549().field_7477)
                    itemStack.method_7934(1);
                // The roll, the owner and the message are left to the server.
                if (this.method_37908().field_9236)
                    return class_1269.field_5812;
                // Each treat has a 20 percent chance to tame. On success the player becomes owner,
                // the current path is cleared and method_5980 gets null.
                if (this.field_5974.method_43057() < 0.2f) {
                    method_6170(player);
                    this.field_6189.method_6340();
                    this.method_5980(null);
                    this.method_37908().method_8421(this, (byte) 7);
                    player.method_7353(class_2561.method_43470("§aYou have tamed the Titan Tortoise!"), true);
                } else {
                    this.method_37908().method_8421(this, (byte) 6);
                    player.method_7353(class_2561.method_43470("§cThe Tortoise swallows the treat but wants more..."), true);
                }
                return class_1269.method_29236(this.method_37908().field_9236);
            }
            return super.method_5992(player, hand);
        }

        // --- Tamed Interaction ---

        // Feeding
        if (this.method_6181() && this.method_6171(player) && itemStack.method_31574(class_1802.field_8179)) {
            boolean eaten = false;
            if (this.method_6032() < this.method_6063()) {
                this.method_6025(10.0f);
                eaten = true;
            }
            if (this.method_6109()) {
                this.setGrowthAge(getGrowthAge() + CARROT_GROWTH_BOOST);
                eaten = true;
            }
            if (eaten) {
                if (!player.method_31549().field_7477)
                    itemStack.method_7934(1);
                this.method_5783(class_3417.field_20614, 1.0F, 1.0F);
                this.method_37908().method_8421(this, (byte) 18);
                // The message is chosen after feeding, so the carrot that finishes growth reports
                // healing.
                if (!method_6109())
                    player.method_7353(class_2561.method_43470("§aTortoise healed with a Carrot."), true);
                else
                    player.method_7353(class_2561.method_43470("§aTortoise fed and growing!"), true);
            } else
                player.method_7353(class_2561.method_43470("§eTortoise is already at full health and not a baby."),
                        true);
            return class_1269.method_29236(this.method_37908().field_9236);
        }

        // For the owner, the treat is used only on the server, when method_5618 is 0 and
        // method_6482 holds. It then calls method_6480 with the player, otherwise the result is
        // field_5811.
        if (this.method_6181() && this.method_6171(player) && itemStack.method_31574(ModItems.TITAN_TREAT)) {
            if (!this.method_37908().field_9236 && this.method_5618() == 0 && this.method_6482()) {
                if (!player.method_31549().field_7477)
                    itemStack.method_7934(1);
                method_6480(player);
                this.method_5783(class_3417.field_20614, 1.0F, 1.0F);
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        }

        // Modules and Basic
        if (this.method_6171(player)) {
            // Each module is installed only once. A second chest, crafting block, furnace or bed
            // goes on to the later checks.
            if (itemStack.method_31574(class_1802.field_8106) && !this.hasChest()) {
                this.setHasChest(true);
                if (!player.method_31549().field_7477)
                    itemStack.method_7934(1);
                this.method_5783(class_3417.field_14718, 1.0F, 1.0F);
                player.method_7353(class_2561.method_43470("§eChest Module Installed!"), true);
                return class_1269.method_29236(this.method_37908().field_9236);
            }
            if (itemStack.method_31574(class_1802.field_8465) && !this.hasCrafting()) {
                this.setHasCrafting(true);
                if (!player.method_31549().field_7477)
                    itemStack.method_7934(1);
                this.method_5783(class_3417.field_14718, 1.0F, 1.0F);
                player.method_7353(class_2561.method_43470("§eCrafting Module Installed!"), true);
                return class_1269.method_29236(this.method_37908().field_9236);
            }
            if (itemStack.method_31574(class_1802.field_8732) && !this.hasFurnace()) {
                this.setHasFurnace(true);
                if (!player.method_31549().field_7477)
                    itemStack.method_7934(1);
                this.method_5783(class_3417.field_14785, 1.0F, 1.0F);
                player.method_7353(class_2561.method_43470("§eFurnace Module Installed!"), true);
                return class_1269.method_29236(this.method_37908().field_9236);
            }
            // Any item whose string form ends in "_bed" counts, so every bed item installs the bed
            // module.
            if (itemStack.method_7909().toString().endsWith("_bed") && !this.hasBed()) {
                this.setHasBed(true);
                if (!player.method_31549().field_7477)
                    itemStack.method_7934(1);
                this.method_5783(class_3417.field_15226, 1.0F, 1.0F);
                player.method_7353(class_2561.method_43470("§eBed Module Installed!"), true);
                return class_1269.method_29236(this.method_37908().field_9236);
            }
            // Only an adult can be mounted. A baby gets a message and the interaction still counts
            // as handled.
            if (itemStack.method_31574(class_1802.field_8600)) {
                if (this.method_6109()) {
                    player.method_7353(class_2561.method_43470("§cThis tortoise is too small to be ridden!"), true);
                    return class_1269.field_5812;
                }
                if (!this.method_37908().field_9236) {
                    player.method_5804(this);
                    player.method_7353(
                            class_2561.method_43470("§7Riding Titan Tortoise! §8(Shift to dismount)"), true);
                }
                return class_1269.field_5812;
            }
            // With an empty hand, sneaking cycles the mode. Otherwise the server opens a one-row
            // screen backed by a TortoiseHubInventory for this tortoise and player.
            if (itemStack.method_7960()) {
                if (player.method_5715()) {
                    if (!this.method_37908().field_9236)
                        cycleBehavior(player);
                    return class_1269.field_5812;
                }
                if (!this.method_37908().field_9236) {
                    player.method_17355(new class_747((syncId, inv, p) -> new class_1707(
                            class_3917.field_18664, syncId, inv,
                            new com.quadador.screen.TortoiseHubInventory(this, p), 1),
                            class_2561.method_43470("Titan Tortoise Modules")));
                }
                return class_1269.field_5812;
            }
        }
        return super.method_5992(player, hand);
    }

    @Override
    public boolean method_6481(class_1799 stack) {
        // The treat is the only breeding item for this type.
        return stack.method_31574(ModItems.TITAN_TREAT);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return null;
    }

    @Override
    public void method_24650(class_3218 world, class_1429 other) {
        // The egg is placed at this parent's position and takes this parent's owner only when
        // tamed and an owner UUID exists. If the egg factory returns null, nothing else happens.
        TitanTortoiseEggEntity egg = ModEntities.TITAN_TORTOISE_EGG.method_5883(world);
        if (egg != null) {
            egg.method_5808(this.method_23317(), this.method_23318(), this.method_23321(), 0.0f, 0.0f);
            if (this.method_6181() && this.method_6139() != null)
                egg.setOwnerUuid(this.method_6139());
            world.method_8649(egg);

            // Both parents get a 6000-tick breeding cooldown, which is 5 minutes at 20 ticks a
            // second, and both reset their love state.
            this.method_5614(6000);
            other.method_5614(6000);
            this.method_6477();
            other.method_6477();

            // Drops a class_1303 worth nextInt(7) + 1, which is 1 to 7.
            world.method_8649(new class_1303(world, this.method_23317(), this.method_23318(), this.method_23321(),
                    this.field_5974.method_43048(7) + 1));
        }
    }

    /**
     * Mating needs a different tortoise, both tamed and both reporting method_6479. Any other kind
     * of partner is refused.
     */
    @Override
    public boolean method_6474(class_1429 other) {
        if (other == this)
            return false;
        if (!this.method_6181())
            return false;
        if (other instanceof TitanTortoiseEntity titan) {
            return titan.method_6181() && this.method_6479() && titan.method_6479();
        }
        return false;
    }

    @Nullable
    public class_1309 method_5642() {
        // Only a living first passenger counts as controlling. Any other first passenger gives
        // null.
        class_1297 firstPassenger = this.method_31483();
        if (firstPassenger instanceof class_1309)
            return (class_1309) firstPassenger;
        return null;
    }

    @Override
    public void method_6091(class_243 movementInput) {
        // The ridden tortoise copies the rider's yaw and half its pitch, and aligns its body and
        // head yaw so the platform turns with the rider.
        if (this.method_5782() && this.method_5642() instanceof class_1657 player) {
            this.method_36456(player.method_36454());
            this.field_5982 = this.method_36454();
            this.method_36457(player.method_36455() * 0.5f);
            this.method_5710(this.method_36454(), this.method_36455());
            this.field_6283 = this.method_36454();
            this.field_6241 = this.field_6283;

            float forward = player.field_6250;
            float strafe = player.field_6212;
            // Backward input is halved. For example, -1 becomes -0.5, while forward input is kept
            // as is.
            if (forward <= 0.0F)
                forward *= 0.5F;
            this.method_6125((float) this.method_26825(class_5134.field_23719));
            super.method_6091(new class_243(strafe, movementInput.field_1351, forward));
        } else
            super.method_6091(movementInput);
    }

    /**
     * Seats the passenger 15.5 blocks up and 6 blocks forward along the normalised look direction,
     * so the seat moves with the facing.
     */
    @Override
    protected void method_5865(class_1297 passenger, class_1297.class_4738 positionUpdater) {
        if (this.method_5626(passenger)) {
            double yOffset = 15.5; // Shell height
            double forwardOffset = 6.0; // Front of shell
            class_243 forward = this.method_5828(1.0F).method_1029().method_1021(forwardOffset);
            positionUpdater.accept(passenger, this.method_23317() + forward.field_1352, this.method_23318() + yOffset,
                    this.method_23321() + forward.field_1350);
        }
    }

    public class_1924 method_48926() {
        return this.method_37908();
    }

    /**
     * Server-only area attack with a 300-tick cooldown, which is 15 seconds at 20 ticks a second.
     * The cooldown is set before any effects run.
     */
    public void executeMountAbility(class_3222 player) {
        if (!this.method_37908().field_9236) {
            class_3218 serverWorld = (class_3218) this.method_37908();
            long currentTime = serverWorld.method_8510();
            if (currentTime - lastAbilityTime < 300) {
                player.method_7353(class_2561.method_43470("§cEarthquake is on cooldown!"), true);
                return;
            }
            lastAbilityTime = currentTime;
            serverWorld.method_14199(class_2398.field_11236, this.method_23317(), this.method_23318(),
                    this.method_23321(), 40, 10.0, 1.0, 10.0, 0.1);
            serverWorld.method_8396(null, this.method_24515(), class_3417.field_14803, class_3419.field_15248,
                    2.0f, 0.5f);
            // The target box is the bounding box grown by 50 blocks sideways and 8 vertically. The
            // tortoise, the triggering player and dead entities are left out.
            class_238 aoeBox = this.method_5829().method_1009(50.0, 8.0, 50.0);
            java.util.List<class_1309> entitiesFound = serverWorld.method_8390(class_1309.class, aoeBox, (target) -> target != this && target != player && target.method_5805());
            for (class_1309 target : entitiesFound) {
                // Tameable entities owned by this player are skipped. Every other target takes 20
                // damage with this tortoise as source, is knocked away horizontally with strength
                // 2 and gets 0.8 of upward velocity.
                if (target instanceof class_1321 tameable && tameable.method_35057() == player)
                    continue;
                target.method_5643(serverWorld.method_48963().method_48812(this), 20.0F);
                class_243 knockbackDir = target.method_19538().method_1020(this.method_19538()).method_1029();
                target.method_6005(2.0, -knockbackDir.field_1352, -knockbackDir.field_1350);
                target.method_5762(0.0, 0.8, 0.0);
                target.field_6037 = true;
            }
            player.method_7353(class_2561.method_43470("§6Earthquake Triggered!"), true);
        }
    }

    @Nullable
    @Override
    protected class_3414 method_5994() {
        return class_3417.field_14722;
    }

    @Override
    public void method_5966() {
        // Plays the ambient sound at volume 2 and pitch 0.4, giving a loud, low call.
        this.method_5783(this.method_5994(), 2.0F, 0.4F);
    }

    @Nullable
    @Override
    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_15183;
    }

    @Nullable
    @Override
    protected class_3414 method_6002() {
        return class_3417.field_14856;
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        this.method_5783(class_3417.field_15233, 1.0F, 0.5F);
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData, @Nullable class_2487 entityNbt) {
        // Picks one of 4 variants, 0 to 3, before the parent's spawn setup runs.
        this.setVariant(this.field_5974.method_43048(4));
        return super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
    }

    /**
     * Custom mating goal that moves the tortoise toward a partner ready to breed, then breeds once
     * 60 ticks pass within range. It claims the two controls in its EnumSet so lower-priority
     * goals using them pause.
     */
    private static class GiantMateGoal extends class_1352 {
        private final TitanTortoiseEntity animal;
        private final class_1937 world;
        private final double speed;
        private class_1429 partner;
        private int timer;

        public GiantMateGoal(TitanTortoiseEntity animal, double speed) {
            this.animal = animal;
            this.world = animal.method_37908();
            this.speed = speed;
            this.method_6265(java.util.EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            // Starts only while this tortoise reports method_6479 and a mate is found. The partner
            // found here is kept for the rest of the run.
            if (!this.animal.method_6479())
                return false;
            this.partner = this.findNearestMate();
            return this.partner != null;
        }

        @Override
        public boolean method_6266() {
            // Continues while the partner lives, stays ready to breed and fewer than 60 ticks have
            // passed. Breeding resets the love state, which ends the goal.
            return this.partner.method_5805() && this.partner.method_6479() && this.timer < 60;
        }

        @Override
        public void method_6270() {
            this.partner = null;
            this.timer = 0;
        }

        /**
         * Looks at and paths to the partner each tick. On the tick the timer reaches 60, breeding
         * happens only if the squared distance is under 25, which is within 5 blocks. Otherwise
         * the continue check then fails.
         */
        @Override
        public void method_6268() {
            this.animal.method_5988().method_6226(this.partner, 10.0F, this.animal.method_5978());
            this.animal.method_5942().method_6335(this.partner, this.speed);
            this.timer++;
            if (this.timer >= 60 && this.animal.method_5858(this.partner) < 25.0D) {
                if (this.world instanceof class_3218 serverWorld) {
                    this.animal.method_24650(serverWorld, this.partner);
                }
            }
        }

        /**
         * Searches a box grown by 24 blocks for tortoises that accept this one, then keeps the
         * closest that this one also accepts. Returns null when none qualify.
         */
        private class_1429 findNearestMate() {
            java.util.List<TitanTortoiseEntity> list = this.world.method_8390(TitanTortoiseEntity.class,
                    this.animal.method_5829().method_1014(24.0D), (partner) -> partner.method_6474(this.animal));
            double closestSquaredDistance = Double.MAX_VALUE;
            class_1429 closest = null;

            for (class_1429 partner : list) {
                if (this.animal.method_6474(partner) && this.animal.method_5858(partner) < closestSquaredDistance) {
                    closest = partner;
                    closestSquaredDistance = this.animal.method_5858(partner);
                }
            }

            return closest;
        }
    }

    /**
     * Natural spawns use the same placement rule as the parent class, with nothing extra.
     */
    public static boolean isValidNaturalSpawn(class_1299<? extends class_1429> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        return class_1429.method_20663(type, world, spawnReason, pos, random);
    }
}
