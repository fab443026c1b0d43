/*
 * Wraps one payload; EventBus routes the event by the payload's runtime class.
 */
package eventbus;

/**
 * 事件，data 为携带的数据
 */
public class Event<T> {
    public T data;

    public Event(T data) {
        this.data = data;
    }
}
