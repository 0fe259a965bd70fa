/*
 * Listener that reacts to an event map by comparing its "hashCode" entry with owner.a and, on a
 * match, posts a zzcny built around this listener to owner.c.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbix;
import com.google.android.gms.internal.ads.zzcny;
import com.google.android.gms.internal.ads.zzcoa;

import java.util.Map;

public final class HashCodeListener implements zzbix {
    public final zzcoa owner;

    public HashCodeListener(zzcoa owner) {
        this.owner = owner;
    }

    @Override // com.google.android.gms.internal.ads.zzbix
    public final void zza(Object obj, Map map) {
        if (map == null) {
            return;
        }
        String code = (String) map.get("hashCode");
        // An absent or empty hashCode, or any value that differs from owner.a, is ignored without
        // running anything.
        if (!TextUtils.isEmpty(code) && code.equals(this.owner.a)) {
            this.owner.c.execute(new zzcny(this));
        }
    }
}
