package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * The release happens only when the garbage collector finalizes this holder, so its timing is
 * never predictable.
 */
public final class PendingResultReleaser {
    public final BasePendingResult pendingResult;

    public PendingResultReleaser(BasePendingResult pendingResult) {
        this.pendingResult = pendingResult;
    }

    // Releases the pending result's held value once this holder is collected.
    @Override
    public final void finalize() throws Throwable {
      BasePendingResult.zal(this.pendingResult.f);
      super.finalize();
    }
}
