/*
 * Runnable that runs one of several actions on a zzlj instance, chosen by kind. Kind 0 and any
 * unlisted kind call zzw, and kind 2 calls zzS. Kind 1 logs an event built from a stored URI
 * string. It works only through the measurement object reached via service.p, and it reads and
 * then resets the stored values v and w.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzx;

public final class ReferrerTask implements Runnable {
    public final int kind;
    public final zzlj service;

    public ReferrerTask(zzlj service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.service.zzw();
                return;
            }
            case 1: {
                zzx referrerCache = this.service.p;
                zzic measurement = referrerCache.a;
                // zzaW().zzg() runs before the c() check. When c() is false, kind 1 returns at
                // once and leaves v and w unchanged.
                measurement.zzaW().zzg();
                if (!referrerCache.c()) return;
                // When b() is true, v is cleared first and a fixed bundle is then logged with
                // origin auto.
                if (referrerCache.b()) {
                    measurement.zzd().v.zzb(null);
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "(not set)");
                    bundle.putString("medium", "(not set)");
                    bundle.putString("", "intent");
                    bundle.putLong("", 1L);
                    measurement.zzj().b("auto", "", bundle);
                } else {
                    String referrer = measurement.zzd().v.zza();
                    // An empty or null stored string is only reported here, but v is still cleared
                    // below.
                    if (TextUtils.isEmpty(referrer)) {
                        measurement.zzaV().zzc().zza("Cache still valid but referrer not found");
                    } else {
                        // Integer division floors to whole hours. For example, a w of 9,000,000
                        // gives 2, and the value put below is (2 - 1) * 3,600,000 = 3,600,000.
                        long hours = measurement.zzd().w.zza() / 3600000L;
                        Uri uri = Uri.parse(referrer);
                        Bundle bundle = new Bundle();
                        Pair<String, Bundle> pair = new Pair<>(uri.getPath(), bundle);
                        // Each query parameter becomes a string entry. For a repeated name,
                        // getQueryParameter keeps only the first value.
                        for (String name : uri.getQueryParameterNames()) {
                            bundle.putString(name, uri.getQueryParameter(name));
                        }
                        pair.second.putLong("", (hours + -1L) * 3600000L);
                        // A URI with no path is logged with origin app. Otherwise its path is the
                        // origin.
                        String origin = pair.first == null ? "app" : pair.first;
                        measurement.zzj().b(origin, "", pair.second);
                    }
                    measurement.zzd().v.zzb(null);
                }
                // Both inner branches reach this reset of w to 0; only the early return above
                // skips it.
                measurement.zzd().w.zzb(0L);
                return;
            }
            case 2: {
                this.service.zzS();
                return;
            }
            default: {
                this.service.zzw();
            }
        }
    }
}
