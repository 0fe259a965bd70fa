package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Base of a pending result: a Play services call's result that may fail with a status, or a
 * channel configuration state that may still be resolving.
 */
public abstract class PendingResultBase {
    public PendingResultBase() {
    }

    public PendingResultBase(Api api, GoogleApiClient client) {
        api.getClass();
        client.getClass();
    }

    /** The result to deliver when the call fails with status. */
    public Result createFailedResult(Status status) {
        throw new IllegalStateException("No result type for " + getClass().getSimpleName());
    }

    /** The resolved value; a state still resolving throws. */
    public MutableStateHolder getResult() {
        throw new IllegalStateException("No result for " + getClass().getSimpleName());
    }
}
