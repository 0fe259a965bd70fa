package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The BitmapSource contract that SeekTableResult calls: only those members. Each load gives a future of the bitmap.
 */
public interface BitmapSource {
    ListenableFuture decodeBitmap(byte[] p0);

    ListenableFuture loadBitmap(Uri p0);

    ListenableFuture loadBitmapFromMetadata(PlaybackParamsDefaults metadata);
}
