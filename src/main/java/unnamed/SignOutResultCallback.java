/*
 * Handles a Status result: it calls zac on the Storage for the client context, restarts the client
 * implementation after a successful status if it is connected, passes the status to the pending
 * result, and then disconnects the GoogleApiClient when asked.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.api.internal.zaaz;

public final class SignOutResultCallback implements ResultCallback {

    public final GoogleApiClient client;

    public final boolean disconnectOnResult;

    public final StatusPendingResult pendingResult;

    public final zaaz clientImpl;

    public SignOutResultCallback(zaaz clientImpl, StatusPendingResult pendingResult, boolean disconnectOnResult, GoogleApiClient client) {
        this.pendingResult = pendingResult;
        this.disconnectOnResult = disconnectOnResult;
        this.client = client;
        this.clientImpl = clientImpl;
    }

    @Override
    public final void onResult(Result result) {
        Status status = (Status) result;
        // zac runs whatever the outcome, before the success check.
        Storage.getInstance(this.clientImpl.getContext()).zac();
        if (status.isSuccess()) {
            zaaz impl = this.clientImpl;
            // Only a client that is already connected is cycled through disconnect and connect; a
            // failed status leaves it as it is.
            if (impl.isConnected()) {
                impl.disconnect();
                impl.connect();
            }
        }

        // The status is delivered after any restart has begun and before the optional disconnect.
        this.pendingResult.setResult(status);
        if (this.disconnectOnResult) {
            this.client.disconnect();
        }
    }
}
