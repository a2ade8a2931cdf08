// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.EnumSet;

/** Goal: the selector starts it when canStart, ticks it while shouldContinue, then stops it. */
public abstract class class_1352 {
    public enum class_4134 {
        field_18405, field_18406, JUMP, TARGET
    }

    private final EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    public abstract boolean method_6264();

    public boolean method_6266() { return method_6264(); }

    /** Host name for the game's start hook. */
    public void start() {
    }

    public void method_6270() {
    }

    public void method_6268() {
    }

    public void method_6265(EnumSet<class_4134> controls) {
        this.controls.clear();
        this.controls.addAll(controls);
    }

    public EnumSet<class_4134> getControls() { return controls; }
}
