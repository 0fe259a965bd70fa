package unnamed;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ApiException;

/**
 * Members of MultiRoleAdapter that no code of the program builds (nothing builds a MultiRoleAdapter),
 * moved here unchanged; this class stays out of the build. Kind 11 of onFailure copies Cast's
 * RemoteMediaClient failure handling over its private request tracker (c); that kind now falls to
 * onFailure's default. Also the first-commit line of clear, which now throws (SeekRunnable is not
 * in the first commit).
 */
public final class MultiRoleAdapterLibraryCopies {
    public int kind;
    public Object delegate;
    public long bits;

    public void onFailure(Exception exc) {
        switch (this.kind) {
            case 11:
                // Failures that are not an ApiException, including null, report status 13.
                ApiException e = exc instanceof ApiException ? (ApiException) exc : null;
                ((RemoteMediaClient) ((ThemedAttributes) this.delegate).remoteClient).c.zzN(this.bits, e != null ? e.getStatusCode() : 13);
                return;
        }
    }

    public void clear(long j, boolean z) {
        this.bits = j;
        ((ExecutorHolder) this.delegate).executor.execute(new SeekRunnable(this, j, z, 1));
    }
}
