package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * The base that LocationListenerRegistration extends: only the members they use.
 * It is the pending result that the service's callback completes.
 */
public abstract class ListenerRegistrationBase extends BasePendingResult<Status> {
    public ListenerRegistrationBase(GoogleApiClient p0, int p1) {
        super(p0);
    }

    public abstract void doExecute(Api.AnyClient p0) throws RemoteException;

    @Override
    protected Status createFailedResult(Status status) {
        return status;
    }
}
