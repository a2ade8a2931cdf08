/*
 * Draws block models for the modules the tortoise carries (two chests, a furnace, a crafting table
 * and a bed) on top of its model, and shows each one only when the entity's matching check is
 * true. The render method wraps everything in one matrix push/pop and gives each module its own
 * push/pop, so its translate, scale and rotation don't leak into the next module. It then hands
 * the transformed stack to renderBlock, which centers and flips the block before drawing it with
 * the client's block renderer.
 */
package com.quadador.renderer;

import com.quadador.entity.TitanTortoiseEntity;

public class TitanTortoiseModuleFeatureRenderer
        extends net.minecraft.class_3887<TitanTortoiseEntity, net.minecraft.class_583<TitanTortoiseEntity>> {

    public TitanTortoiseModuleFeatureRenderer(
            net.minecraft.class_3883<TitanTortoiseEntity, net.minecraft.class_583<TitanTortoiseEntity>> context) {
        super(context);
    }

    @Override
    public void method_4199(net.minecraft.class_4587 matrices,
            net.minecraft.class_4597 vertexConsumers,
            int light, TitanTortoiseEntity entity,
            float limbAngle, float limbDistance, float tickDelta,
            float animationProgress, float headYaw, float headPitch) {

        // Every push below is matched by a pop, so the stack leaves this method at the depth it
        // entered; an unbalanced pair would shift the transforms of whatever renders after this
        // layer.
        matrices.method_22903(); // Main push

        // Blocks are drawn at half size, and renderBlock's -0.5 centering offset comes after this
        // scale, so it moves each block only 0.25 units in this space.
        float scale = 0.5f;

        // 1. Chest (one on each side)
        if (entity.hasChest()) {
            matrices.method_22903(); // Push first chest
            // The two chests mirror each other: x is +1.55 and -1.55 with opposite quarter turns,
            // while y and z match.
            matrices.method_46416(1.55F, -1.0F, -0.5F);
            matrices.method_22905(scale, scale, scale);
            matrices.method_22907(net.minecraft.class_7833.field_40716.rotationDegrees(-90.0F));
            renderBlock(net.minecraft.class_2246.field_10034.method_9564(), matrices, vertexConsumers, light);
            matrices.method_22909(); // Pop first chest

            matrices.method_22903(); // Push second chest
            matrices.method_46416(-1.55F, -1.0F, -0.5F);
            matrices.method_22905(scale, scale, scale);
            matrices.method_22907(net.minecraft.class_7833.field_40716.rotationDegrees(90.0F));
            renderBlock(net.minecraft.class_2246.field_10034.method_9564(), matrices, vertexConsumers, light);
            matrices.method_22909(); // Pop second chest
        }

        // 2. Furnace (Center Front-Top)
        if (entity.hasFurnace()) {
            matrices.method_22903();
            // The more negative y puts this module at a different height from the chests' -1.0,
            // and the facing property is fixed so the furnace always draws in one direction.
            matrices.method_46416(0.0F, -2.0F, -1.25F);
            matrices.method_22905(scale, scale, scale);
            renderBlock(
                    net.minecraft.class_2246.field_10181.method_9564()
                            .method_11657(net.minecraft.class_3865.field_11104, net.minecraft.class_2350.field_11043),
                    matrices, vertexConsumers, light);
            matrices.method_22909();
        }

        // 3. Crafting (Center Top)
        if (entity.hasCrafting()) {
            matrices.method_22903();
            matrices.method_46416(0.0F, -2.0F, -0.25F);
            matrices.method_22905(scale, scale, scale);
            renderBlock(net.minecraft.class_2246.field_9980.method_9564(), matrices, vertexConsumers, light);
            matrices.method_22909();
        }

        // 4. Bed (Rear Top)
        if (entity.hasBed()) {
            matrices.method_22903();
            matrices.method_46416(0.0F, -1.95F, 0.5F); // Back center
            matrices.method_22905(scale, scale, scale);
            // Both the part and the facing properties are set, so one fixed half of the bed is
            // drawn in one fixed direction.
            renderBlock(
                    net.minecraft.class_2246.field_10069.method_9564()
                            .method_11657(net.minecraft.class_2244.field_9967, net.minecraft.class_2742.field_12560)
                            .method_11657(net.minecraft.class_2244.field_11177, net.minecraft.class_2350.field_11035),
                    matrices, vertexConsumers, light);
            matrices.method_22909();
        }

        matrices.method_22909(); // Main pop
    }

    private void renderBlock(net.minecraft.class_2680 state, net.minecraft.class_4587 matrices,
            net.minecraft.class_4597 vertexConsumers, int light) {
        // Its own push/pop leaves the caller's scale and position untouched when it returns.
        matrices.method_22903();
        // Moves a unit block's corner off the origin so its x and z span -0.5 to 0.5 around the
        // module's position.
        matrices.method_46416(-0.5F, 0.0F, -0.5F); // Center block
        // Shift pivot to top-center
        matrices.method_46416(0.0F, 0.5F, 0.0F);
        // The translate up, rotate, translate down sequence turns the block 180 degrees about a
        // point half a block up, at its middle height, so it flips in place instead of swinging
        // away.
        matrices.method_22907(net.minecraft.class_7833.field_40714.rotationDegrees(180.0F));
        matrices.method_46416(0.0F, -0.5F, 0.0F);
        net.minecraft.class_310.method_1551().method_1541().method_3353(
                state, matrices, vertexConsumers, light, net.minecraft.class_4608.field_21444);
        matrices.method_22909();
    }
}
