/*
 * Runs as a Callable that creates the shared CastContext from the captured context, options,
 * OptionsProvider session providers, logger and settings, then returns the stored instance.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.internal.zzn;
import com.google.android.gms.internal.cast.zzbx;

import java.util.concurrent.Callable;

public final class CastContextInitializer implements Callable {
    public final Context context;
    public final CastOptions castOptions;
    public final OptionsProvider optionsProvider;
    public final zzbx analyticsLogger;
    public final zzn sessionSettings;

    public CastContextInitializer(Context context, CastOptions castOptions, OptionsProvider optionsProvider, zzbx analyticsLogger, zzn sessionSettings) {
        this.context = context;
        this.castOptions = castOptions;
        this.optionsProvider = optionsProvider;
        this.analyticsLogger = analyticsLogger;
        this.sessionSettings = sessionSettings;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        CastOptions castOptions = this.castOptions;
        OptionsProvider optionsProvider = this.optionsProvider;
        zzbx analyticsLogger = this.analyticsLogger;
        zzn sessionSettings = this.sessionSettings;
        // The check and the creation both happen under a lock on CastContext.p, so two calls
        // through here cannot both construct a context. Once the static field is set, later calls
        // skip construction and do not call getAdditionalSessionProviders again.
        synchronized (CastContext.p) {
            if (CastContext.q == null) {
                CastContext.q = new CastContext(context, castOptions, optionsProvider.getAdditionalSessionProviders(context), analyticsLogger, sessionSettings);
            }
        }
        return CastContext.q;
    }
}
