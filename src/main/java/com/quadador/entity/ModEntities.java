/*
 * Builds the mod's fifteen entity types as static constants, each made with
 * FabricEntityTypeBuilder from a class_1311 group, a constructor reference, a box size and a
 * tracking range, then passed to class_2378.method_10230 under a "quadador" id. The eggs and the
 * tortoise part use class_1311.field_17715, MAGMA_SKINK alone uses field_6302, and the other eight
 * creature types use field_6294. Both magma skink types are built with fireImmune(), which matches
 * MagmaSkinkEntity's own method_5753 returning true. TITAN_TORTOISE_PART is the only type built
 * with disableSummon(). registerModEntities then attaches spawn placement rules to five of the
 * types.
 */
package com.quadador.entity;

import com.quadador.QuadaDorMod;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

/**
 * Every type is registered by a static initializer, in declaration order, when this class first
 * initializes. Ids must stay unique within the "quadador" namespace. trackRangeChunks counts
 * chunks: 16 is 16 × 16 = 256 blocks, and 4 is 64.
 */
public class ModEntities {

	/**
	 * Giant Iguana.
	 */
	public static final class_1299<QuadaDorEntity> GIANT_IGUANA = class_2378.method_10230(
			class_7923.field_41177,
			new class_2960("quadador", "giant_iguana"),
			FabricEntityTypeBuilder.create(class_1311.field_6294, QuadaDorEntity::new)
					.dimensions(class_4048.method_18385(2.5f, 4.0f))
					.trackRangeChunks(16)
					.build());

	/**
	 * Tamed Iguana.
	 */
	public static final class_1299<TamedIguanaEntity> TAMED_IGUANA = class_2378.method_10230(
			class_7923.field_41177,
			new class_2960("quadador", "tamed_iguana"),
			FabricEntityTypeBuilder.create(class_1311.field_6294, TamedIguanaEntity::new)
					.dimensions(class_4048.method_18385(4.0f, 3.0f))
					.trackRangeChunks(8)
					.build());

	/**
	 * Iguana Egg.
	 */
	public static final class_1299<IguanaEggEntity> IGUANA_EGG = class_2378.method_10230(
			class_7923.field_41177,
			new class_2960("quadador", "iguana_egg"),
			FabricEntityTypeBuilder.create(class_1311.field_17715, IguanaEggEntity::new)
					.dimensions(class_4048.method_18385(0.5f, 0.5f))
					.trackRangeChunks(6)
					.build());

	/**
	 * Frost Cobra.
	 */
	public static final class_1299<FrostCobraEntity> FROST_COBRA = class_2378.method_10230(
			class_7923.field_41177,
			new class_2960("quadador", "frost_cobra"),
			FabricEntityTypeBuilder.create(class_1311.field_6294, FrostCobraEntity::new)
					.dimensions(class_4048.method_18385(2.2f, 2.5f))
					.trackRangeChunks(16)
					.build());

	/**
	 * Tamed Cobra.
	 */
	public static final class_1299<TamedCobraEntity> TAMED_COBRA = class_2378.method_10230(
			class_7923.field_41177,
			new class_2960("quadador", "tamed_cobra"),
			FabricEntityTypeBuilder.create(class_1311.field_6294, TamedCobraEntity::new)
					.dimensions(class_4048.method_18385(3.0f, 2.0f))
					.trackRangeChunks(8)
					.build());

	/**
	 * Cobra Egg.
	 */
	public static final class_1299<CobraEggEntity> COBRA_EGG = class_2378.method_10230(
			class_7923.field_41177,
			new class_2960("quadador", "cobra_egg"),
			FabricEntityTypeBuilder.create(class_1311.field_17715, CobraEggEntity::new)
					.dimensions(class_4048.method_18385(0.25f, 0.25f))
					.trackRangeChunks(4)
					.build());

	/**
	 * Chameleon.
	 */
	public static final class_1299<ChameleonEntity> CHAMELEON = class_2378.method_10230(
			class_7923.field_41177,
			new class_2960("quadador", "chameleon"),
			FabricEntityTypeBuilder.create(class_1311.field_6294, ChameleonEntity::new)
					.dimensions(class_4048.method_18385(5.0f, 4.0f))
					.trackRangeChunks(10)
					.build());

	/**
	 * Tamed Chameleon.
	 */
	public static final class_1299<TamedChameleonEntity> TAMED_CHAMELEON = class_2378.method_10230(
			class_7923.field_41177,
			new class_2960("quadador", "tamed_chameleon"),
			FabricEntityTypeBuilder.create(class_1311.field_6294, TamedChameleonEntity::new)
					.dimensions(class_4048.method_18385(5.0f, 4.0f))
					.trackRangeChunks(10)
					.build());

	/**
	 * Chameleon Egg.
	 */
	public static final class_1299<ChameleonEggEntity> CHAMELEON_EGG = class_2378.method_10230(
			class_7923.field_41177,
			new class_2960("quadador", "chameleon_egg"),
			FabricEntityTypeBuilder.create(class_1311.field_17715, ChameleonEggEntity::new)
					.dimensions(class_4048.method_18385(0.25f, 0.25f))
					.trackRangeChunks(4)
					.build());

	/**
	 * Titan Tortoise.
	 */
	public static final class_1299<TitanTortoiseEntity> TITAN_TORTOISE = class_2378.method_10230(
			class_7923.field_41177,
			new class_2960("quadador", "titan_tortoise"),
			FabricEntityTypeBuilder.create(class_1311.field_6294, TitanTortoiseEntity::new)
					.dimensions(class_4048.method_18385(2.8f, 11.5f))
					.trackRangeChunks(10)
					.build());

	/**
	 * Titan Tortoise Part — cannot be summoned.
	 */
	public static final class_1299<TitanTortoisePartEntity> TITAN_TORTOISE_PART = class_2378.method_10230(
			class_7923.field_41177,
			new class_2960("quadador", "titan_tortoise_part"),
			FabricEntityTypeBuilder.create(class_1311.field_17715, TitanTortoisePartEntity::new)
					.dimensions(class_4048.method_18385(4.0f, 1.5f))
					.trackRangeChunks(10)
					.disableSummon()
					.build());

	/**
	 * Titan Tortoise Egg.
	 */
	public static final class_1299<TitanTortoiseEggEntity> TITAN_TORTOISE_EGG = class_2378.method_10230(
			class_7923.field_41177,
			new class_2960("quadador", "titan_tortoise_egg"),
			FabricEntityTypeBuilder.create(class_1311.field_17715, TitanTortoiseEggEntity::new)
					.dimensions(class_4048.method_18385(0.8f, 0.8f))
					.trackRangeChunks(4)
					.build());

	/**
	 * Magma Skink — fire immune.
	 */
	public static final class_1299<MagmaSkinkEntity> MAGMA_SKINK = class_2378.method_10230(
			class_7923.field_41177,
			new class_2960("quadador", "magma_skink"),
			FabricEntityTypeBuilder.create(class_1311.field_6302, MagmaSkinkEntity::new)
					.dimensions(class_4048.method_18385(2.5f, 1.8f))
					.trackRangeChunks(16)
					.fireImmune()
					.build());

	/**
	 * Tamed Magma Skink — fire immune.
	 */
	public static final class_1299<TamedMagmaSkinkEntity> TAMED_MAGMA_SKINK = class_2378.method_10230(
			class_7923.field_41177,
			new class_2960("quadador", "tamed_magma_skink"),
			FabricEntityTypeBuilder.create(class_1311.field_6294, TamedMagmaSkinkEntity::new)
					.dimensions(class_4048.method_18385(2.2f, 1.5f))
					.trackRangeChunks(8)
					.fireImmune()
					.build());

	/**
	 * Magma Skink Egg.
	 */
	public static final class_1299<MagmaSkinkEggEntity> MAGMA_SKINK_EGG = class_2378.method_10230(
			class_7923.field_41177,
			new class_2960("quadador", "magma_skink_egg"),
			FabricEntityTypeBuilder.create(class_1311.field_17715, MagmaSkinkEggEntity::new)
					.dimensions(class_4048.method_18385(0.25f, 0.25f))
					.trackRangeChunks(4)
					.build());

	/**
	 * Calling this static method first runs the class's static initializers, so all fifteen types
	 * are already registered when the placement calls below read them.
	 */
	public static void registerModEntities() {
		QuadaDorMod.LOGGER.info("Registering entities for quadador");
		// Each method_20637 call pairs a type with class_1317.class_1319.field_6317, a heightmap
		// kind and a static predicate from that type's own entity class; all five calls share
		// field_6317.
		class_1317.method_20637(GIANT_IGUANA, class_1317.class_1319.field_6317,
				class_2902.class_2903.field_13197, QuadaDorEntity::isValidNaturalSpawn);
		class_1317.method_20637(FROST_COBRA, class_1317.class_1319.field_6317,
				class_2902.class_2903.field_13197, FrostCobraEntity::canSpawnInMonsterGroup);
		// CHAMELEON's predicate is ChameleonEntity's own isValidNaturalSpawn, not GIANT_IGUANA's
		// method of the same name.
		class_1317.method_20637(CHAMELEON, class_1317.class_1319.field_6317,
				class_2902.class_2903.field_13197, ChameleonEntity::isValidNaturalSpawn);
		// TITAN_TORTOISE and MAGMA_SKINK use class_2902.class_2903.field_13203, while the three
		// types above use field_13197.
		class_1317.method_20637(TITAN_TORTOISE, class_1317.class_1319.field_6317,
				class_2902.class_2903.field_13203, TitanTortoiseEntity::isValidNaturalSpawn);
		// canMagmaSkinkSpawn takes class_1299<MagmaSkinkEntity>, so it can only pair with
		// MAGMA_SKINK. The other ten types, which include every egg, every tamed type and the
		// tortoise part, get no placement rule here.
		class_1317.method_20637(MAGMA_SKINK, class_1317.class_1319.field_6317,
				class_2902.class_2903.field_13203, MagmaSkinkEntity::canMagmaSkinkSpawn);
	}
}
