/*
 * Draws a centred in-game guide panel with two kinds of page: a menu (page 0) with five reptile
 * buttons, and entry pages 1 to 5 that show a text block and a spinning model of that reptile.
 * currentPage is the shared state: button callbacks change it and then rebuild the widget list
 * through clearAndInitButtons, and the render pass reads it to choose what to draw. A menu button
 * also builds previewEntity for the chosen page, and the Menu button clears it, so an entry shows
 * a model only when one was created.
 */
package com.quadador.client.gui;

import com.quadador.entity.ModEntities;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_490;

import org.joml.Quaternionf;

@Environment(EnvType.CLIENT)
public class ReptileGuideScreen extends class_437 {
    private static final class_2960 BG_TEXTURE = new class_2960("quadador", "textures/gui/guide/reptile_guide_bg.png");
    private static final class_2960 HOME_ICON = new class_2960("quadador", "textures/gui/guide/home_button.png");
    /**
     * Panel size in pixels; it sets the region copied from BG_TEXTURE and the centring done when
     * the screen initialises.
     */
    private int guiWidth = 256;
    private int guiHeight = 180;
    private int left, top;
    /**
     * 0 is the menu and 1 to 5 are entries, matching the targetPage values of the menu buttons and
     * the switch cases in the update and draw methods.
     */
    private int currentPage = 0;
    private class_1309 previewEntity = null;

    public ReptileGuideScreen() {
        super(class_2561.method_43470("Reptile Guide"));
    }

    @Override
    protected void method_25426() {
        // Centres the panel: on a 480x270 screen left = (480-256)/2 = 112 and top = (270-180)/2 =
        // 45. Buttons are placed from these, so they must be set before clearAndInitButtons runs.
        left = (this.field_22789 - guiWidth) / 2;
        top = (this.field_22790 - guiHeight) / 2;
        clearAndInitButtons();
    }

    private void clearAndInitButtons() {
        // Removes the existing widgets first, so each page change rebuilds the set instead of
        // stacking new buttons on top of the old ones.
        this.method_37067();
        if (currentPage == 0) {
            addMenuButton(0, 1, "Iguana");
            addMenuButton(1, 2, "Cobra");
            addMenuButton(2, 3, "Chameleon");
            addMenuButton(3, 4, "Tortoise");
            addMenuButton(4, 5, "Skink");
        } else {
            // Entry pages get only this button; it sits where render later draws HOME_ICON, at
            // left+20, top+152.
            this.method_37063(class_4185.method_46430(class_2561.method_43470("Menu"), b -> {
                currentPage = 0;
                previewEntity = null; // Clear the preview when returning to the menu
                clearAndInitButtons();
            }).method_46434(left + 20, top + 152, 40, 16).method_46431());
        }
    }

    private void addMenuButton(int index, int targetPage, String name) {
        // Lays the buttons out three per row: index 4 gives row 1, col 1, so x = left+100 and y =
        // top+100. Columns are 70 apart for 60-wide buttons, leaving a 10-pixel gap.
        int row = index / 3;
        int col = index % 3;
        int x = left + 30 + (col * 70);
        int y = top + 40 + (row * 60);
        this.method_37063(class_4185.method_46430(class_2561.method_43470(name), b -> {
            currentPage = targetPage;
            updatePreviewEntity(); // Generate new entity on change
            clearAndInitButtons();
        }).method_46434(x, y, 60, 35).method_46431());
    }

    private void updatePreviewEntity() {
        // Without a client or world no entity can be created, so the previous previewEntity is
        // kept unchanged. Creation may also return null, in which case the entry draws text only.
        if (this.field_22787 == null || this.field_22787.field_1687 == null) return;
        switch (currentPage) {
            case 1 -> previewEntity = ModEntities.TAMED_IGUANA.method_5883(this.field_22787.field_1687);
            case 2 -> previewEntity = ModEntities.TAMED_COBRA.method_5883(this.field_22787.field_1687);
            case 3 -> previewEntity = ModEntities.TAMED_CHAMELEON.method_5883(this.field_22787.field_1687);
            case 4 -> previewEntity = ModEntities.TITAN_TORTOISE.method_5883(this.field_22787.field_1687);
            case 5 -> previewEntity = ModEntities.TAMED_MAGMA_SKINK.method_5883(this.field_22787.field_1687);
            default -> previewEntity = null;
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Background and panel are drawn first and super after them, so widgets end up on top of
        // the panel; the home icon comes last, on top of the Menu button.
        this.method_25420(context);
        context.method_25302(BG_TEXTURE, left, top, 0, 0, guiWidth, guiHeight);

        if (currentPage == 0) {
            drawHome(context);
        } else {
            // A page outside 1 to 5 draws only the bare panel.
            if (currentPage >= 1 && currentPage <= 5) drawReptileEntry(context);
        }
        super.method_25394(context, mouseX, mouseY, delta);
        if (currentPage != 0) context.method_25290(HOME_ICON, left + 20, top + 152, 0, 0, 16, 16, 16, 16);
    }

    private void drawHome(class_332 context) {
        // Centred on left+128, half the panel width; §l is the Minecraft formatting code for bold.
        context.method_25300(this.field_22793, "§lAnimal Dictionary", left + guiWidth / 2, top + 15, 0x000000);
        context.method_51433(this.field_22793, "Select a reptile to learn more...", left + 35, top + 32, 0x404040, false);
    }

    private void drawReptileEntry(class_332 context) {
        // For a page without a case the title and line list stay empty, so only a bold empty
        // string is drawn.
        String title = "";
        List<String> lines = new ArrayList<>();

        switch (currentPage) {
            // §8 greys each label and §r resets the rest of the line to the 0x333333 colour given
            // at draw time.
            case 1 -> { title = "Giant Iguana"; lines.add("§8Diet:§r Potato,"); lines.add("Baked Potato"); lines.add("§8Breeding:§r Spider Eye"); lines.add("§8Ability:§r Ground Slam"); lines.add(""); lines.add("Hostile reptiles found"); lines.add("in Jungles. They use"); lines.add("their tails as whips."); }
            case 2 -> { title = "Frost Cobra"; lines.add("§8Diet:§r Rotten Flesh"); lines.add("§8Breeding:§r Spider Eye"); lines.add("§8Ability:§r Ice Spit"); lines.add(""); lines.add("Lives in snowy peaks."); lines.add("Spits ice to freeze"); lines.add("enemies."); }
            case 3 -> { title = "Chameleon"; lines.add("§8Diet:§r Potato"); lines.add("§8Breeding:§r Spider Eye"); lines.add("§8Ability:§r Stealth"); lines.add(""); lines.add("Camouflage masters."); lines.add("Drops Tongue Whips"); lines.add("for pulling targets."); }
            case 4 -> { title = "Titan Tortoise"; lines.add("§8Diet:§r Carrot"); lines.add("§8Taming:"); lines.add("§8and Breeding:§r Titan Treat"); lines.add("§8Ability:§r Earthquake"); lines.add(""); lines.add("Ancient mountain"); lines.add("dwellers. They can"); lines.add("be used as bases."); }
            case 5 -> { title = "Magma Skink"; lines.add("§8Diet:§r Coal"); lines.add("§8Breeding:§r Magma Cream"); lines.add("§8Ability:§r Lava Walk"); lines.add(""); lines.add("Found in the Nether."); lines.add("Grants Fire Resistance"); lines.add("to its rider."); }
        }

        context.method_51433(this.field_22793, "§l" + title, left + 138, top + 30, 0x000000, false);
        // Lines step down 10 pixels from top+50, so the longest entries, 8 lines, end at top+120;
        // empty strings act as blank spacer lines.
        int y = top + 50;
        for (String line : lines) {
            context.method_51433(this.field_22793, line, left + 138, y, 0x333333, false);
            y += 10;
        }

        if (previewEntity != null) {
            // --- REPTILE SIZES ---
            int scale = switch (currentPage) {
                case 1 -> 45; // Giant
                case 2 -> 45; // Cobra
                case 3 -> 55; // Chameleon
                case 4 -> 4;  // GIGANTIC Tortoise
                case 5 -> 40; // Skink
                default -> 30;
            };
            // The model is anchored in the left half of the panel, while the text starts at
            // left+138.
            drawPreview(context, left + 64, top + 130, scale);
        }
    }

    private void drawPreview(class_332 context, int x, int y, int size) {
        if (previewEntity == null) return;

        // Smooth rotation across all pages
        float animTime = (float) (System.currentTimeMillis() / 20.0 % 360.0);
        // The half turn about Z is applied first, then the spin about Y, with 0.017453292 (π/180)
        // converting degrees to radians.
        Quaternionf rot = new Quaternionf().rotateZ((float)Math.PI).rotateY(animTime * 0.017453292F);

        // Use standard Minecraft entity helper method for the preview
        class_490.method_48472(context, x, y, size, rot, null, previewEntity);
    }

    /**
     * Returning false keeps the game running while the guide is open.
     */
    @Override
    public boolean method_25421() { return false; }
}
