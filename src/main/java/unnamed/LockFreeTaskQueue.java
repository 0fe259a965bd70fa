/*
 * Keeps a task queue as a chain of QueueSegment objects, with only the current segment held in a
 * volatile field that is read and swapped through Unsafe at an offset computed once. Each of
 * addTask, close and poll tries the current segment first. When that segment cannot serve the
 * call, the field is moved to cur.nextSegment() by compare-and-swap and the loop starts over with
 * whatever segment is current then. size reads the packed state of the current segment without
 * changing anything.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public class LockFreeTaskQueue {
    public static final long curFieldOffset;
    // Accessed only through Unsafe; the field name is looked up reflectively below.
    private volatile Object _cur$volatile = new QueueSegment(8, false);

    static {
        try {
            Field curField = LockFreeTaskQueue.class.getDeclaredField("_cur$volatile");
            curFieldOffset = UnsafeHolder.UNSAFE.objectFieldOffset(curField);
        } catch (Throwable e) {
            // Any failure to find the field or its offset makes class initialization fail with the
            // original throwable, rethrown unchecked.
            throw rethrow(e);
        }
    }

    public final int size() {
        Object _cur$volatile = UnsafeHolder.UNSAFE.getObjectVolatile(this, curFieldOffset);
        QueueSegment segment = (QueueSegment) _cur$volatile;
        long state = UnsafeHolder.UNSAFE.getLongVolatile(segment, QueueSegment.STATE_OFFSET);
        // Head and tail are packed as 30-bit fields of the segment state
        int tail = (int) ((state & 1152921503533105152L) >> 30);
        int head = (int) (state & 1073741823L);
        // Subtraction binds tighter than &, so this is (tail - head) kept to 30 bits, which stays
        // correct after the indices wrap: head 1073741822 and tail 2 give 4.
        return tail - head & 1073741823;
    }

    public final boolean addTask(Runnable task) {
        Unsafe unsafe;
        boolean unsafeCas;

        while (true) {
            unsafe = UnsafeHolder.UNSAFE;
            long localCurFieldOffset = curFieldOffset;
            Object _cur$volatile = unsafe.getObjectVolatile(this, localCurFieldOffset);
            QueueSegment cur = (QueueSegment) _cur$volatile;
            int result = cur.addTask(task);
            // Result 0 ends the call with true and 2 with false. Result 1 moves the field to the
            // next segment and retries, and any other value retries on the current field.
            switch (result) {
                case 0:
                    return true;
                case 1:
                    QueueSegment next = cur.nextSegment();

                    do {
                        unsafe = UnsafeHolder.UNSAFE;
                        unsafeCas = unsafe.compareAndSwapObject(this, curFieldOffset, cur, next);
                        if (unsafeCas) {
                            break;
                        }

                        unsafe = UnsafeHolder.UNSAFE;
                        localCurFieldOffset = curFieldOffset;
                    } while (unsafe.getObjectVolatile(this, localCurFieldOffset) == cur);
                    break;
                case 2:
                    return false;
                default:
                    break;
            }
        }
    }

    public final void close() {
        Unsafe unsafe;
        boolean unsafeCas;

        while (true) {
            unsafe = UnsafeHolder.UNSAFE;
            long localCurFieldOffset = curFieldOffset;
            Object _cur$volatile = unsafe.getObjectVolatile(this, localCurFieldOffset);
            QueueSegment cur = (QueueSegment) _cur$volatile;
            // The method returns only once the current segment reports closed; every other pass
            // replaces that segment with its next one.
            if (cur.isClosed()) {
                return;
            }

            QueueSegment next = cur.nextSegment();

            do {
                unsafe = UnsafeHolder.UNSAFE;
                unsafeCas = unsafe.compareAndSwapObject(this, curFieldOffset, cur, next);
                if (unsafeCas) {
                    break;
                }

                unsafe = UnsafeHolder.UNSAFE;
                localCurFieldOffset = curFieldOffset;
            } while (unsafe.getObjectVolatile(this, localCurFieldOffset) == cur);
        }
    }

    public final Object poll() {
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long localCurFieldOffset = curFieldOffset;
            Object _cur$volatile = unsafe.getObjectVolatile(this, localCurFieldOffset);
            QueueSegment cur = (QueueSegment) _cur$volatile;
            Object result = cur.poll();
            // Only the EMPTY sentinel causes a move to the next segment; any other value the
            // segment returns, null included, is handed back.
            if (result != QueueSegment.EMPTY) {
                return result;
            }

            QueueSegment next = cur.nextSegment();

            do {
                unsafe = UnsafeHolder.UNSAFE;
                boolean unsafeCas = unsafe.compareAndSwapObject(this, curFieldOffset, cur, next);
                if (unsafeCas) {
                    break;
                }

                unsafe = UnsafeHolder.UNSAFE;
                localCurFieldOffset = curFieldOffset;
            } while (unsafe.getObjectVolatile(this, localCurFieldOffset) == cur);
        }
    }

    /**
     * Throws any throwable without declaring it, because the cast to T is erased. The
     * RuntimeException return type lets callers write throw rethrow(e), so the compiler treats
     * that statement as ending the block.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
