/*
 * Immutable flag plus optional cause. The shared static instances are null when
 * BaseFuture.generateCancellationCauses is set; otherwise they hold false and true with no cause.
 */
package unnamed;

public final class Outcome {
    public static Outcome disabledState;
    public static Outcome enabledState;
    public final boolean flag;
    public final Throwable cause;

    static {
        if (BaseFuture.generateCancellationCauses) {
            disabledState = null;
            enabledState = null;
        } else {
            disabledState = new Outcome(false, null);
            enabledState = new Outcome(true, null);
        }
    }

    public Outcome(boolean z, Throwable th) {
        this.flag = z;
        this.cause = th;
    }
}
