package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The two outcomes of a posted station start: success gets the queue index, failure the reason.
 */
public final class PairedAction {
    public final Function1 onSuccess;
    public final Function1 onFailure;
    public final int kind;

    public PairedAction(Function1 onSuccess, Function1 onFailure, int kind) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.kind = kind;
    }
}
