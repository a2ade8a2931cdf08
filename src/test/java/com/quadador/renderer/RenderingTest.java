/*
 * Drives the client renderers registered for every mod entity type and checks what they draw. Each
 * entity is rendered into a RecordingVertexConsumerProvider, and the recorded textures, vertices
 * and block draws are read back. Entities are spawned into the client world that exists once a
 * player joins, or into the overworld where ticking matters, and render passes each one to its
 * type's registered renderer with a fresh matrix stack. The helpers turn raw vertices back into
 * facts: quad counts give box counts, vertical extent gives scale, a box centre gives an egg's
 * tilt, and two face centres of a leg box give its pitch and roll. Several tests tick the server
 * between renders so that state such as wobble, sit progress or platform parts can build up first.
 */
package com.quadador.renderer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntConsumer;

import com.quadador.TestHost;
import com.quadador.entity.ChameleonEntity;
import com.quadador.entity.ModEntities;
import com.quadador.entity.QuadaDorEntity;
import com.quadador.entity.TamedChameleonEntity;
import com.quadador.entity.TamedCobraEntity;
import com.quadador.entity.TamedIguanaEntity;
import com.quadador.entity.TamedMagmaSkinkEntity;
import com.quadador.entity.TitanTortoiseEntity;
import com.quadador.entity.TitanTortoisePartEntity;
import com.quadador.model.BabyChameleonModel;
import com.quadador.model.BabyCobraModel;
import com.quadador.model.BabyIguanaModel;
import com.quadador.model.BabyMagmaSkinkModel;
import com.quadador.model.BabyTitanTortoiseModel;
import com.quadador.model.TamedChameleonModel;
import com.quadador.model.TamedCobraModel;
import com.quadador.model.TamedIguanaModel;
import com.quadador.model.TamedMagmaSkinkModel;
import com.quadador.model.TitanTortoiseModel;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.RecordingVertexConsumer;
import net.minecraft.RecordingVertexConsumer.Vertex;
import net.minecraft.RecordingVertexConsumerProvider;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2742;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3865;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_583;
import net.minecraft.class_776;
import net.minecraft.class_897;
import net.minecraft.class_927;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** J29: the registered renderers and their models, drawn through the stand-in's recording buffers. */
class RenderingTest {
    /**
     * One light value is used for every render and model draw, so compared outputs differ only in
     * geometry and texture.
     */
    private static final int LIGHT = 0xF000F0;

    @Test
    void everyRegisteredRendererDrawsAFreshEntityOfItsTypeWithItsTextureAndModel() {
        MinecraftServer server = TestHost.server();
        // A player joins before class_310.method_1551().field_1687 is read, the same order
        // clientWorld keeps.
        server.join("Steve");
        class_1937 world = class_310.method_1551().field_1687;
        // type -> texture path and the quads its model draws (6 per visible box); the platform part draws nothing
        Map<class_1299<?>, Object[]> expected = new LinkedHashMap<>();
        expected.put(ModEntities.GIANT_IGUANA, new Object[] {"textures/entity/giant_iguana.png", 84});
        expected.put(ModEntities.TAMED_IGUANA, new Object[] {"textures/entity/giant_iguana.png", 84});
        expected.put(ModEntities.IGUANA_EGG, new Object[] {"textures/item/iguana_egg.png", 24});
        expected.put(ModEntities.FROST_COBRA, new Object[] {"textures/entity/frost_cobra.png", 78});
        expected.put(ModEntities.TAMED_COBRA, new Object[] {"textures/entity/frost_cobra.png", 78});
        expected.put(ModEntities.CHAMELEON, new Object[] {"textures/entity/chameleon_jungle.png", 90});
        expected.put(ModEntities.TAMED_CHAMELEON, new Object[] {"textures/entity/chameleon_jungle.png", 90});
        expected.put(ModEntities.COBRA_EGG, new Object[] {"textures/item/cobra_egg.png", 24});
        expected.put(ModEntities.CHAMELEON_EGG, new Object[] {"textures/entity/chameleon_egg.png", 24});
        expected.put(ModEntities.TITAN_TORTOISE, new Object[] {"textures/entity/titan_tortoise_green.png", 60});
        expected.put(ModEntities.TITAN_TORTOISE_EGG, new Object[] {"textures/entity/titan_tortoise_egg.png", 12});
        expected.put(ModEntities.TITAN_TORTOISE_PART, null);
        expected.put(ModEntities.MAGMA_SKINK, new Object[] {"textures/entity/magma_skink.png", 120});
        expected.put(ModEntities.TAMED_MAGMA_SKINK, new Object[] {"textures/entity/magma_skink.png", 120});
        expected.put(ModEntities.MAGMA_SKINK_EGG, new Object[] {"textures/item/magma_skink_egg.png", 24});
        // This is set equality: every registered renderer needs an entry here and nothing extra
        // may appear, so a type registered without an entry fails at this line.
        assertEquals(expected.keySet(), EntityRendererRegistry.getFactories().keySet());

        Map<class_1299<?>, class_1297> entities = new LinkedHashMap<>();
        // Every type is spawned first, then one tick runs before any render.
        for (class_1299<?> type : expected.keySet()) entities.put(type, spawn(type, world));
        server.tick();

        for (Map.Entry<class_1299<?>, Object[]> e : expected.entrySet()) {
            String name = e.getKey().toString();
            // Each renders at tickDelta 0.5. A model drawing N boxes gives 6N quads, for example
            // 84 quads for the giant iguana is 14 boxes, and each quad is 4 vertices, so the
            // vertex count over 4 must match with no remainder. The null entry must produce no
            // buffers at all.
            RecordingVertexConsumerProvider out = render(entities.get(e.getKey()), 0.5F);
            if (e.getValue() == null) {
                assertTrue(out.buffers().isEmpty(), name);
                continue;
            }
            class_2960 texture = new class_2960("quadador", (String) e.getValue()[0]);
            assertEquals(List.of(texture), out.textures(), name);
            // The texture file itself must also exist on the test classpath under
            // /assets/quadador/.
            assertNotNull(getClass().getResource("/assets/quadador/" + texture.method_12832()), texture.toString());
            List<Vertex> vertices = out.allVertices();
            assertEquals(e.getValue()[1], vertices.size() / 4, name);
            assertEquals(0, vertices.size() % 4, name);
            assertInsideTexture(vertices, name);
        }

        // mid-strike both chameleons show the tongue, and it too is textured from inside the sheet
        ChameleonEntity wild = (ChameleonEntity) entities.get(ModEntities.CHAMELEON);
        TamedChameleonEntity tamed = (TamedChameleonEntity) entities.get(ModEntities.TAMED_CHAMELEON);
        // Full growth makes the tamed chameleon draw the adult model, the same 90-quad body as the
        // wild one. With tongueTicks at 10, both must then show 96 quads: the 90 plus one 6-quad
        // tongue box.
        tamed.setGrowthAge(240000);
        wild.tongueTicks = tamed.tongueTicks = 10;
        for (class_1297 chameleon : List.of(wild, tamed)) {
            List<Vertex> vertices = render(chameleon, 0.0F).allVertices();
            assertEquals(96, vertices.size() / 4);
            assertInsideTexture(vertices, chameleon.toString());
        }
    }

    /** Every box's texture area lies inside the texture size the model declares. */
    private static void assertInsideTexture(List<Vertex> vertices, String name) {
        // Every vertex's u and v must lie in 0 to 1 inclusive; the failure message prints the
        // offending vertex.
        for (Vertex v : vertices) {
            assertTrue(v.u() >= 0 && v.u() <= 1 && v.v() >= 0 && v.v() <= 1, name + " uv " + v);
        }
    }

    @Test
    void variantTexturesFollowTheVariantAndAnOutOfRangeVariantFallsBackToTheFirst() {
        class_1937 world = clientWorld();
        QuadaDorEntity giant = spawn(ModEntities.GIANT_IGUANA, world);
        TamedIguanaEntity tamedIguana = spawn(ModEntities.TAMED_IGUANA, world);
        ChameleonEntity chameleon = spawn(ModEntities.CHAMELEON, world);
        TamedChameleonEntity tamedChameleon = spawn(ModEntities.TAMED_CHAMELEON, world);
        TitanTortoiseEntity tortoise = spawn(ModEntities.TITAN_TORTOISE, world);
        String[] iguanas = {"giant_iguana", "giant_iguana_volcanic", "giant_iguana_frost", "giant_iguana_toxic"};
        String[] chameleons = {"chameleon_jungle", "chameleon_desert", "chameleon_forest", "chameleon_volcanic",
                "chameleon_rainbow"};
        String[] tortoises = {"titan_tortoise_green", "titan_tortoise_brown", "titan_tortoise_sandy",
                "titan_tortoise_mossy"};
        // Variants 0 to 3 map in order onto the iguana and tortoise names, and 0 to 4 onto the
        // chameleon names. The wild chameleon is set through setColorVariant, the tamed one
        // through setVariant.
        for (int i = 0; i < 4; i++) {
            giant.setVariant(i);
            tamedIguana.setVariant(i);
            tortoise.setVariant(i);
            assertTexture(iguanas[i], giant);
            assertTexture(iguanas[i], tamedIguana);
            assertTexture(tortoises[i], tortoise);
        }
        for (int i = 0; i < 5; i++) {
            chameleon.setColorVariant(i);
            tamedChameleon.setVariant(i);
            assertTexture(chameleons[i], chameleon);
            assertTexture(chameleons[i], tamedChameleon);
        }
        // Out-of-range variants on both sides, 4 and -1 for the tortoise and 5 and -1 for the
        // chameleon, must all fall back to index 0.
        tortoise.setVariant(4);
        assertTexture(tortoises[0], tortoise);
        tortoise.setVariant(-1);
        assertTexture(tortoises[0], tortoise);
        chameleon.setColorVariant(5);
        assertTexture(chameleons[0], chameleon);
        chameleon.setColorVariant(-1);
        assertTexture(chameleons[0], chameleon);
    }

    @Test
    void companionsAndTortoiseUseTheBabyModelAndScaleBelowHalfGrowthAndTheAdultAbove() {
        class_1937 world = clientWorld();
        // Each entity is rendered at four ages. The baby class is expected for the first two and
        // the adult for the last two, so the switch lies exactly at 120000. Within each model the
        // scale still rises: the iguana's baby goes from 0.4 to 0.7 and its adult from 1.7 to 3.0.
        TamedIguanaEntity iguana = spawn(ModEntities.TAMED_IGUANA, world);
        TamedCobraEntity cobra = spawn(ModEntities.TAMED_COBRA, world);
        TamedChameleonEntity chameleon = spawn(ModEntities.TAMED_CHAMELEON, world);
        TamedMagmaSkinkEntity skink = spawn(ModEntities.TAMED_MAGMA_SKINK, world);
        TitanTortoiseEntity tortoise = spawn(ModEntities.TITAN_TORTOISE, world);
        // growth ages 0, 119999 (just below half), 120000 (half) and 240000 (full) -> drawn scale
        assertGrowth(iguana, iguana::setGrowthAge, BabyIguanaModel.class, TamedIguanaModel.class, 0.4F, 0.7F, 1.7F, 3.0F);
        assertGrowth(cobra, cobra::setGrowthAge, BabyCobraModel.class, TamedCobraModel.class, 0.4F, 0.7F, 1.4F, 2.5F);
        assertGrowth(chameleon, chameleon::setGrowthAge, BabyChameleonModel.class, TamedChameleonModel.class,
                0.4F, 0.7F, 1.7F, 3.0F);
        assertGrowth(skink, skink::setGrowthAge, BabyMagmaSkinkModel.class, TamedMagmaSkinkModel.class,
                0.6F, 1.0F, 1.3F, 2.0F);
        assertGrowth(tortoise, tortoise::setGrowthAge, BabyTitanTortoiseModel.class, TitanTortoiseModel.class,
                0.8F, 1.6F, 2.6F, 4.0F);
    }

    @Test
    void eggsTiltByTheirWobbleAngleAndStandUprightAtRest() {
        MinecraftServer server = TestHost.server();
        server.join("Steve");
        class_1937 world = server.getOverworld();
        List<class_1297> eggs = List.of(spawn(ModEntities.IGUANA_EGG, world), spawn(ModEntities.COBRA_EGG, world),
                spawn(ModEntities.CHAMELEON_EGG, world), spawn(ModEntities.MAGMA_SKINK_EGG, world),
                spawn(ModEntities.TITAN_TORTOISE_EGG, world));
        // Freshly spawned and not yet ticked, every egg must render upright, with a tilt of 0
        // within 1e-4.
        for (class_1297 egg : eggs) {
            assertEquals(0.0, tilt(render(egg, 0.0F)), 1e-4, egg.toString());
        }
        // After 150 ticks each egg's wobble must exceed 0.5 degrees either way, so an egg that
        // never moves cannot pass by drawing upright. The tilt drawn at tickDelta 0.5 must then
        // equal its own wobble angle at that tickDelta within 1e-3.
        for (int i = 0; i < 150; i++) server.tick();
        for (class_1297 egg : eggs) {
            double wobble = wobble(egg, 0.5F);
            assertTrue(Math.abs(wobble) > 0.5, egg + " wobble " + wobble);
            assertEquals(wobble, tilt(render(egg, 0.5F)), 1e-3, egg.toString());
        }
    }

    @Test
    void tortoiseDrawsOnlyTheModuleBlocksItHasAndItsPlatformPartsDrawNothing() {
        MinecraftServer server = TestHost.server();
        server.join("Steve");
        class_1937 world = server.getOverworld();
        TitanTortoiseEntity tortoise = spawn(ModEntities.TITAN_TORTOISE, world);
        class_776 blocks = class_310.method_1551().method_1541();
        class_2680 chest = class_2246.field_10034.method_9564();
        class_2680 furnace = class_2246.field_10181.method_9564().method_11657(class_3865.field_11104, class_2350.field_11043);
        class_2680 crafting = class_2246.field_9980.method_9564();
        class_2680 bed = class_2246.field_10069.method_9564().method_11657(class_2244.field_9967, class_2742.field_12560)
                .method_11657(class_2244.field_11177, class_2350.field_11035);

        // blocks keeps each block state the block renderer draws, and the matrix for each draw,
        // until clear is called; with no modules set, nothing is drawn.
        blocks.clear();
        render(tortoise, 0.0F);
        assertEquals(List.of(), blocks.drawnStates);

        tortoise.setHasFurnace(true);
        tortoise.setHasBed(true);
        blocks.clear();
        render(tortoise, 0.0F);
        // Furnace and bed come out in that order, with the exact states built above, facing and
        // bed part included.
        assertEquals(List.of(furnace, bed), blocks.drawnStates);

        tortoise.setHasChest(true);
        tortoise.setHasCrafting(true);
        blocks.clear();
        render(tortoise, 0.0F);
        // With all four modules set, the two chests come first, then furnace, crafting and bed.
        assertEquals(List.of(chest, chest, furnace, crafting, bed), blocks.drawnStates);
        // the two chests hang on opposite sides
        float left = blocks.drawnPoses.get(0).m30(), right = blocks.drawnPoses.get(1).m30();
        // m30 is each chest's x translation; a product below zero means one chest is on the
        // positive side and one on the negative.
        assertTrue(left * right < 0, left + " / " + right);

        // One tick creates the platform parts. 25 of them must exist, and rendering each must
        // touch neither a vertex buffer nor the block renderer.
        server.tick();
        List<class_1297> parts = world.entities().stream().filter(e -> e instanceof TitanTortoisePartEntity).toList();
        assertEquals(25, parts.size());
        blocks.clear();
        for (class_1297 part : parts) assertTrue(render(part, 0.0F).buffers().isEmpty());
        assertEquals(List.of(), blocks.drawnStates);
    }

    @Test
    void setAnglesSwingsTheLegsWithLimbDistanceAndPosesTheSittingBody() {
        MinecraftServer server = TestHost.server();
        server.join("Steve");
        class_1937 world = class_310.method_1551().field_1687;

        // giant iguana: standing still the legs hang straight; at full stride (limb angle 0) they swing 1.4 rad
        QuadaDorEntity giant = spawn(ModEntities.GIANT_IGUANA, world);
        // The leg boxes start at quads 42, 48, 54 and 60, six quads apart, one box per leg.
        List<Vertex> still = render(giant, 0.0F).allVertices();
        assertAxis(still, 42, 0.0F, 0.0F);
        assertAxis(still, 48, 0.0F, 0.0F);
        // With a velocity of 0.25 along x set and no tick, the diagonal pairs swing in opposite
        // directions: front left and back right to +1.4, the other two to -1.4, all with zero
        // roll.
        giant.method_18799(new class_243(0.25, 0.0, 0.0));
        List<Vertex> walking = render(giant, 0.0F).allVertices();
        assertAxis(walking, 42, 1.4F, 0.0F);  // front left
        assertAxis(walking, 48, -1.4F, 0.0F); // front right
        assertAxis(walking, 54, -1.4F, 0.0F); // back left
        assertAxis(walking, 60, 1.4F, 0.0F);  // back right

        // tamed iguana told to sit folds its legs at once
        TamedIguanaEntity iguana = spawn(ModEntities.TAMED_IGUANA, world);
        // Full growth selects the adult model, whose leg boxes begin at 42 and 54. Setting the sit
        // mode, with no tick, folds front left to pitch -0.6 and back left to -1.0.
        iguana.setGrowthAge(240000);
        iguana.setBehaviorMode(TamedIguanaEntity.MODE_SIT);
        List<Vertex> sitting = render(iguana, 0.0F).allVertices();
        assertAxis(sitting, 42, -0.6F, 0.0F);
        assertAxis(sitting, 54, -1.0F, 0.0F);

        // tortoise on STAY sinks over 10 ticks into the splayed pose: legs pitch -1.2 and roll out 0.4
        TitanTortoiseEntity tortoise = spawn(ModEntities.TITAN_TORTOISE, world);
        // Behaviour 1, after 5 ticks and rendered at tickDelta 0.5, puts progress at 0.45, and the
        // pose scales with it: 0.45 × -1.2 = -0.54 pitch and 0.45 × -0.4 = -0.18 roll.
        tortoise.setBehavior(1);
        for (int i = 0; i < 5; i++) server.tick();
        assertAxis(render(tortoise, 0.5F).allVertices(), 30, -0.54F, -0.18F); // progress between 0.4 and 0.5
        // Six more ticks, 11 in all, complete the 10-tick sink, so the full pose holds even at
        // tickDelta 0, and the right leg's roll mirrors the left at +0.4.
        for (int i = 0; i < 6; i++) server.tick();
        List<Vertex> sat = render(tortoise, 0.0F).allVertices();
        assertAxis(sat, 30, -1.2F, -0.4F); // front left
        assertAxis(sat, 36, -1.2F, 0.4F);  // front right

        // a baby skink that sat and stood up again draws just as one that never sat
        TamedMagmaSkinkEntity skink = spawn(ModEntities.TAMED_MAGMA_SKINK, world);
        // Both models are built from the same data. used is posed sitting and then wandering,
        // while fresh is posed wandering only. Equal draws mean method_2819 resets every part the
        // sit pose moved, instead of leaving it in place.
        BabyMagmaSkinkModel fresh = new BabyMagmaSkinkModel(BabyMagmaSkinkModel.getTexturedModelData().method_32109());
        BabyMagmaSkinkModel used = new BabyMagmaSkinkModel(BabyMagmaSkinkModel.getTexturedModelData().method_32109());
        skink.setBehaviorMode(TamedMagmaSkinkEntity.MODE_SIT);
        used.method_2819(skink, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        skink.setBehaviorMode(TamedMagmaSkinkEntity.MODE_WANDER);
        used.method_2819(skink, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        fresh.method_2819(skink, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        assertEquals(draw(fresh), draw(used));
    }

    // --- helpers ---

    private static class_1937 clientWorld() {
        // Joins a player before reading the client world, so the field is read only after a join.
        TestHost.server().join("Steve");
        return class_310.method_1551().field_1687;
    }

    /**
     * Each entity is placed at (0.5, 64, 4.5) with zero yaw and pitch and is added to the given
     * world before it is returned.
     */
    private static <T extends class_1297> T spawn(class_1299<T> type, class_1937 world) {
        T entity = type.method_5883(world);
        entity.method_5808(0.5, 64.0, 4.5, 0.0F, 0.0F);
        world.method_8649(entity);
        return entity;
    }

    /**
     * Casts the wildcard type from method_5864 to class_1299<T>, so the registry lookup yields a
     * renderer typed for the same T as the entity.
     */
    @SuppressWarnings("unchecked")
    private static <T extends class_1297> class_897<T> renderer(T entity) {
        return EntityRendererRegistry.getRenderer((class_1299<T>) entity.method_5864());
    }

    /**
     * Renders with the entity's own yaw from method_36454 into a fresh provider and matrix stack.
     * Depth must be 0 afterwards, so a renderer that pushes without popping fails here.
     */
    private static RecordingVertexConsumerProvider render(class_1297 entity, float tickDelta) {
        RecordingVertexConsumerProvider out = new RecordingVertexConsumerProvider();
        class_4587 matrices = new class_4587();
        renderer(entity).method_3936(entity, entity.method_36454(), tickDelta, matrices, out, LIGHT);
        assertEquals(0, matrices.depth(), "matrix stack left pushed");
        return out;
    }

    private static void assertTexture(String name, class_1297 entity) {
        // Requires exactly one texture, under textures/entity/, from a render at tickDelta 0.
        assertEquals(List.of(new class_2960("quadador", "textures/entity/" + name + ".png")),
                render(entity, 0.0F).textures(), entity.toString());
    }

    /** The drawn model's class and the renderer's scale (drawn height over the model's own height). */
    private static void assertGrowth(class_1297 entity, IntConsumer setGrowth, Class<?> baby, Class<?> adult,
                                     float... scales) {
        // Ages 0 and 119999 expect the baby class, 120000 and 240000 the adult. The scale is the
        // rendered height over the height of that same model drawn alone with an identity matrix,
        // so it captures all scaling the renderer applies. The cast to class_927 requires every
        // renderer checked here to be of that type.
        int[] ages = {0, 119999, 120000, 240000};
        for (int i = 0; i < ages.length; i++) {
            setGrowth.accept(ages[i]);
            RecordingVertexConsumerProvider out = render(entity, 0.0F);
            class_583<?> model = ((class_927<?, ?>) renderer(entity)).getModel();
            assertEquals(i < 2 ? baby : adult, model.getClass(), entity + " at " + ages[i]);
            assertEquals(scales[i], height(out.allVertices()) / height(draw(model)), 1e-3, entity + " at " + ages[i]);
        }
    }

    /**
     * Draws the model by itself into a fresh, unmoved matrix stack, with 1.0F for each colour and
     * alpha argument, giving its own unscaled geometry.
     */
    private static List<Vertex> draw(class_583<?> model) {
        RecordingVertexConsumer out = new RecordingVertexConsumer();
        model.method_2828(new class_4587(), out, LIGHT, class_4608.field_21444, 1.0F, 1.0F, 1.0F, 1.0F);
        return out.vertices;
    }

    /**
     * Returns the spread of y over all vertices. An empty list yields negative infinity, since max
     * minus min is then -MAX_VALUE minus MAX_VALUE.
     */
    private static float height(List<Vertex> vertices) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (Vertex v : vertices) {
            min = Math.min(min, v.y());
            max = Math.max(max, v.y());
        }
        return max - min;
    }

    /** The egg's tilt in degrees about z, from the centre of its top box (the last six quads) over the base. */
    private static double tilt(RecordingVertexConsumerProvider out) {
        List<Vertex> vertices = out.allVertices();
        // vertices.size() / 4 - 6 is the index of the first of the last six quads. atan2(-x, y)
        // gives the lean from straight up: a centre at (0, 1) gives 0 degrees and one at (-1, 1)
        // gives 45.
        float[] c = centre(vertices, vertices.size() / 4 - 6, 6);
        return Math.toDegrees(Math.atan2(-c[0], c[1]));
    }

    private static double wobble(class_1297 egg, float tickDelta) {
        try {
            // Looks up getWobbleAngle(float) by name as a public method of the egg's runtime
            // class; if it is missing or the call fails, the error becomes an AssertionError that
            // fails the test.
            return (float) egg.getClass().getMethod("getWobbleAngle", float.class).invoke(egg, tickDelta);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The axis of the leg box starting at the given quad (top face to foot face), taken back from the
     * renderer's frame (turned 180 about y and flipped on x and y) into model space, against the axis
     * a part posed with this pitch and roll has.
     */
    private static void assertAxis(List<Vertex> vertices, int quad, float pitch, float roll) {
        // Negating y and z maps the vector back as the comment above describes; x keeps its sign
        // because the 180-degree turn and the x flip cancel on that axis. At pitch 0 and roll 0
        // the expected unit axis is (0, 1, 0). At pitch 1.4 it becomes about (0, 0.170, 0.985),
        // each component checked within 1e-3.
        float[] top = centre(vertices, quad, 1), foot = centre(vertices, quad + 1, 1);
        double x = foot[0] - top[0], y = -(foot[1] - top[1]), z = -(foot[2] - top[2]);
        double length = Math.sqrt(x * x + y * y + z * z);
        double[] expected = {-Math.sin(roll) * Math.cos(pitch), Math.cos(roll) * Math.cos(pitch), Math.sin(pitch)};
        assertEquals(expected[0], x / length, 1e-3, "x of leg at quad " + quad);
        assertEquals(expected[1], y / length, 1e-3, "y of leg at quad " + quad);
        assertEquals(expected[2], z / length, 1e-3, "z of leg at quad " + quad);
    }

    private static float[] centre(List<Vertex> vertices, int firstQuad, int quads) {
        // Averages the 4 × quads vertices from firstQuad onward, dividing each coordinate by n as
        // it is added; with quads at 1 it gives the centre of a single face.
        float[] c = new float[3];
        int n = quads * 4;
        for (Vertex v : vertices.subList(firstQuad * 4, firstQuad * 4 + n)) {
            c[0] += v.x() / n;
            c[1] += v.y() / n;
            c[2] += v.z() / n;
        }
        return c;
    }
}
