package unnamed;

import sun.misc.Unsafe;

/**
 * MediaUtils2's getOrCreateAwaiter: a decompiled copy of kotlinx.coroutines' internal reusable cancellable
 * continuation claim (the dispatched continuation's parked slot, read through Unsafe). Its only caller is
 * ChannelIteratorImpl, a channel iterator copy no code of the program builds; the served kotlinx.coroutines does
 * this itself. It stays out of the build, unchanged.
 */
public final class MediaUtils2LibraryCopies {
	private MediaUtils2LibraryCopies() {
	}

	/**
	 * Returns a continuation for the caller to suspend on. It reuses one parked in an AwaiterSlot
	 * when that one can be claimed and reset; otherwise it builds a new one.
	 */
	public static final CancellableContinuation getOrCreateAwaiter(Continuation continuation2) {
		CancellableContinuation cancellableContinuation;
		Unsafe unsafe2;
		Unsafe unsafe;
		if (!(continuation2 instanceof AwaiterSlot)) {
			return new CancellableContinuation(1, continuation2);
		}
		AwaiterSlot awaiterSlot = (AwaiterSlot) continuation2;
		SentinelValue sentinelValue = RadioStationUtils.REUSABLE_CLAIMED_TOKEN;
		cancellableContinuation = null;
		// Claim the slot, taking over a parked continuation when one is stored there.
		claimLoop:
		while (true) {
			unsafe = UnsafeHolder.UNSAFE;
			Object obj = unsafe.getObjectVolatile(awaiterSlot, AwaiterSlot.STATE_OFFSET);
			// An empty slot is marked with the claimed token and nothing is reused, so a fresh
			// continuation is built at the end.
			if (obj == null) {
				unsafe.putObjectVolatile(awaiterSlot, AwaiterSlot.STATE_OFFSET, sentinelValue);
				break;
			}
			if (obj instanceof CancellableContinuation) {
				// The CAS is retried only while the slot still holds the same continuation. Once
				// the slot changes, the outer loop re-reads the new state.
				do {
					unsafe2 = UnsafeHolder.UNSAFE;
					if (unsafe2.compareAndSwapObject(awaiterSlot, AwaiterSlot.STATE_OFFSET, obj, sentinelValue)) {
						cancellableContinuation = (CancellableContinuation) obj;
						break claimLoop;
					}
				} while (unsafe2.getObjectVolatile(awaiterSlot, AwaiterSlot.STATE_OFFSET) == obj);
			} else if (obj != sentinelValue && !(obj instanceof Throwable)) {
				Assertions.throwIllegalStateWithMessage(obj, "Inconsistent state ");
				return null;
			}
		}
		if (cancellableContinuation != null) {
			Unsafe unsafe3 = UnsafeHolder.UNSAFE;
			Object obj2 = unsafe3.getObjectVolatile(cancellableContinuation, CancellableContinuation.RESULT_OFFSET);
			// A continuation that ended with a cancellation cause is cancelled and dropped, and a
			// new one is built instead.
			if ((obj2 instanceof CompletedExceptionally) && ((CompletedExceptionally) obj2).cause != null) {
				cancellableContinuation.cancel();
			} else {
				// Flags and result are rewritten before returning, so the claimed continuation can
				// be suspended on again.
				unsafe3.putIntVolatile(cancellableContinuation, CancellableContinuation.FLAGS_OFFSET, 536870911);
				unsafe3.putObjectVolatile(cancellableContinuation, CancellableContinuation.RESULT_OFFSET, ResumeMarker.INSTANCE);
				if (cancellableContinuation != null) {
					return cancellableContinuation;
				}
			}
		}
		return new CancellableContinuation(2, continuation2);
	}
}
