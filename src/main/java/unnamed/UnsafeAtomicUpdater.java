/*
 * Implements the future's atomic helper with sun.misc.Unsafe field offsets. The static block
 * obtains Unsafe directly or through a privileged action, then resolves offsets for three fields
 * of FutureStateBase and two of WaiterNode2. The node setters are plain stores. The three
 * compare-and-set methods swap the future's listeners, value or waiters. readRoot and readTail
 * swap in a marker node and return the list they displaced, so the list is handed over for
 * processing.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomicUpdater extends FutureStateBase.AtomicHelper {
    public static final Unsafe UNSAFE;
    public static final long aFieldOffset;
    public static final long bFieldOffset;
    public static final long iFieldOffset;
    public static final long pFieldOffset;
    public static final long qFieldOffset;

    static {
        // Offsets are resolved into locals first so each final field is assigned exactly once.
        Unsafe resolvedUnsafe = null;
        long qOffset = 0L;
        long pOffset = 0L;
        long iOffset = 0L;
        long aOffset = 0L;
        long bOffset = 0L;
        init: {
            Unsafe unsafe;
            try {
                // Unsafe.getUnsafe throws SecurityException for callers outside the boot class
                // path, which leads to the privileged fallback.
                unsafe = Unsafe.getUnsafe();
            } catch (SecurityException unused) {
                try {
                    unsafe = (Unsafe) AccessController.doPrivileged(new PrivilegedUnsafeAction(0));
                } catch (PrivilegedActionException e) {
                    // If the fallback also fails, the error helper is called and break skips the
                    // offset lookups, leaving every offset at 0 and UNSAFE null.
                    CoroutineErrors.errorWithCause("Could not initialize intrinsics", e.getCause());
                    break init;
                }
            }
            try {
                // q maps to FutureStateBase.waiters, p to listeners and i to value; a and b map to
                // WaiterNode2.thread and next.
                qOffset = unsafe.objectFieldOffset(FutureStateBase.class.getDeclaredField("waiters"));
                pOffset = unsafe.objectFieldOffset(FutureStateBase.class.getDeclaredField("listeners"));
                iOffset = unsafe.objectFieldOffset(FutureStateBase.class.getDeclaredField("value"));
                aOffset = unsafe.objectFieldOffset(WaiterNode2.class.getDeclaredField("thread"));
                bOffset = unsafe.objectFieldOffset(WaiterNode2.class.getDeclaredField("next"));
                // UNSAFE is assigned only after all five offsets have resolved.
                resolvedUnsafe = unsafe;
            } catch (NoSuchFieldException e2) {
                Assertions.throwRuntime(e2);
            }
        }
        qFieldOffset = qOffset;
        pFieldOffset = pOffset;
        iFieldOffset = iOffset;
        aFieldOffset = aOffset;
        bFieldOffset = bOffset;
        UNSAFE = resolvedUnsafe;
    }

    @Override
    public final void mergeFrom(WaiterNode2 node, WaiterNode2 cont) {
        // A plain store into the node's next field, with no compare step, unlike the methods
        // below.
        UNSAFE.putObject(node, bFieldOffset, cont);
    }

    @Override
    public final void attachThread(WaiterNode2 node, Thread newValue) {
        // A plain store into the node's thread field.
        UNSAFE.putObject(node, aFieldOffset, newValue);
    }

    @Override
    public final boolean compareAndSetRoot(FutureStateBase future, ListenerNode expect, ListenerNode update) {
        Unsafe unsafe;
        long offset;
        FutureStateBase target;
        ListenerNode expected;
        ListenerNode replacement;
        do {
            unsafe = UNSAFE;
            offset = pFieldOffset;
            target = future;
            expected = expect;
            replacement = update;
            // The loop retries only while the field still holds expected. Example: if the field
            // holds A and expect is A, the swap returns true; if it holds B, the CAS fails, B is
            // read back and false is returned.
            if (unsafe.compareAndSwapObject(target, offset, expected, replacement)) {
                return true;
            }
        } while (unsafe.getObject(target, offset) == expected);
        return false;
    }

    @Override
    public final boolean compareAndSetValue(FutureStateBase future, Object expect, Object update) {
        Unsafe unsafe;
        long offset;
        FutureStateBase target;
        Object expected;
        Object replacement;
        do {
            unsafe = UNSAFE;
            offset = iFieldOffset;
            target = future;
            expected = expect;
            replacement = update;
            // Same retry rule as compareAndSetRoot, applied to the value field.
            if (unsafe.compareAndSwapObject(target, offset, expected, replacement)) {
                return true;
            }
        } while (unsafe.getObject(target, offset) == expected);
        return false;
    }

    @Override
    public final boolean compareAndSetTail(FutureStateBase future, WaiterNode2 expect, WaiterNode2 update) {
        Unsafe unsafe;
        long offset;
        FutureStateBase target;
        WaiterNode2 expected;
        WaiterNode2 replacement;
        do {
            unsafe = UNSAFE;
            offset = qFieldOffset;
            target = future;
            expected = expect;
            replacement = update;
            // Same retry rule, applied to the waiters field.
            if (unsafe.compareAndSwapObject(target, offset, expected, replacement)) {
                return true;
            }
        } while (unsafe.getObject(target, offset) == expected);
        return false;
    }

    @Override
    public final ListenerNode readRoot(FutureStateBase future) {
        ListenerNode sentinel = ListenerNode.SENTINEL;
        ListenerNode listeners;
        do {
            listeners = future.listeners;
        } while (sentinel != listeners && !compareAndSetRoot(future, listeners, sentinel));
        return listeners;
    }

    @Override
    public final WaiterNode2 readTail(FutureStateBase future) {
        WaiterNode2 none = WaiterNode2.NONE;
        WaiterNode2 waiters;
        do {
            waiters = future.waiters;
        } while (none != waiters && !compareAndSetTail(future, waiters, none));
        return waiters;
    }
}
