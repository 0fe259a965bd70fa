/*
 * Chooses a synchronous or an asynchronous MediaCodec adapter for each codec request. mode and
 * asyncEnabled are public and read on every call, so changes apply to adapters created afterwards.
 * The asynchronous path finds the track type from the request format's MIME type and builds a
 * CodecManager from two HandlerThreadSupplier instances for that type.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.media3.common.util.Util;

import java.io.IOException;

public final class AsyncCodecAdapterFactory implements CodecAdapterFactory {
    public final Context context;
    /**
     * 0 chooses by platform, 1 always selects the asynchronous adapter, and any other value always
     * selects the synchronous one.
     */
    public int mode;
    public boolean asyncEnabled;

    public AsyncCodecAdapterFactory(Context context) {
        this.context = context;
        this.mode = 0;
        this.asyncEnabled = true;
    }

    @Override
    public final CodecAdapter createCodecAdapter(MediaEngineRequest cacheRequest) throws IOException {
        // Mode 1 always uses the asynchronous adapter; mode 0 uses it from API 31, or from API 28 on Amazon TV devices.
        boolean useAsync = this.mode == 1 || (this.mode == 0 && (Build.VERSION.SDK_INT >= 31 || (this.context != null && Build.VERSION.SDK_INT >= 28 && this.context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen"))));
        if (!useAsync) {
            // Synchronous path: the request goes unchanged to CodecHelper(7).
            return new CodecHelper(7).createCodecAdapter(cacheRequest);
        } else {
            // Assumes the request format is an ActionWrapper; any other type throws
            // ClassCastException.
            int typeFromMimeType = MimeTypeUtils.getTrackType(((ActionWrapper) cacheRequest.format).mimeType);
            AppLogger.v("Creating an asynchronous MediaCodec adapter for track type ".concat(Util.getTrackTypeString(typeFromMimeType)));
            HandlerThreadSupplier createCodecAdapter = new HandlerThreadSupplier(typeFromMimeType, 0);
            HandlerThreadSupplier createCodecAdapter2 = new HandlerThreadSupplier(typeFromMimeType, 1);
            CodecManager codecManager = new CodecManager();
            codecManager.factory = createCodecAdapter;
            codecManager.queue = createCodecAdapter2;
            codecManager.startReleaseTask = true;
            codecManager.startReleaseTask = asyncEnabled;
            return codecManager.createCodecAdapter(cacheRequest);
        }
    }
}
