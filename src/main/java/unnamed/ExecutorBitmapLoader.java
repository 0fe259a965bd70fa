/*
 * Implements Media3's BitmapLoader by running every decode or load on one executor that all
 * instances share. The executor comes from a memoized supplier, so the first construction creates
 * it and later ones reuse it. Each request is wrapped in a MultiTaskCallable that holds this
 * loader together with either raw bytes (mode 2) or a URI (mode 3), and is submitted to that
 * executor. The loader's data source factory, options, size limit and cache flag are public fields
 * the callable can reach through that reference.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class ExecutorBitmapLoader implements BitmapLoader {

    /**
     * Guava's memoize runs SharedSupplier(0) at most once, and every loader shares the executor it
     * returns.
     */
    public static final Supplier sharedDecoder = Suppliers.memoize(new SharedSupplier(0));
    public final DataSource.Factory dataSourceFactory;
    public final ListeningExecutorService decoder;
    public final BitmapFactory.Options decodeOptions;
    public final int maxSize;
    public final boolean cacheEnabled;

    public ExecutorBitmapLoader(Context context, int maxSize, boolean cacheEnabled) {
        this.dataSourceFactory = new DefaultDataSource.Factory(context);
        ListeningExecutorService executor = (ListeningExecutorService) sharedDecoder.get();
        executor.getClass();
        this.decoder = executor;
        // decodeOptions is always null for loaders built by this constructor.
        this.decodeOptions = null;
        this.maxSize = maxSize;
        this.cacheEnabled = cacheEnabled;
    }

    /** What BitmapFactory decodes, as the served media library's bitmap loaders tell it. */
    @Override
    public final boolean supportsMimeType(String mimeType) {
        return Util.isBitmapFactorySupportedMimeType(mimeType);
    }

    @Override
    public final ListenableFuture<Bitmap> decodeBitmap(byte[] data) {
        MultiTaskCallable taskCallable = new MultiTaskCallable(this, data, 2);
        return this.decoder.submit(taskCallable);
    }

    @Override
    public final ListenableFuture<Bitmap> loadBitmap(Uri uri) {
        MultiTaskCallable taskCallable = new MultiTaskCallable(this, uri, 3);
        return this.decoder.submit(taskCallable);
    }

    @Override
    public final ListenableFuture<Bitmap> loadBitmapFromMetadata(MediaMetadata metadata) {
        // Embedded artwork bytes take precedence over the artwork URI. When both are absent, the
        // method returns null instead of a future, so callers must check for it.
        byte[] data = metadata.artworkData;
        if (data == null) {
            Uri uri = metadata.artworkUri;
            if (uri == null) {
                return null;
            }
            return loadBitmap(uri);
        }
        return decodeBitmap(data);
    }
}
