package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * The status callback of a listener registration; it works as RemoveClientCallback does.
 */
public final class RegistrationCallback extends RemoveClientCallback {
    public RegistrationCallback(BasePendingResult<Status> operation) {
        super(operation);
    }
}
