/*
 * Adapts a zzbjm callback so that each result is handed to resultCallback and
 * completionListener.zzb() runs in a finally block. zza wraps the string in a zzbnd and passes it
 * to zzd. zzb passes converter.a.zza(rawJsonData) to zzc and sends a JSONException to zzd instead.
 * IllegalStateException from the handoff is swallowed in both methods.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbjm;
import com.google.android.gms.internal.ads.zzbmu;
import com.google.android.gms.internal.ads.zzbnd;
import com.google.android.gms.internal.ads.zzbns;
import com.google.android.gms.internal.ads.zzbzt;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCallbackAdapter implements zzbjm {
    public final zzbns converter;
    public final zzbmu completionListener;
    public final zzbzt resultCallback;

    public JsonCallbackAdapter(zzbns converter, zzbmu completionListener, zzbzt resultCallback) {
        this.converter = converter;
        this.completionListener = completionListener;
        this.resultCallback = resultCallback;
    }

    @Override
    public void zza(String jsonString) {
        zzbzt notificationListener = this.resultCallback;
        zzbmu completionListener2 = this.completionListener;
        try {
            // Null and non-null strings both reach zzd; they differ only in which zzbnd
            // constructor is used.
            if (jsonString == null) {
                notificationListener.zzd(new zzbnd());
            } else {
                notificationListener.zzd(new zzbnd(jsonString));
            }
        } catch (IllegalStateException unused) {
            // The result may already be set; ignore.
        } finally {
            // Because it is in finally, completionListener.zzb() still runs when the handoff
            // throws, whether the exception is swallowed or propagates.
            completionListener2.zzb();
        }
    }

    @Override
    public void zzb(JSONObject rawJsonData) {
        zzbzt notificationListener2 = this.resultCallback;
        zzbmu completionListener2 = this.completionListener;
        try {
            notificationListener2.zzc(converter.a.zza(rawJsonData));
        } catch (IllegalStateException unused) {
            // The result may already be set; ignore.
        } catch (JSONException e) {
            // A JSONException is passed to zzd in place of any zzc result, so resultCallback
            // receives only one of the two calls.
            notificationListener2.zzd(e);
        } finally {
            completionListener2.zzb();
        }
    }
}
