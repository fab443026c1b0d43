/*
 * A process-wide publish/subscribe hub. Subscribers register for one exact payload class, and post
 * hands an event to each subscriber listed under its data's class, in registration order.
 * Register, unregister and the lookup in post share the instance lock, but delivery runs outside
 * it.
 */
package eventbus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用内事件总线。post 在调用线程上同步通知按 event.data 的类型注册的订阅者
 */
public class EventBus {
    public static EventBus instance;
    public Map<Class<?>, List<EventSubscriber<?>>> subscribers = new HashMap<>();

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    /**
     * Registering the same subscriber again for one type is ignored, but it may still be listed
     * under several types.
     */
    public synchronized <T> void register(EventSubscriber<T> subscriber, Class<T> type) {
        List<EventSubscriber<?>> list = subscribers.get(type);
        if (list == null) {
            list = new ArrayList<>();
            subscribers.put(type, list);
        }
        if (!list.contains(subscriber)) {
            list.add(subscriber);
        }
    }

    /**
     * Empty lists stay in the map.
     */
    public synchronized void unregister(Object subscriber) {
        for (List<EventSubscriber<?>> list : subscribers.values()) {
            list.remove(subscriber);
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Event<?> event) {
        if (event == null || event.data == null) {
            return;
        }
        List<EventSubscriber<?>> list;
        synchronized (this) {
            // The lookup is by exact class, so a subclass payload never reaches subscribers of its
            // parent type.
            list = subscribers.get(event.data.getClass());
            if (list == null) {
                return;
            }
            // Delivering from a copy lets onEvent register or unregister without a
            // ConcurrentModificationException.
            list = new ArrayList<>(list);
        }
        for (EventSubscriber<?> subscriber : list) {
            ((EventSubscriber<Object>) subscriber).onEvent((Event<Object>) event);
        }
    }
}
