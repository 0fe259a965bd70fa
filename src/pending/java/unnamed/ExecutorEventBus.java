package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ExecutorEventBus implements EventSubscriber, EventPublisher {
    public final HashMap handlers;
    public ArrayDeque pendingEvents;
    public final DefaultEventExecutor defaultExecutor;

    public ExecutorEventBus() {
        DefaultEventExecutor executor = DefaultEventExecutor.INSTANCE;
        this.handlers = new HashMap();
        this.pendingEvents = new ArrayDeque();
        this.defaultExecutor = executor;
    }

    public final void subscribe(Executor executor, EventHandler handler) {
        synchronized (this) {
            // null check on the executor
            executor.getClass();
            // Every handler is stored under BusEvent.class only, and the map is created lazily
            // while the lock is held.
            if (!this.handlers.containsKey(BusEvent.class)) {
                this.handlers.put(BusEvent.class, new java.util.concurrent.ConcurrentHashMap());
            }
            ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.handlers.get(BusEvent.class);
            // Subscribing the same handler again replaces its executor instead of adding a second
            // entry.
            concurrentHashMap.put(handler, executor);
        }
    }
}
