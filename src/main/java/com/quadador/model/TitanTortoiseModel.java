/*
 * Builds and animates a very large tortoise model whose shell carries five accessory parts. Every
 * part hangs under one root, "base", which has no cube of its own, so moving the base's pivot
 * moves the whole body and rendering draws only the base. The pose method reads a sitting progress
 * from the entity and uses it as a linear blend weight: at 0 it gives the walking values (diagonal
 * leg pairs, a bob, shell roll, tail yaw), at 1 a lowered body with tucked neck and splayed legs,
 * and values in between give mixes. The five accessory parts are set hidden at the start of every
 * pose call.
 */
package com.quadador.model;

import com.quadador.entity.TitanTortoiseEntity;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class TitanTortoiseModel<T extends TitanTortoiseEntity> extends class_583<T> {
    /**
     * The layer key uses the "quadador" namespace, the path "titan_tortoise" and the layer name
     * "main".
     */
    public static final class_5601 MODEL_LAYER = new class_5601(new class_2960("quadador", "titan_tortoise"), "main");
    /**
     * base is the only part the render method draws. Every other field below is reached through
     * it.
     */
    protected final class_630 base;
    protected final class_630 mainShell;
    protected final class_630 belly;
    protected final class_630 neck;
    protected final class_630 head;
    protected final class_630 lowerJaw;
    protected final class_630 frontLeftLeg;
    protected final class_630 frontRightLeg;
    protected final class_630 backLeftLeg;
    protected final class_630 backRightLeg;
    protected final class_630 tail;
    protected final class_630 chestLeft;
    protected final class_630 chestRight;
    protected final class_630 craftingTable;
    protected final class_630 furnace;
    protected final class_630 bed;

    /**
     * Lookups follow the tree built in getTexturedModelData: neck, head and lowerJaw chain down
     * from base, and the five accessories are children of mainShell. A name that differs from the
     * builder's names will fail here.
     */
    public TitanTortoiseModel(class_630 root) {
        this.base = root.method_32086("base");
        this.mainShell = base.method_32086("mainShell");
        this.belly = base.method_32086("belly");
        this.neck = base.method_32086("neck");
        this.head = neck.method_32086("head");
        this.lowerJaw = head.method_32086("lowerJaw");
        this.frontLeftLeg = base.method_32086("frontLeftLeg");
        this.frontRightLeg = base.method_32086("frontRightLeg");
        this.backLeftLeg = base.method_32086("backLeftLeg");
        this.backRightLeg = base.method_32086("backRightLeg");
        this.tail = base.method_32086("tail");

        this.chestLeft = mainShell.method_32086("chestLeft");
        this.chestRight = mainShell.method_32086("chestRight");
        this.craftingTable = mainShell.method_32086("craftingTable");
        this.furnace = mainShell.method_32086("furnace");
        this.bed = mainShell.method_32086("bed");
    }

    /**
     * base is added with an empty builder and only a pivot at Y 24, so it acts purely as a movable
     * anchor. The UVs address a 512 by 512 texture.
     */
    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();

        class_5610 baseData = modelPartData.method_32117("base", class_5606.method_32108(), class_5603.method_32090(0.0F, 24.0F, 0.0F));
        class_5610 mainShellData = baseData.method_32117("mainShell", class_5606.method_32108().method_32101(0, 0)
                        .method_32097(-24.0F, -40.0F, -32.0F, 48.0F, 24.0F, 64.0F),
                class_5603.method_32090(0.0F, -8.0F, 0.0F));

        baseData.method_32117("belly", class_5606.method_32108().method_32101(0, 128)
                        .method_32097(-20.0F, -16.0F, -28.0F, 40.0F, 8.0F, 56.0F),
                class_5603.method_32090(0.0F, -8.0F, 0.0F));

        class_5610 neckData = baseData.method_32117("neck", class_5606.method_32108().method_32101(0, 88)
                        .method_32097(-8.0F, -8.0F, -24.0F, 16.0F, 16.0F, 24.0F),
                class_5603.method_32090(0.0F, -22.0F, -28.0F));

        class_5610 headData = neckData.method_32117("head", class_5606.method_32108().method_32101(80, 88)
                        .method_32097(-10.0F, -10.0F, -16.0F, 20.0F, 16.0F, 16.0F),
                class_5603.method_32090(0.0F, 2.0F, -24.0F));

        headData.method_32117("lowerJaw", class_5606.method_32108().method_32101(224, 0)
                        .method_32097(-10.0F, 0.0F, -16.0F, 20.0F, 4.0F, 16.0F),
                class_5603.method_32090(0.0F, 6.0F, 0.0F));

        // All four legs share UV (152, 88) and therefore the same texture region. The 0.25
        // dilation makes each leg cube slightly larger than its 16 by 24 by 16 size.
        baseData.method_32117("frontLeftLeg", class_5606.method_32108().method_32101(152, 88)
                        .method_32098(-8.0F, 0.0F, -8.0F, 16.0F, 24.0F, 16.0F, new class_5605(0.25f)),
                class_5603.method_32090(20.0F, -24.0F, -20.0F));

        baseData.method_32117("frontRightLeg", class_5606.method_32108().method_32101(152, 88)
                        .method_32098(-8.0F, 0.0F, -8.0F, 16.0F, 24.0F, 16.0F, new class_5605(0.25f)),
                class_5603.method_32090(-20.0F, -24.0F, -20.0F));

        baseData.method_32117("backLeftLeg", class_5606.method_32108().method_32101(152, 88)
                        .method_32098(-8.0F, 0.0F, -8.0F, 16.0F, 24.0F, 16.0F, new class_5605(0.25f)),
                class_5603.method_32090(20.0F, -24.0F, 20.0F));

        baseData.method_32117("backRightLeg", class_5606.method_32108().method_32101(152, 88)
                        .method_32098(-8.0F, 0.0F, -8.0F, 16.0F, 24.0F, 16.0F, new class_5605(0.25f)),
                class_5603.method_32090(-20.0F, -24.0F, 20.0F));

        baseData.method_32117("tail", class_5606.method_32108().method_32101(200, 128)
                        .method_32097(-6.0F, -4.0F, 0.0F, 12.0F, 12.0F, 16.0F),
                class_5603.method_32090(0.0F, -20.0F, 32.0F));

        // The chest pivots at X ±24 lie on the shell's side faces, since the shell cube spans X
        // -24 to 24. The left box extends outward in +X and the right box in -X, and both use UV
        // (0, 192).
        mainShellData.method_32117("chestLeft", class_5606.method_32108().method_32101(0, 192)
                        .method_32097(0.0F, 0.0F, -8.0F, 16.0F, 16.0F, 16.0F),
                class_5603.method_32090(24.0F, -20.0F, 0.0F));

        mainShellData.method_32117("chestRight", class_5606.method_32108().method_32101(0, 192)
                        .method_32097(-16.0F, 0.0F, -8.0F, 16.0F, 16.0F, 16.0F),
                class_5603.method_32090(-24.0F, -20.0F, 0.0F));

        // A pivot at Y -40 is the shell cube's top face, and the cube reaches 16 units above it.
        // The crafting table and the furnace mirror each other at X ±16, toward the front at Z
        // -20.
        mainShellData.method_32117("craftingTable", class_5606.method_32108().method_32101(64, 192)
                        .method_32097(-8.0F, -16.0F, -8.0F, 16.0F, 16.0F, 16.0F),
                class_5603.method_32090(16.0F, -40.0F, -20.0F));

        mainShellData.method_32117("furnace", class_5606.method_32108().method_32101(128, 192)
                        .method_32097(-8.0F, -16.0F, -8.0F, 16.0F, 16.0F, 16.0F),
                class_5603.method_32090(-16.0F, -40.0F, -20.0F));

        mainShellData.method_32117("bed", class_5606.method_32108().method_32101(0, 224)
                        .method_32097(-16.0F, -9.0F, 0.0F, 32.0F, 9.0F, 32.0F),
                class_5603.method_32090(0.0F, -40.0F, 0.0F));

        // These dimensions must cover the largest UV used above, (224, 0), so the texture is 512
        // by 512.
        return class_5607.method_32110(modelData, 512, 512);
    }

    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // 1. Constants & Control Variables
        float speed = 0.5F;   // Walk cycle speed
        float degree = 0.6F;  // Max walk swing in radians at full limb distance

        // Visibility Setup
        this.chestLeft.field_3665 = false;
        this.chestRight.field_3665 = false;
        this.craftingTable.field_3665 = false;
        this.furnace.field_3665 = false;
        this.bed.field_3665 = false;

        // Initialize Tracking
        float tickDelta = animationProgress - entity.field_6012;
        // tickDelta is animationProgress minus the entity's tick counter, so 100.25 - 100 gives
        // 0.25. The returned sitProgress weights every blend below, where 0 keeps the standing
        // value and 1 the sitting value.
        float sitProgress = entity.getSittingProgress(tickDelta);

        // 2. Head Tracking
        this.head.field_3675 = headYaw * 0.017453292F * 0.5F;
        // The head turns half as far as the look angles: 40 degrees of yaw becomes 40 × π/180 ×
        // 0.5 ≈ 0.349 radians.
        this.head.field_3654 = headPitch * 0.017453292F * 0.5F;
        // The sine term is shifted up by 0.05, so the jaw pitch stays between 0 and 0.1 radians
        // and never goes negative.
        this.lowerJaw.field_3654 = class_3532.method_15374(animationProgress * 0.1F) * 0.05F + 0.05F;

        // 3. Body Bobbing
        float walkBob = class_3532.method_15379(class_3532.method_15374(limbAngle * speed * 2.0F) * 2.0F * limbDistance);

        // Interpolation for Vertical Body Position
        // The body smoothly sinks while sitting
        float standHeight = 24.0F - walkBob;
        // speed × 2 is 1, so walkBob is |sin(limbAngle) × 2 × limbDistance|. At limbAngle π/2 with
        // limbDistance 1, walkBob is 2 and standHeight is 22, while sitting sets the pivot to 32.
        float sitHeight = 32.0F;
        // With standHeight 24 and sitProgress 0.5, the blend gives a pivot Y of 28.
        this.base.field_3656 = class_3532.method_16439(sitProgress, standHeight, sitHeight);

        // Interpolation for Neck Pitch (Tucks neck during sit)
        this.neck.field_3654 = class_3532.method_16439(sitProgress, -0.15f, 0.2f);

        // 4. Synchronized Walk Cycle (The Base)
        // Swing amplitude scales with limb distance
        float walkDegree = degree * limbDistance;

        // Front-right and back-left share one phase, and front-left and back-right are offset by
        // π, which negates them. At limbAngle 0 and limbDistance 1 the first pair gets 0.6 and the
        // second -0.6.
        float frPitch = class_3532.method_15362(limbAngle * speed) * walkDegree;
        float blPitch = class_3532.method_15362(limbAngle * speed) * walkDegree;
        float flPitch = class_3532.method_15362(limbAngle * speed + 3.1415927F) * walkDegree;
        float brPitch = class_3532.method_15362(limbAngle * speed + 3.1415927F) * walkDegree;

        // Interpolation for Leg Splay
        // Legs interpolate smoothly during the sit
        float legSplayPitch = -1.2f;
        float legSplayRoll = 0.4f;     // Legs push out



        // Interpolate Walking Pitch toward the splay pitch
        this.frontLeftLeg.field_3654 = class_3532.method_16439(sitProgress, flPitch, legSplayPitch);
        // Each leg's pitch moves toward -1.2 as sitProgress rises. A leg at -0.6 walking pitch
        // with sitProgress 0.5 gets -0.9.
        this.frontRightLeg.field_3654 = class_3532.method_16439(sitProgress, frPitch, legSplayPitch);
        this.backLeftLeg.field_3654 = class_3532.method_16439(sitProgress, blPitch, legSplayPitch);
        this.backRightLeg.field_3654 = class_3532.method_16439(sitProgress, brPitch, legSplayPitch);

        // Interpolate Roll (Splay out for shell width)
        this.frontLeftLeg.field_3674 = class_3532.method_16439(sitProgress, 0f, -legSplayRoll);
        // Left legs roll toward -0.4 and right legs toward +0.4 as the tortoise sits, so both
        // sides turn outward. At sitProgress 0 all four rolls are 0.
        this.frontRightLeg.field_3674 = class_3532.method_16439(sitProgress, 0f, legSplayRoll);
        this.backLeftLeg.field_3674 = class_3532.method_16439(sitProgress, 0f, -legSplayRoll);
        this.backRightLeg.field_3674 = class_3532.method_16439(sitProgress, 0f, legSplayRoll);

        // The tail cosine uses half the leg frequency, so the tail completes one sway for every
        // two leg cycles. Both values are 0 when limbDistance is 0.
        float standRoll = class_3532.method_15362(limbAngle * speed) * 0.05F * limbDistance;
        float standTailYaw = class_3532.method_15362(limbAngle * speed * 0.5F) * 0.2F * limbDistance;

        // Interpolated Body Sway and Tail
        this.mainShell.field_3674 = class_3532.method_16439(sitProgress, standRoll, 0f);
        // Fully seated, the shell roll and tail yaw fall to 0 and the tail pitch rises to 0.2,
        // which drops the tail regardless of walking input.
        this.tail.field_3675 = class_3532.method_16439(sitProgress, standTailYaw, 0f);
        this.tail.field_3654 = class_3532.method_16439(sitProgress, 0f, 0.2f);
    }

    /**
     * The push and pop keep any transforms applied while drawing the base tree from reaching the
     * caller's matrix stack.
     */
    public void method_2828(class_4587 matrices, class_4588 buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        matrices.method_22903(); // Push
        this.base.method_22699(matrices, buffer, light, overlay, red, green, blue, alpha);
        matrices.method_22909(); // Pop
    }
}
