package unnamed;

import android.media.MediaCodec;

/**
 * Told when a codec has been attached to its adapter and when it has been released.
 */
public interface CodecLifecycleListener {
    void onCodecAttached(MediaCodec codec);

    void onCodecReleased(MediaCodec codec);
}
