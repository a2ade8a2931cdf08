// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<? extends class_1308> type;
    private final int primaryColor;
    private final int secondaryColor;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    // Spawns the type at the clicked block (on top of it when the block is not air), initialized as a spawn-egg spawn;
    // one egg is used unless the player is creative.
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (!(world instanceof class_5425 serverWorld) || world.field_9236) {
            return class_1269.field_5812;
        }
        class_2338 clicked = context.method_8037();
        class_2338 pos = world.method_8320(clicked).method_26215() ? clicked : clicked.method_10084();
        class_1308 mob = type.method_5883(world);
        if (mob != null) {
            float yaw = world.field_9229.method_43057() * 360.0F - 180.0F;
            mob.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0.0F);
            mob.method_5943(serverWorld, new class_1266(serverWorld.method_8407()), class_3730.field_16465, null, null);
            world.method_8649(mob);
            class_1657 player = context.method_8036();
            if (player == null || !player.method_31549().field_7477) {
                context.method_8041().method_7934(1);
            }
        }
        return class_1269.field_21466;
    }
}
