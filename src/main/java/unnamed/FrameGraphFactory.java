package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Stands in for media3-effect's engine: makes a FrameGraph.
 */
public interface FrameGraphFactory {
    FrameGraph create(Context context, ColorProfile outputColorInfo, VersionCompat debugViewProvider, PlaybackController listener, Executor listenerExecutor, long maxPendingRenderedOutputTimeUs, boolean enableReplayableCache);
}
