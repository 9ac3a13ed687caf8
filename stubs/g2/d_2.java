// Stand-in for Firebase's event subscriber and publisher (Subscriber, Publisher, Event, EventHandler).
package g2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class d_2 {

    /** An event as handed to a handler; {@code a()} is its payload. */
    public static final class Event {

        private final Object payload;

        Event(Object payload) {
            this.payload = payload;
        }

        public Object a() {
            return payload;
        }
    }

    /** Handles one event. */
    @FunctionalInterface
    public interface Handler {
        void handle(Event event);
    }

    private final Map<Class<?>, List<Map.Entry<Handler, Executor>>> subscriptions =
            new ConcurrentHashMap<>();

    /** Subscribes a handler to events of the given type, run through the executor. */
    public void a(Class<?> type, Executor executor, Handler handler) {
        if (type == null || executor == null || handler == null)
            throw new NullPointerException();
        subscriptions.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>())
                .add(Map.entry(handler, executor));
    }

    /** Publishes a payload to every handler subscribed to its type. */
    public void publish(Object payload) {
        List<Map.Entry<Handler, Executor>> handlers = subscriptions.get(payload.getClass());
        if (handlers == null)
            return;
        Event event = new Event(payload);
        for (Map.Entry<Handler, Executor> subscription : handlers) {
            Handler handler = subscription.getKey();
            subscription.getValue().execute(() -> handler.handle(event));
        }
    }
}
