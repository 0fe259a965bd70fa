/*
 * Bridges the location service's status callback to a pending result: the status carried in the
 * callback's result completes operation.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzah;

/**
 * The location service's status callback: the status it reports completes the pending operation.
 */
public class RemoveClientCallback extends zzah {
    public final BasePendingResult<Status> operation;

    public RemoveClientCallback(BasePendingResult<Status> operation) {
        this.operation = operation;
    }

    @Override
    public final void zzb(zzaa result) {
        // Sets the reported status as the pending result's outcome.
        this.operation.setResult(result.getStatus());
    }

    /**
     * This callback does nothing.
     */
    @Override
    public final void zzc() {
    }
}
