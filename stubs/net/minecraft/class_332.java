// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** DrawContext: records what is drawn on it, in order. */
public class class_332 {
    public record DrawnTexture(class_2960 texture, int x, int y, float u, float v, int width, int height,
                               int textureWidth, int textureHeight) {
    }

    /** x is the left edge the text starts at (for centered text, after centering). */
    public record DrawnString(String text, int x, int y, int color, boolean shadow) {
    }

    public record DrawnEntity(class_1309 entity, int x, int y, int size, RecordingVertexConsumerProvider output) {
    }

    public record Fill(int x1, int y1, int x2, int y2, int color) {
    }

    public final List<DrawnTexture> textures = new ArrayList<>();
    public final List<DrawnString> strings = new ArrayList<>();
    public final List<DrawnEntity> entities = new ArrayList<>();
    public final List<Fill> fills = new ArrayList<>();

    /** drawTexture from a 256x256 texture */
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        textures.add(new DrawnTexture(texture, x, y, u, v, width, height, 256, 256));
    }

    /** drawTexture */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight) {
        textures.add(new DrawnTexture(texture, x, y, u, v, width, height, textureWidth, textureHeight));
    }

    /** drawCenteredTextWithShadow */
    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        strings.add(new DrawnString(text, centerX - textRenderer.width(text) / 2, y, color, true));
    }

    /** drawText: returns the x where the text ends. */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        strings.add(new DrawnString(text, x, y, color, shadow));
        return x + textRenderer.width(text);
    }

    // Host hooks.

    public void fill(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(x1, y1, x2, y2, color));
    }

    /** The texts drawn, in order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (DrawnString s : strings) out.add(s.text());
        return out;
    }
}
