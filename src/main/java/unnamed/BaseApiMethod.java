/*
 * Extends Play services' ApiMethodImpl and passes the API and client straight to its constructor,
 * adding nothing else.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;

public abstract class BaseApiMethod extends BaseImplementation.ApiMethodImpl {
    public BaseApiMethod(Api api, GoogleApiClient googleApiClient) {
        super(api, googleApiClient);
    }
}
