/*
 * Keeps event handlers in a map keyed by event class, each handler paired with the executor it
 * runs on, alongside a deque and a default executor. subscribe always files handlers under
 * DataCollectionDefaultChange and does all its map work while holding the instance lock.
 */
package unnamed;

import com.google.firebase.DataCollectionDefaultChange;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ExecutorEventBus implements EventSubscriber, EventPublisher {
    public final HashMap handlers;
    public ArrayDeque pendingEvents;
    public final DefaultEventExecutor defaultExecutor;

    public ExecutorEventBus() {
        // The default executor is always the shared DefaultEventExecutor.INSTANCE, not a new
        // object.
        DefaultEventExecutor executor = DefaultEventExecutor.INSTANCE;
        this.handlers = new HashMap();
        this.pendingEvents = new ArrayDeque();
        this.defaultExecutor = executor;
    }

    /**
     * The inner map is keyed by handler, so subscribing the same handler again replaces its
     * executor rather than adding a second entry.
     */
    public final void subscribe(Executor executor, EventHandler handler) {
        synchronized (this) {
            // null check on the executor
            executor.getClass();
            // Every handler is stored under DataCollectionDefaultChange.class only, and the map is created lazily
            // while the lock is held.
            if (!this.handlers.containsKey(DataCollectionDefaultChange.class)) {
                this.handlers.put(DataCollectionDefaultChange.class, new java.util.concurrent.ConcurrentHashMap());
            }
            ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.handlers.get(DataCollectionDefaultChange.class);
            concurrentHashMap.put(handler, executor);
        }
    }
}
