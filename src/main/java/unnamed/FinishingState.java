/*
 * Tracks a job's finishing state: a root cause, a completing flag and any further exceptions
 * gathered while it finishes. All three are read and written with Unsafe volatile operations at
 * field offsets looked up once when the class loads. A non-null root cause makes the state
 * cancelling and not active. The extra exceptions live in one holder that starts as null, becomes
 * a single Throwable, then an ArrayList. seal turns the holder into a list headed by the root
 * cause and leaves the sealed marker in its place.
 */
package unnamed;

import kotlinx.coroutines.ChildHandle;

import java.util.ArrayList;

import sun.misc.Unsafe;

public final class FinishingState implements JobParentMarker {
    public static final long isCompletingOffset;
    public static final long rootCauseOffset;
    public static final long exceptionsHolderOffset;
    // The volatile fields below are accessed through Unsafe offsets looked up by name.
    private volatile Object _exceptionsHolder$volatile;
    public final ChildHandle list;
    private volatile int _isCompleting$volatile;
    private volatile Object _rootCause$volatile;

    static {
        try {
            // Each name passed to getDeclaredField must match its field declaration exactly, or
            // class loading fails.
            isCompletingOffset = UnsafeHolder.UNSAFE.objectFieldOffset(FinishingState.class.getDeclaredField("_isCompleting$volatile"));
            rootCauseOffset = UnsafeHolder.UNSAFE.objectFieldOffset(FinishingState.class.getDeclaredField("_rootCause$volatile"));
            exceptionsHolderOffset = UnsafeHolder.UNSAFE.objectFieldOffset(FinishingState.class.getDeclaredField("_exceptionsHolder$volatile"));
        } catch (Throwable th) {
            // Rethrows the original Throwable unchanged, without wrapping it, even when it is a
            // checked exception.
            throw sneakyRethrow(th);
        }
    }

    public FinishingState(ChildHandle childHandle, Throwable th) {
        this.list = childHandle;
        this._isCompleting$volatile = 0;
        this._rootCause$volatile = th;
    }

    /**
     * The first exception becomes the root cause, and the root cause itself is never added again.
     * Example: adding A, then B, then C, then A leaves root A and holder [B, C]. A repeat is
     * skipped only while the holder is a single Throwable; once it is a list, duplicates are
     * appended.
     */
    public final void addException(Throwable th) {
        Throwable rootCause = getRootCause();
        if (rootCause == null) {
            UnsafeHolder.UNSAFE.putObjectVolatile(this, rootCauseOffset, th);
            return;
        }
        if (th != rootCause) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long j = exceptionsHolderOffset;
            Object objectVolatile = unsafe.getObjectVolatile(this, j);
            if (objectVolatile == null) {
                unsafe.putObjectVolatile(this, j, th);
                return;
            }
            if (objectVolatile instanceof Throwable) {
                if (th == objectVolatile) {
                    return;
                }
                ArrayList arrayList = new ArrayList(4);
                arrayList.add(objectVolatile);
                arrayList.add(th);
                unsafe.putObjectVolatile(this, j, arrayList);
                return;
            }
            if (objectVolatile instanceof ArrayList) {
                ((ArrayList) objectVolatile).add(th);
            } else {
                // Any other holder value is passed to throwIllegalStateWithMessage; after seal the
                // holder is the sealed marker, so this branch is taken then.
                Assertions.throwIllegalStateWithMessage(objectVolatile, "State is ");
            }
        }
    }

    @Override
    public final ChildHandle getList() {
        return this.list;
    }

    public final Throwable getRootCause() {
        return (Throwable) UnsafeHolder.UNSAFE.getObjectVolatile(this, rootCauseOffset);
    }

    public final boolean isCancelling() {
        return getRootCause() != null;
    }

    public final boolean isCompleting() {
        return UnsafeHolder.UNSAFE.getIntVolatile(this, isCompletingOffset) != 0;
    }

    /**
     * Returns every collected exception with the root cause first and th last. Example: root A,
     * holder [B, C] and th D give [A, B, C, D]. If th equals A, the result is [A, B, C]. When the
     * holder is already a list, that same list is filled and returned.
     */
    public final ArrayList seal(Throwable th) {
        ArrayList arrayList;
        Unsafe unsafe = UnsafeHolder.UNSAFE;
        long j = exceptionsHolderOffset;
        Object objectVolatile = unsafe.getObjectVolatile(this, j);
        if (objectVolatile == null) {
            arrayList = new ArrayList(4);
        } else if (objectVolatile instanceof Throwable) {
            arrayList = new ArrayList(4);
            arrayList.add(objectVolatile);
        } else {
            if (!(objectVolatile instanceof ArrayList)) {
                Assertions.throwIllegalStateWithMessage(objectVolatile, "State is ");
                return null;
            }
            arrayList = (ArrayList) objectVolatile;
        }
        Throwable rootCause = getRootCause();
        if (rootCause != null) {
            arrayList.add(0, rootCause);
        }
        if (th != null && !th.equals(rootCause)) {
            arrayList.add(th);
        }
        // Once the marker is stored, a later addException with a new exception takes the
        // state-error branch.
        unsafe.putObjectVolatile(this, j, CommonUtils.SEALED);
        return arrayList;
    }

    @Override
    public final boolean isActive() {
        return getRootCause() == null;
    }

    @Override
    public final String toString() {
        return "Finishing[cancelling=" + isCancelling() + ", completing=" + isCompleting() + ", rootCause=" + getRootCause() + ", exceptions=" + UnsafeHolder.UNSAFE.getObjectVolatile(this, exceptionsHolderOffset) + ", list=" + this.list + "]";
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        throw (T) th;
    }
}
