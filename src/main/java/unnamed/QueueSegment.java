package unnamed;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * One ring buffer of LockFreeTaskQueue. Its state packs the head (bits 0-29), the tail (bits 30-59), a frozen bit
 * (60: the segment takes no more changes and is being copied into a segment of twice the capacity) and a closed
 * bit (61: it takes no more tasks). addTask answers 0 (added), 1 (frozen: go on in nextSegment) or 2 (closed);
 * poll answers a task, null (none yet) or EMPTY (frozen: go on in nextSegment).
 */
public final class QueueSegment {
    public static final Object EMPTY = new Object();
    public static final long STATE_OFFSET;
    private static final int MAX_CAPACITY_MASK = 1073741823;
    private static final long FROZEN_MASK = 1L << 60;
    private static final long CLOSED_MASK = 1L << 61;

    static {
        try {
            Field stateField = QueueSegment.class.getDeclaredField("state");
            STATE_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(stateField);
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private final int capacity;
    private final int mask;
    private final boolean singleConsumer;
    private final AtomicReferenceArray<Object> slots;
    private final AtomicReference<QueueSegment> next = new AtomicReference<>();
    private volatile long state;

    public QueueSegment(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.mask = capacity - 1;
        this.singleConsumer = singleConsumer;
        this.slots = new AtomicReferenceArray<>(capacity);
    }

    /** Marks a slot whose task was reserved but not yet written when the segment was copied. */
    private static final class Placeholder {
        final int index;

        Placeholder(int index) {
            this.index = index;
        }
    }

    private boolean casState(long expected, long update) {
        return UnsafeHolder.UNSAFE.compareAndSwapLong(this, STATE_OFFSET, expected, update);
    }

    /** Sets the closed bit; false when the segment is frozen, so the caller closes the next one. */
    public boolean isClosed() {
        while (true) {
            long s = state;
            if ((s & CLOSED_MASK) != 0) {
                return true;
            }
            if ((s & FROZEN_MASK) != 0) {
                return false;
            }
            if (casState(s, s | CLOSED_MASK)) {
                return true;
            }
        }
    }

    public int addTask(Runnable task) {
        while (true) {
            long s = state;
            if ((s & (FROZEN_MASK | CLOSED_MASK)) != 0) {
                return (s & CLOSED_MASK) != 0 ? 2 : 1;
            }
            int head = (int) (s & MAX_CAPACITY_MASK);
            int tail = (int) ((s >> 30) & MAX_CAPACITY_MASK);
            // One slot stays free, so a full ring freezes and grows.
            if (((tail + 2) & mask) == (head & mask)) {
                return 1;
            }
            if (!singleConsumer && slots.get(tail & mask) != null) {
                // A consumer has not cleared the slot yet: grow a small or half-full ring, else spin.
                if (capacity < 1024 || ((tail - head) & MAX_CAPACITY_MASK) > capacity >> 1) {
                    return 1;
                }
                continue;
            }
            int newTail = (tail + 1) & MAX_CAPACITY_MASK;
            if (casState(s, (s & ~(((long) MAX_CAPACITY_MASK) << 30)) | ((long) newTail << 30))) {
                slots.set(tail & mask, task);
                // A copy made between the reservation and the write holds a placeholder: fill it there too.
                QueueSegment cur = this;
                while ((cur.state & FROZEN_MASK) != 0) {
                    cur = cur.nextSegment().fillPlaceholder(tail, task);
                    if (cur == null) {
                        break;
                    }
                }
                return 0;
            }
        }
    }

    private QueueSegment fillPlaceholder(int index, Runnable task) {
        Object old = slots.get(index & mask);
        if (old instanceof Placeholder && ((Placeholder) old).index == index) {
            slots.set(index & mask, task);
            return this;
        }
        return null;
    }

    public Object poll() {
        while (true) {
            long s = state;
            if ((s & FROZEN_MASK) != 0) {
                return EMPTY;
            }
            int head = (int) (s & MAX_CAPACITY_MASK);
            int tail = (int) ((s >> 30) & MAX_CAPACITY_MASK);
            if ((tail & mask) == (head & mask)) {
                return null;
            }
            Object element = slots.get(head & mask);
            if (element == null) {
                if (singleConsumer) {
                    return null;
                }
                continue;
            }
            if (element instanceof Placeholder) {
                return null;
            }
            int newHead = (head + 1) & MAX_CAPACITY_MASK;
            if (casState(s, (s & ~(long) MAX_CAPACITY_MASK) | newHead)) {
                slots.set(head & mask, null);
                return element;
            }
            if (!singleConsumer) {
                continue;
            }
            // A single consumer only loses the race to a freeze: move the head in the copies as well.
            QueueSegment cur = this;
            while (cur != null) {
                cur = cur.moveHead(newHead);
            }
            return element;
        }
    }

    private QueueSegment moveHead(int newHead) {
        while (true) {
            long s = state;
            int head = (int) (s & MAX_CAPACITY_MASK);
            if ((s & FROZEN_MASK) != 0) {
                return nextSegment();
            }
            if (casState(s, (s & ~(long) MAX_CAPACITY_MASK) | newHead)) {
                slots.set(head & mask, null);
                return null;
            }
        }
    }

    /** Freezes this segment and answers its copy of twice the capacity, made once. */
    public QueueSegment nextSegment() {
        long s;
        while (true) {
            s = state;
            if ((s & FROZEN_MASK) != 0 || casState(s, s | FROZEN_MASK)) {
                break;
            }
        }
        s |= FROZEN_MASK;
        while (true) {
            QueueSegment copy = next.get();
            if (copy != null) {
                return copy;
            }
            next.compareAndSet(null, copyOf(s));
        }
    }

    private QueueSegment copyOf(long frozenState) {
        QueueSegment copy = new QueueSegment(capacity * 2, singleConsumer);
        int head = (int) (frozenState & MAX_CAPACITY_MASK);
        int tail = (int) ((frozenState >> 30) & MAX_CAPACITY_MASK);
        for (int index = head; (index & mask) != (tail & mask); index++) {
            Object value = slots.get(index & mask);
            copy.slots.set(index & copy.mask, value != null ? value : new Placeholder(index));
        }
        copy.state = frozenState & ~FROZEN_MASK;
        return copy;
    }
}
