/*
 * Wraps a TopicsManagerBase adapter chosen by the device's SDK and extension versions, and returns
 * its work as a ListenableFuture. create picks a TopicsRequestAdapter mode from the AdServices
 * extension version on API 33 and up, or from the S extension version on API 31 and 32. It returns
 * null when no mode fits or the adapter class cannot be loaded. enqueueWork starts the work as a
 * coroutine in a main-dispatcher scope and converts the resulting Deferred into a future.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import androidx.privacysandbox.ads.adservices.internal.AdServicesInfo;

import com.google.common.util.concurrent.ListenableFuture;

import android.content.Context;
import android.os.Build;
import android.os.ext.SdkExtensions;


import kotlinx.coroutines.CoroutineDispatcher;

public final class ProxyFactory {

    public final TopicsManagerBase delegate;

    public ProxyFactory(TopicsManagerBase topicsManager) {
        this.delegate = topicsManager;
    }

    public ListenableFuture enqueueWork(TopicsRequest topicsRequest) {
        topicsRequest.getClass();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The coroutine body is FlowCollectCoroutine2, variant 1, holding this factory and the
        // request.
        return CommonUtils.toListenableFuture(BuildersKt.async(LazyUtils.scopeOf(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlowCollectCoroutine2(this, topicsRequest, null, 1)));
    }

    public static final ProxyFactory create(Context context) {
        context.getClass();
        int i = Build.VERSION.SDK_INT;
        int fallback = 0;
        int version33 = i >= 33 ? adServicesVersion() : 0;
        ProxyFactory factory = null;
        TopicsRequestAdapter adapter;
        // On API 33 and up: extension version ≥11 gives mode 2, ≥5 gives mode 4, and exactly 4
        // gives mode 3. On 31 or 32: S extension version ≥11 gives mode 0 and ≥9 gives mode 1. For
        // example, API 33 with extension 7 gives mode 4.
        if (version33 >= 11) {
            adapter = new TopicsRequestAdapter(context, 2);
        } else if ((i >= 33 ? adServicesVersion() : 0) >= 5) {
            adapter = new TopicsRequestAdapter(context, 4);
        } else if ((i >= 33 ? adServicesVersion() : 0) == 4) {
            adapter = new TopicsRequestAdapter(context, 3);
        } else {
            if ((i != 31 && i != 32 ? 0 : sExtensionVersion()) >= 11) {
                // A NoClassDefFoundError while building the adapter leaves it null, so create
                // returns null instead of throwing.
                try {
                    adapter = new TopicsRequestAdapter(context, 0);
                } catch (NoClassDefFoundError e) {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk == 31 || sdk == 32) {
                        sExtensionVersion();
                    }
                    adapter = null;
                }
            } else if ((i == 31 || i == 32 ? sExtensionVersion() : fallback) >= 9) {
                try {
                    adapter = new TopicsRequestAdapter(context, 1);
                } catch (NoClassDefFoundError e) {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk == 31 || sdk == 32) {
                        sExtensionVersion();
                    }
                    adapter = null;
                }
            } else {
                adapter = null;
            }
        }
        return adapter != null ? new ProxyFactory(adapter) : factory;
    }

    /** The AdServices extension version of API 33 and up. */
    private static int adServicesVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    /** The S extension version of API 31 and 32. */
    private static int sExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }
}
