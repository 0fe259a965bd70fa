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
 * Kinds 3 and 4 of MultiTaskCallable: decompiled copies of served libraries' own tasks that read
 * their internals (3 loads a Uri for ExecutorBitmapLoader, the media bitmap loader copy, through
 * its data source factory; 4 starts the app's messaging service as the messaging library does,
 * through its package-private wakeful start). Nothing in the program builds them, so they stay
 * out of the build and keep their numbers.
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
            case 3: {
                ExecutorBitmapLoader loader = (ExecutorBitmapLoader) target;
                Uri url = (Uri) argument;
                DataSource dataSource = loader.dataSourceFactory.createDataSource();
                BitmapFactory.Options options = loader.decodeOptions;
                int maxSize = loader.maxSize;
                boolean copyResult = loader.cacheEnabled;

                try {
                    DataSpec dataSpec = new DataSpec(url, 0L, 1, null, Collections.EMPTY_MAP, 0L, -1L, null, 0);
                    ((DataSource) dataSource).open(dataSpec);
                    // The buffer starts at 1024 bytes and doubles when full. For example, a
                    // 3000-byte source grows it 1024 -> 2048 -> 4096 and is then trimmed to 3000.
                    byte[] readBuffer = new byte[1024];
                    int totalRead = 0;
                    int bytesRead = 0;

                    // Read everything, doubling the buffer whenever it is full.
                    while (bytesRead != -1) {
                        // Growing before each read means every read asks for at least one byte.
                        if (totalRead == readBuffer.length) {
                            readBuffer = Arrays.copyOf(readBuffer, readBuffer.length * 2);
                        }

                        bytesRead = ((DataSource) dataSource).read(readBuffer, totalRead,
                                readBuffer.length - totalRead);
                        if (bytesRead != -1) {
                            totalRead += bytesRead;
                        }
                    }

                    // The trimmed copy holds only the bytes actually read, not the unused tail of
                    // the buffer.
                    byte[] fullContent = Arrays.copyOf(readBuffer, totalRead);
                    Bitmap decoded = BitmapUtil.decode(fullContent, fullContent.length,
                            options, maxSize);
                    return copyResult ? BitmapUtil.makeShared(decoded) : decoded;
                } finally {
                    ((DataSource) dataSource).close();
                }
            }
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
