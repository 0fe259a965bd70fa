/*
 * Base for Google Play services API calls made through a GoogleApiClient, where a failed call's
 * result is the failing Status itself.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public abstract class FailedStatusPendingResult extends BaseImplementation.ApiMethodImpl {
    public FailedStatusPendingResult(Api api, GoogleApiClient googleApiClient) {
        super(api, googleApiClient);
    }

    @Override
    public final Result createFailedResult(Status status) {
        // Status implements Result, so the failure status is handed back unchanged as the result.
        return status;
    }
}
