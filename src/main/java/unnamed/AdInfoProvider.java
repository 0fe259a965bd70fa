package unnamed;

import com.google.android.gms.internal.ads.zzcc;

/**
 * The AdInfoProvider contract that AdInfoWrapper and MediaSourceHolder call: only those members.
 */
public interface AdInfoProvider {
    Object getAdData();

    zzcc getAdSignals();
}
