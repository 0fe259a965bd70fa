package unnamed;

import android.content.Context;

import androidx.media3.common.SurfaceInfo;

import java.util.concurrent.Executor;

/**
 * Stands in for media3-effect's engine: a graph of one input whose processor the factory makes; it holds its settings and renders nothing itself.
 */
public final class DefaultFrameGraph implements FrameGraph {
    public final Context context;
    public final VideoFrameProcessorFactory processorFactory;
    public final ColorProfile outputColorInfo;
    public final PlaybackController listener;
    public final VersionCompat debugViewProvider;
    public final Executor listenerExecutor;
    public final boolean enableReplayableCache;
    public SurfaceInfo surfaceInfo;

    public DefaultFrameGraph(Context context, VideoFrameProcessorFactory processorFactory, ColorProfile outputColorInfo, PlaybackController listener, VersionCompat debugViewProvider, Executor listenerExecutor, boolean enableReplayableCache) {
        this.context = context;
        this.processorFactory = processorFactory;
        this.outputColorInfo = outputColorInfo;
        this.listener = listener;
        this.debugViewProvider = debugViewProvider;
        this.listenerExecutor = listenerExecutor;
        this.enableReplayableCache = enableReplayableCache;
    }

    @Override
    public void setSurfaceInfo(SurfaceInfo surfaceInfo) {
        this.surfaceInfo = surfaceInfo;
    }

    /** It renders nothing, so there is no output frame to release or drop. */
    @Override
    public void renderOutputFrame(long renderTimeNs) {
    }
}
