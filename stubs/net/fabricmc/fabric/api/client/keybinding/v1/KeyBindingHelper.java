// Part of the plain stand-in for Fabric Loader / Fabric API (stubs/): not Fabric's code, written from the mod's calls.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> KEY_BINDINGS = new ArrayList<>();

    private KeyBindingHelper() {
    }

    /** Keeps the binding (replacing one with the same translation key) and returns it. */
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        KEY_BINDINGS.removeIf(existing -> existing.getTranslationKey().equals(keyBinding.getTranslationKey()));
        KEY_BINDINGS.add(keyBinding);
        return keyBinding;
    }

    /** Host hook: the registered bindings, in order. */
    public static List<class_304> getKeyBindings() {
        return Collections.unmodifiableList(KEY_BINDINGS);
    }
}
