// Part of the plain stand-in for Fabric Loader / Fabric API (stubs/): not Fabric's code, written from the mod's calls.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new LinkedHashMap<>();
    private static final Map<class_1299<?>, class_897<?>> RENDERERS = new HashMap<>();

    private EntityRendererRegistry() {
    }

    /** Keeps the factory for the type; a renderer already built for the type is dropped. */
    public static <E extends class_1297> void register(class_1299<? extends E> type, class_5617<E> factory) {
        FACTORIES.put(type, factory);
        RENDERERS.remove(type);
    }

    /** Host hook: the registered factories by entity type, in registration order. */
    public static Map<class_1299<?>, class_5617<?>> getFactories() {
        return Collections.unmodifiableMap(FACTORIES);
    }

    /**
     * Host hook: the renderer for the type, built once through its factory with a fresh context and kept;
     * null when no factory is registered for the type.
     */
    @SuppressWarnings("unchecked")
    public static <E extends class_1297> class_897<E> getRenderer(class_1299<E> type) {
        class_897<?> renderer = RENDERERS.get(type);
        if (renderer == null) {
            class_5617<?> factory = FACTORIES.get(type);
            if (factory == null) return null;
            renderer = factory.create(new class_5617.class_5618());
            RENDERERS.put(type, renderer);
        }
        return (class_897<E>) renderer;
    }
}
