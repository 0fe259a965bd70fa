package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * Every instance sends its decoding work to the single object taken from sharedDecoder.
 */
public final class ExecutorBitmapLoader implements av {

    public static final i86 sharedDecoder = oi0.x(new SharedSupplier(0));
    public final ww6 contextHolder;
    public final vp3 decoder;
    public final BitmapFactory.Options decodeOptions;
    public final int maxSize;
    public final boolean cacheEnabled;

    public ExecutorBitmapLoader(g builder) {
        this.contextHolder = new ww6((Context) builder.d);
        vp3 executor = (vp3) sharedDecoder.get();
        // A null decoder fails construction with NullPointerException.
        executor.getClass();
        this.decoder = executor;
        // Always null for this loader.
        this.decodeOptions = null;
        this.maxSize = builder.b;
        this.cacheEnabled = builder.c;
    }

    @Override
    public final mo2 decodeBitmap(byte[] data) {
        // Task kind 2 decodes bytes and kind 3 loads a Uri.
        MultiTaskCallable taskCallable = new MultiTaskCallable(this, data, 2);
        return this.decoder.d(taskCallable);
    }

    @Override
    public final mo2 loadBitmap(Uri uri) {
        MultiTaskCallable taskCallable = new MultiTaskCallable(this, uri, 3);
        return this.decoder.d(taskCallable);
    }

    @Override
    public final mo2 loadBitmapFromMetadata(if3 metadata) {
        // Embedded bytes win over the Uri. With neither present the result is null, which callers
        // must handle.
        byte[] data = metadata.k;
        if (data == null) {
            Uri uri = metadata.m;
            if (uri == null) {
                return null;
            }
            return loadBitmap(uri);
        }
        return decodeBitmap(data);
    }
}
