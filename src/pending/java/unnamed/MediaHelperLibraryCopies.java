package unnamed;

import androidx.core.widget.NestedScrollView;

/**
 * MediaHelper's NestedScrollView role (the FloatValueSource members): a decompiled copy of androidx.core's
 * NestedScrollView fling target, which reads the view's package-private scroll factor and its private scroller
 * (NestedScrollView.r). Nothing in the program builds a MediaHelper over a NestedScrollView (the served androidx.core
 * runs its own), so it stays out of the build, unchanged.
 * Also its get(): Dagger factory copies of Firebase's own components (type 28 the datatransport runtime's
 * package-private SchemaManager over "com.google.android.datatransport.events", the default a sessions repository
 * adapter); nothing in the program builds a MediaHelper over a context or repository provider, Firebase wires its
 * own.
 * Also its VideoPlayerImpl role (onFrameRendered, onFrameDropped, onError, onVideoSizeChanged, onTick): media3's
 * MediaCodecVideoRenderer sink-listener copy reading the renderer's private state, and applyCallback: the paging
 * HintHandler copy (prepend/append hint slots). Nothing in the program builds a MediaHelper over either.
 */
public final class MediaHelperLibraryCopies implements FloatValueSource {
    public final int type;
    public final Object delegate;

    public MediaHelperLibraryCopies(int type, Object delegate) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public final float getValue() {
        return -((NestedScrollView) this.delegate).getVerticalScrollFactorCompat();
    }

    @Override
    public final void reset() {
        ((NestedScrollView) this.delegate).r.abortAnimation();
    }

    /**
     * A zero velocity is rejected without touching the scroller. Otherwise a running animation is
     * stopped before the fling. The cast truncates, so 0.7 is accepted but flings with 0.
     */
    @Override
    public final boolean isAccepted(float value) {
        if (value == 0.0f) {
            return false;
        }
        reset();
        ((NestedScrollView) this.delegate).fling((int) value);
        return true;
    }

    /**
     * Type 28 builds a TransportFactory; every other type treats delegate as a RepositoryProvider.
     * A new object is returned on each call.
     */
    @Override
    public final Object get() {
        final int i = this.type;
        Object obj = this.delegate;
        switch (i) {
            case 28: {
                Context context = (Context) ((ContextProvider) obj).get();
                int version = Integer.valueOf(TransportFactory.DEFAULT_VERSION);
                return new TransportFactory(context, "com.google.android.datatransport.events", version);
            }
            default: {
                SharedSessionRepository stationRepository2 = (SharedSessionRepository) ((RepositoryProvider) obj).get();
                return new RepositoryAdapter(stationRepository2);
            }
        }
    }

    /**
     * Reports the first frame only while an output surface exists. The time is taken now, before
     * posting. The flag is set even when no handler is present.
     */
    @Override
    public final void onFrameRendered() {
        VideoPlayerImpl videoPlayerImpl = (VideoPlayerImpl) this.delegate;
        Surface surface = videoPlayerImpl.outputSurface;
        if (surface != null) {
            GlContextHolder glContextHolder = videoPlayerImpl.eventDispatcher;
            Handler handler = (Handler) glContextHolder.handler;
            if (handler != null) {
                handler.post(new ScheduledTask2(5, SystemClock.elapsedRealtime(), glContextHolder, surface));
            }
            videoPlayerImpl.firstFrameRendered = true;
        }
    }

    /**
     * Dropped frames are only counted while a surface is attached.
     */
    @Override
    public final void onFrameDropped() {
        VideoPlayerImpl videoPlayerImpl = (VideoPlayerImpl) this.delegate;
        if (videoPlayerImpl.outputSurface != null) {
            videoPlayerImpl.updateDroppedFrameCounters(0, 1);
        }
    }

    /**
     * The sink error is stored on the player as pendingError rather than thrown from this
     * callback.
     */
    @Override
    public final void onError(VideoSink.VideoSinkException error) {
        VideoPlayerImpl videoPlayerImpl = (VideoPlayerImpl) this.delegate;
        videoPlayerImpl.pendingError = videoPlayerImpl.createRendererException(error, error.format, false, 7001);
    }

    @Override
    public final void onVideoSizeChanged(FrameSize videoSize) {
    }

    /**
     * The ticker may be null, in which case the tick is skipped.
     */
    @Override
    public final void onTick() {
        PlayerTicker playerTicker = ((VideoPlayerImpl) this.delegate).ticker;
        if (playerTicker != null) {
            playerTicker.tick();
        }
    }

    /**
     * All slot updates happen under the callback's lock, and the finally block releases it even if
     * matching throws. The callback is kept as pendingSource only when it is a MediaSourceItem.
     */
    @Override
    public final void applyCallback(PageCallback pageCallback) {
        CrashReporter crashReporter = ((StationHolder) this.delegate).reporter;
        crashReporter.getClass();
        Object obj = crashReporter.delegate;
        MediaSourceItem mediaSourceItem = pageCallback instanceof MediaSourceItem ? (MediaSourceItem) pageCallback : null;
        AdLoaderCallback adLoaderCallback = (AdLoaderCallback) obj;
        ReentrantLock lock = (ReentrantLock) adLoaderCallback.lock;
        lock.lock();
        try {
            if (mediaSourceItem != null) {
                adLoaderCallback.pendingSource = mediaSourceItem;
            }
            MultiRoleDelegate multiRoleDelegate = (MultiRoleDelegate) adLoaderCallback.prependSlot;
            MultiRoleDelegate multiRoleDelegate2 = (MultiRoleDelegate) adLoaderCallback.appendSlot;
            // getClass() throws NullPointerException on a null slot before the lock's work goes
            // further.
            multiRoleDelegate.getClass();
            multiRoleDelegate2.getClass();
            if (AppLogger.matchesDirection(pageCallback, (PageCallback) multiRoleDelegate.currentCallback, PagingDirection.PREPEND)) {
                multiRoleDelegate.setCallback(pageCallback);
            }
            if (AppLogger.matchesDirection(pageCallback, (PageCallback) multiRoleDelegate2.currentCallback, PagingDirection.APPEND)) {
                multiRoleDelegate2.setCallback(pageCallback);
            }
        } finally {
            lock.unlock();
        }
    }
}
