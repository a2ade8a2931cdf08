/*
 * Sets up the client side of the mod. It binds a mount-ability key and sends an empty packet to
 * the server on each press. It registers a model layer and a renderer for each mod entity type. It
 * also listens for a server packet that opens the reptile guide screen. Everything is registered
 * once in onInitializeClient, and the tick listener and packet receiver then run for the rest of
 * the session.
 */
package com.quadador;

import com.quadador.client.gui.ReptileGuideScreen;
import com.quadador.entity.ModEntities;
import com.quadador.model.BabyChameleonModel;
import com.quadador.model.BabyCobraModel;
import com.quadador.model.BabyIguanaModel;
import com.quadador.model.BabyMagmaSkinkModel;
import com.quadador.model.BabyTitanTortoiseModel;
import com.quadador.model.ChameleonModel;
import com.quadador.model.FrostCobraModel;
import com.quadador.model.QuadaDorModel;
import com.quadador.model.MagmaSkinkModel;
import com.quadador.model.TamedChameleonModel;
import com.quadador.model.TamedCobraModel;
import com.quadador.model.TamedIguanaModel;
import com.quadador.model.TamedMagmaSkinkModel;
import com.quadador.model.TitanTortoiseModel;
import com.quadador.renderer.ChameleonEggRenderer;
import com.quadador.renderer.ChameleonRenderer;
import com.quadador.renderer.CobraEggRenderer;
import com.quadador.renderer.FrostCobraRenderer;
import com.quadador.renderer.QuadaDorRenderer;
import com.quadador.renderer.IguanaEggRenderer;
import com.quadador.renderer.MagmaSkinkEggRenderer;
import com.quadador.renderer.MagmaSkinkRenderer;
import com.quadador.renderer.TamedChameleonRenderer;
import com.quadador.renderer.TamedCobraRenderer;
import com.quadador.renderer.TamedIguanaRenderer;
import com.quadador.renderer.TamedMagmaSkinkRenderer;
import com.quadador.renderer.TitanTortoiseEggRenderer;
import com.quadador.renderer.TitanTortoiseRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_6344;

import org.lwjgl.glfw.GLFW;

public class QuadaDorClient implements ClientModInitializer {

    /**
     * Packet id sent on each mount-ability press. QuadaDorMod builds its own identifier from the
     * same namespace and the "mount_ability" path, so changing either string alone breaks the link
     * between key and server handler.
     */
    public static final class_2960 MOUNT_ABILITY_PACKET_ID = new class_2960(QuadaDorMod.MOD_ID, "mount_ability");
    /**
     * Set once in onInitializeClient and read by the tick listener below. It is null until the
     * binding is registered, which is why the listener is added only after the registerKeyBinding
     * call.
     */
    private static class_304 mountAbilityKey;

    @Override
    public void onInitializeClient() {
        // Registers the binding under the translation key "key.quadador.mount_ability" in category
        // "category.quadador.keys", defaulting to GLFW R. Players can rebind it, so other code
        // should read mountAbilityKey rather than assume R.
        mountAbilityKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.quadador.mount_ability",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_R,
            "category.quadador.keys"
        ));

        // Runs at the end of every client tick, so presses are handled in the game loop rather
        // than from an input callback.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops as long as method_1436 reports true, and each true result can send one packet.
            while (mountAbilityKey.method_1436()) {
                // The null check on client.field_1724 keeps this from acting before a player
                // exists. A press that fails the method_5765 check is still consumed by the loop
                // and sends nothing.
                if (client.field_1724 != null && client.field_1724.method_5765()) {
                    // The payload is empty: the server works out which mount to act on from the
                    // sending player alone.
                    ClientPlayNetworking.send(MOUNT_ABILITY_PACKET_ID, PacketByteBufs.empty());
                }
            }
        });

        // Each model class supplies a MODEL_LAYER constant and a getTexturedModelData factory.
        // Adding a new model class means adding a line here as well as its renderer line below.
        EntityModelLayerRegistry.registerModelLayer(QuadaDorModel.MODEL_LAYER, QuadaDorModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(TamedIguanaModel.MODEL_LAYER, TamedIguanaModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(FrostCobraModel.MODEL_LAYER, FrostCobraModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(TamedCobraModel.MODEL_LAYER, TamedCobraModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(ChameleonModel.MODEL_LAYER, ChameleonModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(TamedChameleonModel.MODEL_LAYER, TamedChameleonModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(TitanTortoiseModel.MODEL_LAYER, TitanTortoiseModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(MagmaSkinkModel.MODEL_LAYER, MagmaSkinkModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(TamedMagmaSkinkModel.MODEL_LAYER, TamedMagmaSkinkModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(BabyIguanaModel.MODEL_LAYER, BabyIguanaModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(BabyCobraModel.MODEL_LAYER, BabyCobraModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(BabyChameleonModel.MODEL_LAYER, BabyChameleonModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(BabyMagmaSkinkModel.MODEL_LAYER, BabyMagmaSkinkModel::getTexturedModelData);
        EntityModelLayerRegistry.registerModelLayer(BabyTitanTortoiseModel.MODEL_LAYER, BabyTitanTortoiseModel::getTexturedModelData);

        // Binds each ModEntities type to the renderer constructor used to draw it. A type left out
        // of this list gets no renderer registered here.
        EntityRendererRegistry.register(ModEntities.GIANT_IGUANA, QuadaDorRenderer::new);
        EntityRendererRegistry.register(ModEntities.TAMED_IGUANA, TamedIguanaRenderer::new);
        EntityRendererRegistry.register(ModEntities.IGUANA_EGG, IguanaEggRenderer::new);
        EntityRendererRegistry.register(ModEntities.FROST_COBRA, FrostCobraRenderer::new);
        EntityRendererRegistry.register(ModEntities.TAMED_COBRA, TamedCobraRenderer::new);
        EntityRendererRegistry.register(ModEntities.CHAMELEON, ChameleonRenderer::new);
        EntityRendererRegistry.register(ModEntities.TAMED_CHAMELEON, TamedChameleonRenderer::new);
        EntityRendererRegistry.register(ModEntities.COBRA_EGG, CobraEggRenderer::new);
        EntityRendererRegistry.register(ModEntities.CHAMELEON_EGG, ChameleonEggRenderer::new);
        EntityRendererRegistry.register(ModEntities.TITAN_TORTOISE, TitanTortoiseRenderer::new);
        EntityRendererRegistry.register(ModEntities.TITAN_TORTOISE_EGG, TitanTortoiseEggRenderer::new);
        // The tortoise part type uses the library class class_6344 directly instead of a mod
        // renderer.
        EntityRendererRegistry.register(ModEntities.TITAN_TORTOISE_PART, class_6344::new);
        EntityRendererRegistry.register(ModEntities.MAGMA_SKINK, MagmaSkinkRenderer::new);
        EntityRendererRegistry.register(ModEntities.TAMED_MAGMA_SKINK, TamedMagmaSkinkRenderer::new);
        EntityRendererRegistry.register(ModEntities.MAGMA_SKINK_EGG, MagmaSkinkEggRenderer::new);

        // Handles OPEN_GUIDE_PACKET_ID and never reads the buffer. The screen change is wrapped in
        // client.execute so it runs as a queued client task rather than inside the network
        // callback.
        ClientPlayNetworking.registerGlobalReceiver(
            QuadaDorMod.OPEN_GUIDE_PACKET_ID,
            (client, handler, buf, responseSender) ->
                client.execute(() -> client.method_1507(new ReptileGuideScreen()))
        );
    }
}
