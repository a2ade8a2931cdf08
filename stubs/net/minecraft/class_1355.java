// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.function.Predicate;

/**
 * GoalSelector: each tick stops running goals that should not continue, starts goals (lowest priority
 * number first) whose controls are free or held only by a running goal of a higher number, then ticks
 * the running goals.
 */
public class class_1355 {
    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        int i = 0;
        while (i < entries.size() && entries.get(i).priority <= priority) i++;
        entries.add(i, new Entry(priority, goal));
    }

    public void method_35113(Predicate<class_1352> predicate) {
        for (Entry e : new ArrayList<>(entries)) {
            if (predicate.test(e.goal)) {
                if (e.running) {
                    e.running = false;
                    e.goal.method_6270();
                }
                entries.remove(e);
            }
        }
    }

    /** Host hook: one tick of the goals (the mob calls it on the server). */
    public void tick() {
        for (Entry e : new ArrayList<>(entries)) {
            if (e.running && !e.goal.method_6266()) {
                e.running = false;
                e.goal.method_6270();
            }
        }
        for (Entry e : new ArrayList<>(entries)) {
            if (e.running || !entries.contains(e) || !controlsFree(e) || !e.goal.method_6264()) continue;
            for (Entry other : entries) {
                if (other.running && !Collections.disjoint(other.goal.getControls(), e.goal.getControls())) {
                    other.running = false;
                    other.goal.method_6270();
                }
            }
            e.running = true;
            e.goal.start();
        }
        for (Entry e : new ArrayList<>(entries)) {
            if (e.running) e.goal.method_6268();
        }
    }

    private boolean controlsFree(Entry e) {
        EnumSet<class_1352.class_4134> wanted = e.goal.getControls();
        for (Entry other : entries) {
            if (other != e && other.running && other.priority <= e.priority
                    && !Collections.disjoint(other.goal.getControls(), wanted)) return false;
        }
        return true;
    }
}
