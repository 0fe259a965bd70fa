/*
 * On a failed Status, passes the request id and the status code to zzN on the media client's q.b.
 * A successful result does nothing. The Result is cast to Status, so any other Result type throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class CastResultCallback implements ResultCallback {
    public final long requestId;
    public final com.google.android.gms.cast.m mediaClient;

    public CastResultCallback(com.google.android.gms.cast.m mVar, long j) {
        this.mediaClient = mVar;
        this.requestId = j;
    }

    @Override
    public final void onResult(Result result) {
        Status status = (Status) result;
        if (status.isSuccess()) {
            return;
        }
        int statusCode = status.getStatusCode();
        this.mediaClient.q.b.zzN(this.requestId, statusCode);
    }
}
