// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.EnumSet;

import org.jetbrains.annotations.Nullable;

/**
 * AnimalMateGoal: an animal in love picks the nearest partner within 8 blocks it can breed with,
 * heads for it for 60 ticks and breeds if the partner is then within 3 blocks.
 */
public class class_1341 extends class_1352 {
    private final class_1429 animal;
    private final double speed;
    @Nullable private class_1429 mate;
    private int timer;

    public class_1341(class_1429 animal, double speed) {
        this.animal = animal;
        this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (!animal.method_6479()) return false;
        mate = null;
        double best = Double.MAX_VALUE;
        for (class_1429 other : animal.method_37908().method_8390(class_1429.class, animal.method_5829().method_1014(8.0),
                e -> e != animal && animal.method_6474(e))) {
            double d = animal.method_5858(other);
            if (d < best) {
                best = d;
                mate = other;
            }
        }
        return mate != null;
    }

    @Override
    public boolean method_6266() {
        return mate != null && mate.method_5805() && mate.method_6479() && timer < 60;
    }

    @Override
    public void method_6270() {
        mate = null;
        timer = 0;
    }

    @Override
    public void method_6268() {
        animal.method_5988().method_6226(mate, 10.0f, animal.method_5978());
        animal.method_5942().method_6335(mate, speed);
        timer++;
        if (timer >= 60 && animal.method_5858(mate) < 9.0 && animal.method_37908() instanceof class_3218 world) {
            animal.method_24650(world, mate);
        }
    }
}
