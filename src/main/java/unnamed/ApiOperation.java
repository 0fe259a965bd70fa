package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * The base that RemoveLocationUpdatesOperation and RemoveUpdatesOperation extend: only the members they use.
 * It is the pending result that their setResult completes.
 */
public abstract class ApiOperation extends BasePendingResult<Status> {
    public ApiOperation(GoogleApiClient p0) {
        super(p0);
    }

    public abstract void doExecute(Api.AnyClient p0) throws RemoteException;

    @Override
    protected Status createFailedResult(Status status) {
        return status;
    }
}
