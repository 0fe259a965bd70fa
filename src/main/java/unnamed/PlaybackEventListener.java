/*
 * Receives playback events: format changes, written frames, metadata bundles, and prepare, pause,
 * resume and stop.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzha;

public interface PlaybackEventListener {
    void onFormatChanged(int index, zzha format, long timeMs);

    void onFrameWritten(int index, int value, long timeMs, int extra);

    void onMetadataUpdated(Bundle bundle);

    void onPaused();

    void onPrepared();

    void onResumed();

    void onStopped();
}
