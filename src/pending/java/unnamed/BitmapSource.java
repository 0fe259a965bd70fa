package unnamed;

import android.net.Uri;

/**
 * The BitmapSource contract that SeekTableResult calls: only those members.
 */
public interface BitmapSource {
    FutureResult decodeBitmap(byte[] p0);

    FutureResult loadBitmap(Uri p0);

    FutureResult loadBitmapFromMetadata(PlaybackParamsDefaults metadata);
}
