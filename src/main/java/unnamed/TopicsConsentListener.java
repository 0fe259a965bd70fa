/*
 * When a Boolean read from the ads configuration is on, reads the string under
 * is_topics_ad_personalization_allowed from an incoming map and stores it as a boolean. A false
 * setting, an empty map or an empty value leaves the stored setting unchanged.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzcly;

import java.util.Map;

public final class TopicsConsentListener implements zzcly {

    public TopicsConsentListener() {
    }

    @Override
    public final void zza(Map map) {
        if (!((Boolean) zzba.zzc().zza(zzbbw.zzjz)).booleanValue() || map.isEmpty()) {
            return;
        }
        String str = (String) map.get("is_topics_ad_personalization_allowed");
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Boolean.parseBoolean yields true only for "true" in any letter case; any other non-empty
        // text stores false.
        zzu.zzo().zzi().zzJ(Boolean.parseBoolean(str));
    }
}
