/*
 * Implements AtomicOperations on top of sun.misc.Unsafe: a static initializer obtains the Unsafe
 * instance and the field offsets of FutureState and Waiter, then the put methods write Waiter
 * fields through those offsets and the cas methods hand the instance and offset to zzcp.zza. The
 * two getAndSet methods use the cas methods in retry loops that swap a list head for its sentinel.
 * The class cannot load unless all five fields are found by reflection.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzcm;
import com.google.android.gms.internal.play_billing.zzcp;
import com.google.android.gms.internal.play_billing.zzcq;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends AtomicOperations {
    public static final Unsafe unsafe;
    public static final long listenersOffset;
    public static final long waitersOffset;
    public static final long valueOffset;
    public static final long waiterThreadOffset;
    public static final long waiterNextOffset;

    static {
        Unsafe unsafe2;
        try {
            // When getUnsafe refuses with a SecurityException, the instance is fetched again
            // through AccessController.doPrivileged with a zzcq action, and a failure there aborts
            // class loading.
            unsafe2 = Unsafe.getUnsafe();
        } catch (SecurityException e) {
            try {
                unsafe2 = (Unsafe) AccessController.doPrivileged(new zzcq());
            } catch (PrivilegedActionException e2) {
                CoroutineErrors.throwWithCause("Could not initialize intrinsics", e2.getCause());
                // not reached: the call above throws
                throw new AssertionError(e2);
            }
        }
        try {
            // Offsets are looked up by declared field name, so renaming any of these five fields
            // makes loading fail with NoSuchFieldException; unsafe is assigned only after all five
            // succeed.
            waitersOffset = unsafe2.objectFieldOffset(FutureState.class.getDeclaredField("q"));
            listenersOffset = unsafe2.objectFieldOffset(FutureState.class.getDeclaredField("p"));
            valueOffset = unsafe2.objectFieldOffset(FutureState.class.getDeclaredField("i"));
            waiterThreadOffset = unsafe2.objectFieldOffset(Waiter.class.getDeclaredField("a"));
            waiterNextOffset = unsafe2.objectFieldOffset(Waiter.class.getDeclaredField("b"));
            unsafe = unsafe2;
        } catch (NoSuchFieldException e3) {
            Assertions.throwRuntime(e3);
            // not reached: the call above throws
            throw new AssertionError(e3);
        }
    }

    @Override // unnamed.AtomicOperations
    public final void putNext(Waiter waiter, Waiter next) {
        // Plain writes through the offsets, with no compare step.
        unsafe.putObject(waiter, waiterNextOffset, next);
    }

    @Override // unnamed.AtomicOperations
    public final void putThread(Waiter waiter, Thread newValue) {
        unsafe.putObject(waiter, waiterThreadOffset, newValue);
    }

    @Override // unnamed.AtomicOperations
    public final boolean casListeners(zzcm future, ExecutionListNode expect, ExecutionListNode update) {
        return zzcp.zza(unsafe, future, listenersOffset, expect, update);
    }

    @Override // unnamed.AtomicOperations
    public final boolean casValue(FutureState future, Object expect, Object update) {
        return zzcp.zza(unsafe, future, valueOffset, expect, update);
    }

    @Override // unnamed.AtomicOperations
    public final boolean casWaiters(FutureState future, Waiter expect, Waiter update) {
        return zzcp.zza(unsafe, future, waitersOffset, expect, update);
    }

    @Override // unnamed.AtomicOperations
    public final ExecutionListNode getAndSetListeners(zzcm future) {
        ExecutionListNode sentinel = ExecutionListNode.SENTINEL;
        ExecutionListNode head;
        do {
            head = future.p;
        } while (sentinel != head && !casListeners(future, head, sentinel));
        return head;
    }

    @Override // unnamed.AtomicOperations
    public final Waiter getAndSetWaiters(zzcm future) {
        Waiter sentinel = Waiter.SENTINEL;
        Waiter head;
        do {
            head = future.q;
        } while (sentinel != head && !casWaiters(future, head, sentinel));
        return head;
    }
}
