package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import androidx.media3.datasource.BitmapUtil;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * Kind 4 of MultiTaskCallable: a decompiled copy of a served library's own task that reads its
 * internals (it starts the app's messaging service as the messaging library does, through its
 * package-private wakeful start). Nothing in the program builds it, so it stays out of the build
 * and keeps its number.
 */
public final class MultiTaskCallableLibraryCopies implements Callable {
    public final int tag;
    public final Object target;
    public final Object argument;

    public MultiTaskCallableLibraryCopies(Object target, Object argument, int tag) {
        this.tag = tag;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() throws Exception {
        switch (tag) {
            case 4:
                return startMessagingService();
            default:
                throw new IllegalArgumentException("MultiTaskCallableLibraryCopies: kind " + tag);
        }
    }

    private final Object startMessagingService() {
        Context context = (Context) target;
        Intent intent = (Intent) argument;
        AdLoaderCallback instance = AdLoaderCallback.getInstance();
        ((ArrayDeque) instance.pendingIntents).offer(intent);
        Intent intent2 = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Limiting to this package keeps the lookup to the app's own service.
        intent2.setPackage(context.getPackageName());

        String className;
        // Resolution and caching happen under the instance lock. A failed lookup leaves the cache
        // null, so the next call tries again.
        synchronized (instance) {
            className = (String) instance.serviceClassName;
            if (className == null) {
                // Resolve the app's own messaging service once and cache its class name.
                ResolveInfo resolveInfo = context.getPackageManager().resolveService(intent2, 0);
                if (resolveInfo != null) {
                    ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                    if (serviceInfo != null && context.getPackageName().equals(serviceInfo.packageName) && serviceInfo.name != null) {
                        // A relative name is expanded with the package. Package "a.b" with ".Svc"
                        // gives "a.b.Svc".
                        if (serviceInfo.name.startsWith(".")) {
                            instance.serviceClassName = context.getPackageName() + serviceInfo.name;
                        } else {
                            instance.serviceClassName = serviceInfo.name;
                        }
                        className = (String) instance.serviceClassName;
                    }
                }
            }
        }

        if (className != null) {
            intent2.setClassName(context.getPackageName(), className);
        }

        // Results are -1 when the service started, 404 when no service matched, 401 on
        // SecurityException and 402 on IllegalStateException.
        int result = 401;
        try {
            result = (instance.useWakefulStart(context) ? AlgorithmFinder.startWakefulServiceIntent(context, intent2) : context.startService(intent2)) == null ? 404 : -1;
        } catch (SecurityException e) {
            // result stays 401
        } catch (IllegalStateException e) {
            e.toString();
            result = 402;
        }
        return result;
    }
}
