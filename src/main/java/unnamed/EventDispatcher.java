/*
 * Hands out EventBus's default bus under two names, and both calls return that same bus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用的事件总线
 */
public class EventDispatcher {
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return getDefault();
    }
}
