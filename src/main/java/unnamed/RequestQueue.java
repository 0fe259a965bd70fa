package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests waiting to be processed, in arrival order, with a status per request (0 waiting,
 * 1 taken, 2 put off and released).
 */
public final class RequestQueue {
    private final ArrayDeque<Entry> waiting = new ArrayDeque<>();
    private final Map<Object, Integer> status = new LinkedHashMap<>();

    /** One queued request. */
    public static final class Entry {
        public final Object i;

        public Entry(Object request) {
            this.i = request;
        }
    }

    public void add(Object request) {
        waiting.add(new Entry(request));
        status.put(request, 0);
    }

    /** The next waiting request, now taken; null when none waits. */
    public Entry poll() {
        Entry next = waiting.poll();
        if (next != null) {
            status.put(next.i, 1);
        }
        return next;
    }

    /** Lets the request be queued again. */
    public void release(Object request) {
        status.remove(request);
    }

    public void setStatus(Object request, int value) {
        status.put(request, value);
    }

    /** The requests known to the queue with their status, in order. */
    public List<Object> snapshot() {
        List<Object> copy = new ArrayList<>();
        for (Map.Entry<Object, Integer> e : status.entrySet()) {
            copy.add(new kotlin.Pair<>(e.getKey(), e.getValue()));
        }
        return copy;
    }
}
