// Part of the plain stand-in for Minecraft 1.20.1 / Fabric (stubs/): not the game's code, written from the mod's calls.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> elements = new ArrayList<>();
    private byte elementType = 0;

    public byte method_10711() {
        return 9;
    }

    // Type id of the elements, 0 while empty.
    public int method_10601() {
        return elementType;
    }

    public class_2487 method_10602(int index) {
        return index >= 0 && index < elements.size() && elements.get(index) instanceof class_2487 c ? c : new class_2487();
    }

    @Override
    public class_2520 get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    // All elements of a list share one type, as in the game.
    private void check(class_2520 element) {
        if (elementType != 0 && element.method_10711() != elementType) {
            throw new UnsupportedOperationException("Trying to add tag of type " + element.method_10711() + " to list of " + elementType);
        }
        elementType = element.method_10711();
    }

    @Override
    public void add(int index, class_2520 element) {
        check(element);
        elements.add(index, element);
    }

    @Override
    public class_2520 set(int index, class_2520 element) {
        check(element);
        return elements.set(index, element);
    }

    @Override
    public class_2520 remove(int index) {
        class_2520 removed = elements.remove(index);
        if (elements.isEmpty()) {
            elementType = 0;
        }
        return removed;
    }
}
