// Part of the plain stand-in for Fabric Loader / Fabric API (stubs/): not Fabric's code, written from the mod's calls.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/** An event: listeners in registration order, and one invoker built by the event's owner over them. */
public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    private Event(Function<List<T>, T> invokerFactory) {
        // The invoker gets a live read-only view, so listeners registered later are seen too.
        this.invoker = invokerFactory.apply(Collections.unmodifiableList(listeners));
    }

    public static <T> Event<T> create(Function<List<T>, T> invokerFactory) {
        return new Event<>(invokerFactory);
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }

    /** Host hook: the listeners registered so far. */
    public List<T> listeners() {
        return Collections.unmodifiableList(listeners);
    }
}
