/*
 * Holds one zzaf and one zzrh together in two final public fields, assigned straight from the
 * constructor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaf;
import com.google.android.gms.internal.ads.zzrh;

public final class RequestResponsePair {
    public final zzaf requestInfo;
    public final zzrh responseInfo;

    public RequestResponsePair(zzaf requestInfo, zzrh responseInfo) {
        this.requestInfo = requestInfo;
        this.responseInfo = responseInfo;
    }
}
