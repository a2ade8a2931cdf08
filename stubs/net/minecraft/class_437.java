// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Screen: holds its widgets; set up by the client with a size, then drawn onto a DrawContext. */
public abstract class class_437 implements class_4068 {
    /** client */
    protected class_310 field_22787;
    /** width, height */
    public int field_22789;
    public int field_22790;
    /** textRenderer */
    protected class_327 field_22793;

    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();

    protected class_437(class_2561 title) {
    }

    /** addDrawableChild */
    protected <T extends class_364 & class_4068> T method_37063(T child) {
        children.add(child);
        drawables.add(child);
        return child;
    }

    /** clearChildren */
    protected void method_37067() {
        children.clear();
        drawables.clear();
    }

    /** init: the screen builds its widgets here. */
    protected void method_25426() {
    }

    /** renderBackground: darkens the whole screen. */
    public void method_25420(class_332 context) {
        context.fill(0, 0, field_22789, field_22790, 0xC0101010);
    }

    /** render: draws the drawable children in the order they were added. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 drawable : new ArrayList<>(drawables)) {
            drawable.method_25394(context, mouseX, mouseY, delta);
        }
    }

    /** shouldPause */
    public boolean method_25421() {
        return true;
    }

    // Host hooks.

    /** Sets the client and size, drops the old widgets and runs method_25426 (as the client does when it shows the screen). */
    public void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = client.textRenderer;
        method_37067();
        method_25426();
    }

    public List<class_364> children() {
        return Collections.unmodifiableList(children);
    }

    /** Draws the screen onto a fresh context (mouse at 0,0) and returns it. */
    public class_332 render() {
        class_332 context = new class_332();
        method_25394(context, 0, 0, 0.0F);
        return context;
    }

    /** Presses the child button whose label is the given text; throws if there is none. */
    public void pressButton(String label) {
        for (class_364 child : new ArrayList<>(children)) {
            if (child instanceof class_4185 button && button.getMessage().getString().equals(label)) {
                button.press();
                return;
            }
        }
        throw new IllegalArgumentException("No button labelled '" + label + "' on " + getClass().getSimpleName());
    }
}
