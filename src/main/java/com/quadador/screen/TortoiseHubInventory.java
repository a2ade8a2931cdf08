/*
 * Presents a tortoise's modules as a nine-slot, one-row menu of icon items and acts on the clicked
 * icon instead of handing it out. The constructor fills the icons from the tortoise's module
 * checks. Both removeStack overrides route to handleSlotClick, which, on the server, opens the
 * storage, crafting or furnace screen or sets the player's spawn at the tortoise, depending on
 * which icon sits in the slot.
 */
package com.quadador.screen;

import com.quadador.entity.TitanTortoiseEntity;

public class TortoiseHubInventory extends net.minecraft.class_1277 {
    private final TitanTortoiseEntity tortoise;
    private final net.minecraft.class_1657 player;

    public TortoiseHubInventory(TitanTortoiseEntity tortoise, net.minecraft.class_1657 player) {
        super(9); // 9 buttons (1 row)
        this.tortoise = tortoise;
        this.player = player;

        // Set up button icons
        int i = 0;
        // Icons pack to the left in a fixed order; with only a furnace and a bed, slot 0 holds the
        // furnace, slot 1 the bed, and slots 2 to 8 stay empty.
        if (tortoise.hasChest())
            method_5447(i++, new net.minecraft.class_1799(net.minecraft.class_1802.field_8106)
                    .method_7977(net.minecraft.class_2561.method_43470("§6Tortoise Storage")));
        if (tortoise.hasCrafting())
            method_5447(i++, new net.minecraft.class_1799(net.minecraft.class_1802.field_8465)
                    .method_7977(net.minecraft.class_2561.method_43470("§eCrafting Station")));
        if (tortoise.hasFurnace())
            method_5447(i++, new net.minecraft.class_1799(net.minecraft.class_1802.field_8732)
                    .method_7977(net.minecraft.class_2561.method_43470("§cSmelting Furnace")));
        if (tortoise.hasBed())
            method_5447(i++, new net.minecraft.class_1799(net.minecraft.class_1802.field_8789)
                    .method_7977(net.minecraft.class_2561.method_43470("§dSet Spawn Point")));

        while (i < 9)
            method_5447(i++, net.minecraft.class_1799.field_8037);
    }

    @Override
    public net.minecraft.class_1799 method_5434(int slot, int amount) {
        // Returning an empty stack without removing anything keeps the icon in its slot, so the
        // same button can be clicked again.
        handleSlotClick(slot);
        return net.minecraft.class_1799.field_8037;
    }

    @Override
    public net.minecraft.class_1799 method_5441(int slot) {
        handleSlotClick(slot);
        return net.minecraft.class_1799.field_8037;
    }

    private void handleSlotClick(int slot) {
        // Screens are opened only from the server side; on the client this returns before reading
        // the slot.
        if (player.method_37908().field_9236)
            return;

        net.minecraft.class_1799 clickedStack = method_5438(slot);
        if (clickedStack.method_7960())
            return;

        if (clickedStack.method_31574(net.minecraft.class_1802.field_8106)) {
            // Open Storage GUI
            player.method_17355(new net.minecraft.class_747(
                    (syncId, inv, p) -> new net.minecraft.class_1707(net.minecraft.class_3917.field_17327, syncId, inv,
                            tortoise.getInventory(), 6),
                    net.minecraft.class_2561.method_43470("Titan Tortoise Storage")));
        } else if (clickedStack.method_31574(net.minecraft.class_1802.field_8465)) {
            // Open Crafting GUI
            player.method_17355(new net.minecraft.class_747(
                    (syncId, inv, p) -> new net.minecraft.class_1714(syncId, inv,
                            net.minecraft.class_3914.method_17392(tortoise.method_37908(), tortoise.method_24515())) {
                        @Override
                        public boolean method_7597(net.minecraft.class_1657 player) {
                            // Always true so the screen stays open even though no crafting table
                            // stands at the tortoise's position, which the usual check requires.
                            return true;
                        }
                    },
                    net.minecraft.class_2561.method_43470("Titan Tortoise Crafting")));
        } else if (clickedStack.method_31574(net.minecraft.class_1802.field_8732)) {
            // Open Furnace GUI
            player.method_17355(new net.minecraft.class_747(
                    (syncId, inv, p) -> new net.minecraft.class_3858(syncId, inv, tortoise.getFurnaceInventory(),
                            tortoise.getFurnaceDelegate()),
                    net.minecraft.class_2561.method_43470("Titan Tortoise Smelting")));
        } else if (clickedStack.method_7909().toString().contains("bed")) {
            // Set Spawn Point
            if (player instanceof net.minecraft.class_3222 serverPlayer) {
                // The spawn is set at the block the tortoise occupies, uses its head yaw as the
                // angle and is forced, and the screen closes before any sleep attempt.
                net.minecraft.class_2338 pos = tortoise.method_24515();

                serverPlayer.method_26284(tortoise.method_37908().method_27983(), pos, tortoise.method_5791(), true,
                        false);
                serverPlayer.method_7346(); // Close the screen

                // A sleep is tried only where pos holds a bed. Only a Left result is handled, and a
                // message is sent only when the reason supplies text.
                if (tortoise.method_37908().method_8320(pos).method_26204() instanceof net.minecraft.class_2244)
                    serverPlayer.method_7269(pos).ifLeft(reason -> {
                        if (reason.method_19206() != null) {
                            serverPlayer.method_7353(reason.method_19206(), true);
                        }
                    });
            }
        }
    }

    @Override
    public boolean method_5443(net.minecraft.class_1657 player) {
        // A squared distance under 64 means within 8 blocks, the same limit the behavior handler
        // checks without squaring.
        return tortoise.method_5805() && player.method_5858(tortoise) < 64.0;
    }
}
