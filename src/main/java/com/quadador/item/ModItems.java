/*
 * Declares the mod's items as static fields. Each initializer registers its item under
 * "quadador:<name>". It also declares four tool materials and one armor material that item
 * constructors take. Field initializers run top to bottom, so a material must sit above the items
 * built from it. Ingredient getters can read items declared further down, because they run only
 * when called. registerItems then adds four Fabric creative-group listeners that place the items
 * into three item groups.
 */
package com.quadador.item;

import com.quadador.QuadaDorMod;
import com.quadador.entity.ModEntities;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_4174;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Every item registers in its static initializer, in declaration order, when this class first
 * loads. registerItems() only logs and fills creative groups, but calling it is what forces that
 * load. Registry ids are "quadador:" plus the given name.
 */
public class ModItems {

    // ===== Base Items =====
    public static final class_1792 IGUANA_SCALE = registerItem("iguana_scale",
            new class_1792(new FabricItemSettings()));

    // ===== Tool Materials =====
    // Order per material: durability, mining speed, attack damage, enchantability, mining level, repair ingredient.
    public static final class_1832 SCALE_MATERIAL = new class_1832() {
        @Override public int method_8025() { return 1500; }
        @Override public float method_8027() { return 6.0f; }
        @Override public float method_8028() { return 8.0f; }
        @Override public int method_8026() { return 14; }
        @Override public int method_8024() { return 3; }
        @Override public class_1856 method_8023() {
            // Reads IGUANA_SCALE each time it is called, not when the material object is built.
            return class_1856.method_8091(IGUANA_SCALE);
        }
    };

    public static final class_1832 COBRA_MATERIAL = new class_1832() {
        @Override public int method_8025() { return 1800; }
        @Override public float method_8027() { return 7.0f; }
        @Override public float method_8028() { return 9.0f; }
        @Override public int method_8026() { return 16; }
        @Override public int method_8024() { return 3; }
        @Override public class_1856 method_8023() {
            // COBRA_FANG is declared further down. Reading it inside a method compiles because the
            // read happens at call time. A call made before that field's initializer has run would
            // see null.
            return class_1856.method_8091(COBRA_FANG);
        }
    };

    public static final class_1832 TITAN_MATERIAL = new class_1832() {
        @Override public int method_8025() { return 2500; }
        @Override public float method_8027() { return 4.0f; }
        @Override public float method_8028() { return 11.0f; }
        @Override public int method_8026() { return 10; }
        @Override public int method_8024() { return 3; }
        @Override public class_1856 method_8023() {
            // Same deferred read as the cobra material: TITAN_SHELL is assigned later in the
            // initializer.
            return class_1856.method_8091(TITAN_SHELL);
        }
    };

    public static final class_1741 SCALE_ARMOR_MATERIAL = new class_1741() {
        // One entry for each equipment slot id from 0 to 3. An id outside that range throws
        // ArrayIndexOutOfBoundsException.
        private static final int[] BASE_DURABILITY = {13, 15, 16, 11};

        // Durability, indexed by the armor piece's equipment slot id
        @Override public int method_48402(class_1738.class_8051 type) {
            // Worked numbers: slot id 0 gives 13 × 33 = 429, and slot id 2 gives 16 × 33 = 528.
            return BASE_DURABILITY[type.method_48399().method_5927()] * 33;
        }

        // Uses the same slot-id indexing as BASE_DURABILITY, so the two arrays must stay aligned
        // entry by entry.
        private static final int[] PROTECTION_VALUES = {3, 6, 8, 3};

        // Protection, indexed by the armor piece's equipment slot id
        @Override public int method_48403(class_1738.class_8051 type) {
            return PROTECTION_VALUES[type.method_48399().method_5927()];
        }

        @Override public int method_7699() { return 14; }

        @Override public class_3414 method_7698() { return class_3417.field_14684; }

        // The same IGUANA_SCALE ingredient that SCALE_MATERIAL's last getter returns.
        @Override public class_1856 method_7695() { return class_1856.method_8091(IGUANA_SCALE); }

        // Returns a namespaced string in the same "quadador:" form as the item ids.
        @Override public String method_7694() { return "quadador:scale"; }

        @Override public float method_7700() { return 2.0f; }

        @Override public float method_24355() { return 0.1f; }
    };

    /**
     * Highest mining level of the four tool materials (4 against 3 for the others). At 2100 it is
     * also the only one besides titan's 2500 that is above 2000 durability.
     */
    public static final class_1832 MAGMA_SKINK_MATERIAL = new class_1832() {
        @Override public int method_8025() { return 2100; }
        @Override public float method_8027() { return 8.0f; }
        @Override public float method_8028() { return 10.0f; }
        @Override public int method_8026() { return 18; }
        @Override public int method_8024() { return 4; }
        @Override public class_1856 method_8023() {
            return class_1856.method_8091(MAGMA_SKINK_SCALE);
        }
    };

    // ===== Utility Items =====
    public static final class_1792 REPTILE_GUIDE = registerItem("reptile_guide",
            new ReptileGuideItem(new FabricItemSettings().maxCount(1)));

    /**
     * Capped at 16 per stack, like the cobra, chameleon, titan tortoise and magma skink eggs
     * below, while the guide above is capped at 1.
     */
    public static final class_1792 IGUANA_EGG = registerItem("iguana_egg",
            new IguanaEggItem(new FabricItemSettings().maxCount(16)));

    // ===== Iguana Items =====
    public static final class_1792 IGUANA_SPAWN_EGG = registerItem("iguana_spawn_egg",
            new class_1826(ModEntities.GIANT_IGUANA, 0x2D5A27, 0x8BC34A,
                    new FabricItemSettings()));

    /**
     * SCALE_MATERIAL already holds its object here because it is declared above. Moving a material
     * below an item that uses it would pass null to that item's constructor.
     */
    public static final class_1792 SCALE_SWORD = registerItem("scale_sword",
            new ScaleSwordItem(SCALE_MATERIAL, 3, -2.4f, new FabricItemSettings()));

    /**
     * All four armor pieces share SCALE_ARMOR_MATERIAL and differ only in the
     * class_1738.class_8051 constant. The material's getters turn that constant into a slot id.
     */
    public static final class_1792 SCALE_HELMET = registerItem("scale_helmet",
            new class_1738(SCALE_ARMOR_MATERIAL, class_1738.class_8051.field_41934, new FabricItemSettings()));
    public static final class_1792 SCALE_CHESTPLATE = registerItem("scale_chestplate",
            new class_1738(SCALE_ARMOR_MATERIAL, class_1738.class_8051.field_41935, new FabricItemSettings()));
    public static final class_1792 SCALE_LEGGINGS = registerItem("scale_leggings",
            new class_1738(SCALE_ARMOR_MATERIAL, class_1738.class_8051.field_41936, new FabricItemSettings()));
    public static final class_1792 SCALE_BOOTS = registerItem("scale_boots",
            new class_1738(SCALE_ARMOR_MATERIAL, class_1738.class_8051.field_41937, new FabricItemSettings()));

    // ===== Cobra Items =====
    public static final class_1792 COBRA_FANG = registerItem("cobra_fang",
            new class_1792(new FabricItemSettings()));

    public static final class_1792 COBRA_EGG = registerItem("cobra_egg",
            new CobraEggItem(new FabricItemSettings().maxCount(16)));

    /**
     * Reads ModEntities.FROST_COBRA while this class initializes, so the spawn egg keeps whatever
     * that field holds at that moment. The other spawn eggs do the same with their entity fields.
     */
    public static final class_1792 COBRA_SPAWN_EGG = registerItem("cobra_spawn_egg",
            new class_1826(ModEntities.FROST_COBRA, 0x7EC8E3, 0xD4F1F9,
                    new FabricItemSettings()));

    public static final class_1792 ICE_SCYTHE = registerItem("ice_scythe",
            new IceScytheItem(COBRA_MATERIAL, 3, -2.6f, new FabricItemSettings()));

    // ===== Chameleon Items =====
    public static final class_1792 CHAMELEON_SPAWN_EGG = registerItem("chameleon_spawn_egg",
            new class_1826(ModEntities.CHAMELEON, 0x4B9A3D, 0x8BC34A,
                    new FabricItemSettings()));

    /**
     * Unlike the other weapons, the whip takes no tool material. Its maximum of 350 comes from the
     * settings, and TongueWhipItem passes 1 to method_7956 on each hit.
     */
    public static final class_1792 TONGUE_WHIP = registerItem("tongue_whip",
            new TongueWhipItem(new FabricItemSettings().maxDamage(350)));

    public static final class_1792 CHAMELEON_EGG = registerItem("chameleon_egg",
            new ChameleonEggItem(new FabricItemSettings().maxCount(16)));

    // ===== Titan Tortoise Items =====
    public static final class_1792 TITAN_TREAT = registerItem("titan_treat",
            new TitanTreatItem(new FabricItemSettings()
                    .food(new class_4174.class_4175()
                            .method_19238(4)
                            .method_19237(0.3f)
                            .method_19240()
                            .method_19242())));

    public static final class_1792 TITAN_TORTOISE_SPAWN_EGG = registerItem("titan_tortoise_spawn_egg",
            new class_1826(ModEntities.TITAN_TORTOISE, 0x1E281E, 0x46412D,
                    new FabricItemSettings()));

    /**
     * A plain item, and also the value that TITAN_MATERIAL's last getter reads.
     */
    public static final class_1792 TITAN_SHELL = registerItem("titan_shell",
            new TitanShellItem(new FabricItemSettings()));

    public static final class_1792 TITAN_TORTOISE_EGG = registerItem("titan_tortoise_egg",
            new TitanTortoiseEggItem(new FabricItemSettings().maxCount(16)));

    /**
     * Gets the largest damage argument (5) and the most negative speed argument (-3.2f) of the
     * four tool-material weapons.
     */
    public static final class_1792 EARTHSHAKER_HAMMER = registerItem("earthshaker_hammer",
            new EarthshakerHammerItem(TITAN_MATERIAL, 5, -3.2f, new FabricItemSettings()));

    // ===== Magma Skink Items =====
    public static final class_1792 MAGMA_SKINK_SPAWN_EGG = registerItem("magma_skink_spawn_egg",
            new class_1826(ModEntities.MAGMA_SKINK, 0x1E1B1B, 0xDC5A2A,
                    new FabricItemSettings()));

    public static final class_1792 MAGMA_SKINK_EGG = registerItem("magma_skink_egg",
            new MagmaSkinkEggItem(new FabricItemSettings().maxCount(16)));

    public static final class_1792 MAGMA_SKINK_SCALE = registerItem("magma_skink_scale",
            new class_1792(new FabricItemSettings()));

    public static final class_1792 VOLCANIC_BLADE = registerItem("volcanic_blade",
            new VolcanicBladeItem(MAGMA_SKINK_MATERIAL, 3, -2.2f, new FabricItemSettings()));

    // ===== Registration =====

    private static class_1792 registerItem(String name, class_1792 item) {
        // Returns what method_10230 returns, so each field is assigned and registered in one
        // expression.
        return class_2378.method_10230(class_7923.field_41178,
                new class_2960("quadador", name), item);
    }

    public static void registerItems() {
        QuadaDorMod.LOGGER.info("Registering items for quadador");

        // Only registers listeners; entries are added when Fabric fires the event for that group,
        // not during this call. Each call of registerItems adds another set of four listeners.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(entries -> {
            entries.method_45421(IGUANA_SPAWN_EGG);
            entries.method_45421(COBRA_SPAWN_EGG);
            entries.method_45421(CHAMELEON_SPAWN_EGG);
            entries.method_45421(TITAN_TORTOISE_SPAWN_EGG);
            entries.method_45421(MAGMA_SKINK_SPAWN_EGG);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(SCALE_SWORD);
            entries.method_45421(ICE_SCYTHE);
            entries.method_45421(EARTHSHAKER_HAMMER);
            entries.method_45421(VOLCANIC_BLADE);
            entries.method_45421(SCALE_HELMET);
            entries.method_45421(SCALE_CHESTPLATE);
            entries.method_45421(SCALE_LEGGINGS);
            entries.method_45421(SCALE_BOOTS);
        });

        // Holds the guide plus the drops and eggs of all five creatures; spawn eggs go to the
        // group filled above.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(REPTILE_GUIDE);
            entries.method_45421(IGUANA_SCALE);
            entries.method_45421(IGUANA_EGG);
            entries.method_45421(COBRA_FANG);
            entries.method_45421(COBRA_EGG);
            entries.method_45421(CHAMELEON_EGG);
            entries.method_45421(TITAN_TREAT);
            entries.method_45421(TITAN_SHELL);
            entries.method_45421(TITAN_TORTOISE_EGG);
            entries.method_45421(MAGMA_SKINK_EGG);
            entries.method_45421(MAGMA_SKINK_SCALE);
        });

        // A second listener on field_40202, the same group the weapons-and-armor listener fills,
        // adds TONGUE_WHIP on its own.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(TONGUE_WHIP);
        });
    }
}
