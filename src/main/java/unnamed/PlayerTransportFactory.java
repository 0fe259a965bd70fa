/*
 * Implements FrameGraphFactory by building a DefaultFrameGraph from the held
 * VideoFrameProcessorFactory and the caller's arguments. The listener is passed on as the graph's
 * player id, and maxPendingRenderedOutputTimeUs is not forwarded.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class PlayerTransportFactory implements FrameGraphFactory {
    public final VideoFrameProcessorFactory sourceFactory;

    public PlayerTransportFactory(VideoFrameProcessorFactory sourceFactory) {
        this.sourceFactory = sourceFactory;
    }

    @Override
    public final FrameGraph create(Context context, ColorProfile inputColorInfo, VersionCompat debugViewProvider, PlaybackController listener, Executor listenerExecutor, long maxPendingRenderedOutputTimeUs, boolean enableReplayableCache) {
        PlaybackController playerId = listener;
        // The argument order differs from create's own: the player id goes before
        // debugViewProvider, and the executor follows it.
        return new DefaultFrameGraph(context, this.sourceFactory, inputColorInfo, playerId, debugViewProvider, listenerExecutor, enableReplayableCache);
    }
}
