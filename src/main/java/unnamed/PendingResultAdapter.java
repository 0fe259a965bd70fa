/*
 * Pending result that always holds one fixed Result. The constructor chosen sets the mode: 1 when
 * bound to a GoogleApiClient, 0 when bound to the main Looper.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultAdapter extends BasePendingResult {
    public final int mode;
    public final Result result;

    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    public final Result createFailedResult(Status status) {
        int i = this.mode;
        Result result = this.result;
        // Mode 0 returns the stored result only for a failure status whose code equals the stored
        // result's code, and otherwise calls Assertions.throwUnsupported; mode 1 returns the
        // stored result for any status.
        switch (i) {
            case 0:
                if (status.getStatusCode() != result.getStatus().getStatusCode()) {
                    Assertions.throwUnsupported("Creating failed results is not supported");
                    return null;
                }
                return result;
            default:
                return result;
        }
    }

    public PendingResultAdapter(Result result, GoogleApiClient googleApiClient) {
        super(googleApiClient);
        this.mode = 1;
        this.result = result;
    }

    public PendingResultAdapter(Result result) {
        super(Looper.getMainLooper());
        this.mode = 0;
        this.result = result;
    }
}
