/*
 * Wraps a measurement implementation chosen by platform level and exposes its calls as
 * ListenableFutures. create decides whether an implementation applies and returns null when none
 * does. registerSource, registerTrigger and getMeasurementApiStatus each start a coroutine on the
 * default dispatcher and convert it to a future through CommonUtils.toListenableFuture.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.InputEvent;

import androidx.privacysandbox.ads.adservices.internal.AdServicesInfo;
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;

import com.google.common.util.concurrent.ListenableFuture;

public final class ProviderFactory {
    public final PlayerUtils impl;

    public ProviderFactory(PlayerUtils playerUtils) {
        this.impl = playerUtils;
    }

    /**
     * Callers must handle a null result, which means neither measurement path is usable on this
     * device.
     */
    public static final ProviderFactory create(Context context) {
        MeasurementImpl measurementImpl;
        int i = Build.VERSION.SDK_INT;
        AdServicesInfo extensionInfo = AdServicesInfo.INSTANCE;
        if (i >= 33) {
            extensionInfo.version();
        }
        // The extension version is read only on API 33 and above; lower levels count as 0. For
        // example, API 34 with extension version 5 takes MeasurementImpl(context, 1).
        int i2 = i >= 33 ? extensionInfo.version() : 0;
        if (i2 >= 5) {
            measurementImpl = new MeasurementImpl(context, 1);
        } else {
            LegacyExtensionVersionInfo legacyInfo = LegacyExtensionVersionInfo.INSTANCE;
            // The fallback applies only to API 31 and 32 with a legacy version of at least 9. For
            // example, API 34 with extension version 4 gets 0 here, so create returns null.
            if ((i == 31 || i == 32 ? legacyInfo.getVersion() : 0) >= 9) {
                try {
                    measurementImpl = new MeasurementImpl(context, 0);
                } catch (NoClassDefFoundError e) {
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S || Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2) {
                        legacyInfo.getVersion();
                    }
                    measurementImpl = null;
                }
            } else {
                measurementImpl = null;
            }
        }
        if (measurementImpl != null) {
            return new ProviderFactory(measurementImpl);
        }
        return null;
    }

    public ListenableFuture deleteRegistrations(DeletionRequest deletionRequest) {
        throw null;
    }

    public ListenableFuture getMeasurementApiStatus() {
        // Each call starts new asynchronous work and returns it as an ListenableFuture.
        return CommonUtils.toListenableFuture(BuildersKt.async(LazyUtils.scopeOf(DefaultDispatcherConstants.DEFAULT_DISPATCHER), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineTask(this, 8)));
    }

    public ListenableFuture registerWebSource(WebSourceRegistrationRequest registrationRequest) {
        throw null;
    }

    public ListenableFuture registerSource(Uri attributionSource, InputEvent inputEvent) {
        // The attribution source and input event are captured in the RegisterSourceTask. The
        // coroutine starts as soon as it is scheduled, not when the future is read.
        return CommonUtils.toListenableFuture(BuildersKt.async(LazyUtils.scopeOf(DefaultDispatcherConstants.DEFAULT_DISPATCHER), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterSourceTask(this, attributionSource, inputEvent, null)));
    }

    public ListenableFuture registerTrigger(Uri trigger) {
        return CommonUtils.toListenableFuture(BuildersKt.async(LazyUtils.scopeOf(DefaultDispatcherConstants.DEFAULT_DISPATCHER), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlowOperator2(this, trigger, null, 9)));
    }

    public ListenableFuture registerWebTrigger(WebTriggerRegistrationRequest webTriggerParams) {
        throw null;
    }

    public ListenableFuture registerWebSourceRequest(WebSourceRequestInput request) {
        throw null;
    }
}
