/*
 * Passes the URL update results received by zzbtb on to one callback. Kind 0 expects an
 * UpdateImpressionUrlsCallback, and any other kind expects an UpdateClickUrlCallback; if the
 * callback is the wrong type, the cast throws ClassCastException.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.ads.query.UpdateClickUrlCallback;
import com.google.android.gms.ads.query.UpdateImpressionUrlsCallback;
import com.google.android.gms.internal.ads.zzbtb;

import java.util.List;

// Forwards ad URL update results to the callback; kind selects its type.
public final class UrlCallbackAdapter extends zzbtb {

    public final int kind;
    public final Object callback;

    public UrlCallbackAdapter(final int kind, final Object callback) {
        super();
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void zze(final String s) {
        switch (kind) {
            case 0:
                ((UpdateImpressionUrlsCallback) this.callback).onFailure(s);
                return;
            default:
                ((UpdateClickUrlCallback) this.callback).onFailure(s);
                return;
        }
    }

    @Override
    public final void zzf(final List list) {
        switch (kind) {
            case 0:
                ((UpdateImpressionUrlsCallback) this.callback).onSuccess(list);
                return;
            default:
                // Click callbacks get only the first element as a Uri. An empty list throws
                // IndexOutOfBoundsException, and any further elements are ignored.
                final Uri uri = (Uri) list.get(0);
                final UpdateClickUrlCallback updateClickUrlCallback = (UpdateClickUrlCallback) this.callback;
                updateClickUrlCallback.onSuccess(uri);
                return;
        }
    }
}
