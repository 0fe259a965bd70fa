/*
 * Turns a zzbvb source into a value delivered later through a ListenableFuture.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbvb;
import com.google.common.util.concurrent.ListenableFuture;

public interface ResponseConverter {
    ListenableFuture convert(zzbvb source);
}
