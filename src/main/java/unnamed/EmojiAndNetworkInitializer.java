/*
 * Gathers several small callbacks around one stored Context. They are a static key builder, an
 * event handler that starts background work on a short-lived single-thread pool, a supplier of the
 * system ConnectivityManager, and success and failure callbacks. Those callbacks call zzbbg.zze
 * with the context when flags read from zzbdk allow. The members share no state beyond the
 * context, so they can be called in any order.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.gms.ads.internal.util.zzba;
import com.google.android.gms.internal.ads.zzbbg;
import com.google.android.gms.internal.ads.zzbdk;
import com.google.android.gms.internal.ads.zzdyq;
import com.google.android.gms.internal.ads.zzgcf;

import java.util.Locale;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiAndNetworkInitializer implements EventListener, ValueSupplier, zzgcf
{
    public final Context appContext;
    
    public EmojiAndNetworkInitializer(final Context context) {
        this.appContext = context.getApplicationContext();
    }
    
    /**
     * Builds "source_", then the category name as converted by AppUtils2.toLowerCaseLocale with
     * the US locale, then "_", then str; a null str is appended as the text "null" by
     * StringBuilder.
     */
    public static String buildSourceKey(final CategoryKind categoryKind, final String str) {
        final Locale us = Locale.US;
        final String s = "source_";
        final String lowerCaseLocale = AppUtils2.toLowerCaseLocale(us, categoryKind.name(), us);
        final String s2 = "_";
        final StringBuilder sb = new StringBuilder();
        sb.append(s);
        sb.append(lowerCaseLocale);
        sb.append(s2);
        sb.append(str);
        return sb.toString();
    }
    
    @Override
    public void onEvent(final AudioUtil audioUtil) {
        // With core size 0 and an unbounded queue, the first task still starts a worker and later
        // tasks queue behind it. That thread exits after 15 idle seconds, and a new pool is built
        // for every event.
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), new NamedThreadFactory("EmojiCompatInitializer", 0));
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The task receives the pool itself as well as the event.
        threadPoolExecutor.execute(new TaskRunnable4(this, audioUtil, threadPoolExecutor, 12));
    }
    
    @Override
    public Object getValue() {
        // Looked up on each call; "connectivity" is the platform's connectivity service name.
        return (ConnectivityManager)this.appContext.getSystemService("connectivity");
    }
    
    @Override
    public void zza(final Throwable t) {
        // Only zzba failures trigger the call, and only while the zzh flag is on.
        if ((Boolean) zzbdk.zzh.zze() && t instanceof zzba) {
            zzbbg.zze(this.appContext);
        }
    }
    
    @Override
    public void zzb(final Object o) {
        final zzdyq result = (zzdyq)o;
        // The cast is the only use of the result; only the zzj flag decides whether zzbbg.zze
        // runs.
        if ((Boolean) zzbdk.zzj.zze()) {
            zzbbg.zze(this.appContext);
        }
    }

    // Keeps the given context as it is instead of its application context.
    public EmojiAndNetworkInitializer(final Context context, final boolean direct) {
        this.appContext = context;
    }
}
