/*
 * Callback that EventBus.post invokes synchronously on the posting thread.
 */
package eventbus;

/**
 * 事件订阅者
 */
public interface EventSubscriber<T> {
    void onEvent(Event<T> event);
}
