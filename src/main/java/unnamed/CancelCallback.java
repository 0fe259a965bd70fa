/*
 * Runs one cancellation action chosen by kind when onCancel fires: kind 0 cancels a
 * ScheduledFuture without interrupting it, kind 1 calls a user function with the cause, and any
 * other kind disposes a DisposableHandle. toString labels the same three variants.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import java.util.concurrent.ScheduledFuture;

public final class CancelCallback implements CancelListener {
    public final int kind;
    /**
     * Must match kind, since both methods cast it without a check and a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public CancelCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(Throwable cause) {
        switch (this.kind) {
            case 0:
                ((ScheduledFuture) this.target).cancel(false);
                return;
            case 1:
                ((Function1) this.target).invoke(cause);
                return;
            default:
                ((DisposableHandle) this.target).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "CancelFutureOnCancel[" + (ScheduledFuture) this.target + "]";
            case 1:
                return "CancelHandler.UserSupplied[" + ((Function1) this.target).getClass().getSimpleName() + "@"
                        + DebugStrings.hexAddress(this) + "]";
            default:
                return "DisposeOnCancel[" + (DisposableHandle) this.target + "]";
        }
    }
}
