// Stand-in for Firebase's event subscriber and publisher (Subscriber, Publisher, Event, EventHandler).
package com.google.firebase.events;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class Subscriber {

    /** An event as handed to a handler; {@code getPayload()} is its payload. */
    public static final class Event {

        private final Object payload;

        Event(Object payload) {
            this.payload = payload;
        }

        public Object getPayload() {
            return payload;
        }
    }

    /** Handles one event. */
    @FunctionalInterface
    public interface EventHandler {
        void handle(Event event);
    }

    private final Map<Class<?>, List<Map.Entry<EventHandler, Executor>>> subscriptions =
            new ConcurrentHashMap<>();

    /** Subscribes a handler to events of the given type, run through the executor. */
    public void subscribe(Class<?> type, Executor executor, EventHandler handler) {
        if (type == null || executor == null || handler == null)
            throw new NullPointerException();
        subscriptions.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>())
                .add(Map.entry(handler, executor));
    }

    /** Publishes a payload to every handler subscribed to its type. */
    public void publish(Object payload) {
        List<Map.Entry<EventHandler, Executor>> handlers = subscriptions.get(payload.getClass());
        if (handlers == null)
            return;
        Event event = new Event(payload);
        for (Map.Entry<EventHandler, Executor> subscription : handlers) {
            EventHandler handler = subscription.getKey();
            subscription.getValue().execute(() -> handler.handle(event));
        }
    }
}
