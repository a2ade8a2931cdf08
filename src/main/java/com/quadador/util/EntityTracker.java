/*
 * Hooks item use so that, on the server, using a compass finds the closest entity of five listed
 * mod types within a box reaching 500 blocks from the player and reports its name and coordinates
 * in the action bar. Other items, and every use on the client, fall through with a pass result.
 */
package com.quadador.util;

public class EntityTracker {

    public static void register() {
        net.fabricmc.fabric.api.event.player.UseItemCallback.EVENT.register((player, world, hand) -> {
            if (!world.field_9236 && player.method_5998(hand).method_31574(net.minecraft.class_1802.field_8251)) { // Compass
                // The cast relies on the client check above, since a player using an item on the
                // server side is expected to be a server player.
                net.minecraft.class_3222 serverPlayer = (net.minecraft.class_3222) player;

                net.minecraft.class_1297 nearest = findNearestReptile(serverPlayer, world);
                if (nearest != null) {
                    serverPlayer.method_20620(nearest.method_23317(), nearest.method_23318(), nearest.method_23321());
                    // Coordinates are truncated toward zero, so x = -3.7 shows as -3.
                    serverPlayer.method_7353(net.minecraft.class_2561.method_43470(
                            "§aFound nearest reptile: §e" + nearest.method_5864().method_5897().getString() +
                                    " §aat §7[" + (int) nearest.method_23317() + ", " + (int) nearest.method_23318()
                                    + ", " + (int) nearest.method_23321() + "]"),
                            true);
                } else {
                    serverPlayer.method_7353(net.minecraft.class_2561.method_43470("§cNo reptiles found within 500 blocks!"),
                            true);
                }

                // Success is returned whether or not a reptile was found, while other items get a
                // pass.
                return net.minecraft.class_1271.method_22427(player.method_5998(hand));
            }
            return net.minecraft.class_1271.method_22430(player.method_5998(hand));
        });
    }

    private static net.minecraft.class_1297 findNearestReptile(net.minecraft.class_3222 player,
            net.minecraft.class_1937 world) {
        double range = 500.0;
        // The box grows by 500 on every axis, so a match near a corner can be farther than 500
        // blocks in a straight line.
        net.minecraft.class_238 box = player.method_5829().method_1014(range);

        // We want to search for our custom reptiles specifically
        java.util.List<net.minecraft.class_1299<?>> moddedEntities = java.util.stream.Stream.of(
                com.quadador.entity.ModEntities.GIANT_IGUANA,
                com.quadador.entity.ModEntities.FROST_COBRA,
                com.quadador.entity.ModEntities.CHAMELEON,
                com.quadador.entity.ModEntities.TITAN_TORTOISE,
                com.quadador.entity.ModEntities.MAGMA_SKINK).collect(java.util.stream.Collectors.toList());

        // Only living entities whose type is one of the five listed count; the one closest to the
        // player wins, and null means none matched.
        return world
                .method_8390(net.minecraft.class_1309.class, box,
                        entity -> moddedEntities.contains(entity.method_5864()))
                .stream()
                .min(java.util.Comparator.comparingDouble(player::method_5739))
                .orElse(null);
    }
}
