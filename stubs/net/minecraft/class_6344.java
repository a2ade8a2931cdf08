// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

/** EmptyEntityRenderer: draws nothing. */
public class class_6344<T extends class_1297> extends class_897<T> {
    private static final class_2960 NO_TEXTURE = new class_2960("minecraft", "textures/misc/empty.png");

    public class_6344(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(T entity) {
        return NO_TEXTURE;
    }
}
