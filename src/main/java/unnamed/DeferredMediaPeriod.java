/*
 * Stands in for a playback period that can only be created once a source item is set. createPeriod
 * builds the real period from source, and almost every other call is forwarded to it. prepare and
 * createPeriod may arrive in either order, because each prepares the inner period only once the
 * other has supplied its part. Callbacks from the inner period are relayed with this wrapper as
 * the period, so callers only ever see the wrapper. Most forwarding methods assume the inner
 * period already exists.
 */
package unnamed;

public final class DeferredMediaPeriod implements PlaybackPeriod, PlaybackPeriodCallback
{
    public final PlaybackQueue mediaSource;
    public final PlayerAllocator allocator;
    public final long preparePositionUs;
    public PlaybackPeriodCallback callback;
    public PlaybackPeriod mediaPeriod;
    public MediaSourceItem source;
    /**
     * Holds the sentinel -9223372036854775807 when no seek is pending; otherwise it holds the
     * position to use in place of preparePositionUs.
     */
    public long pendingSeekUs;
    
    public DeferredMediaPeriod(final PlaybackQueue mediaSource, final PlayerAllocator allocator, final long preparePositionUs) {
        this.mediaSource = mediaSource;
        this.allocator = allocator;
        this.preparePositionUs = preparePositionUs;
        this.pendingSeekUs = -9223372036854775807L;
    }
    
    @Override
    public final void onResult(final PlaybackPeriod mediaPeriod) {
        final PlaybackPeriodCallback callback = this.callback;
        final String tag = ShaderTag.TAG;
        // Passing this rather than the inner period keeps the wrapper as the period the callback
        // knows.
        callback.onResult(this);
    }
    
    public final void createPeriod(final PlaybackQueue playbackQueue) {
        long pendingSeekUs;
        // Falls back to preparePositionUs when no seek is pending. With a pending 5000000 and a
        // prepare position of 0, the period is created and prepared at 5000000.
        if ((pendingSeekUs = this.pendingSeekUs) == -9223372036854775807L) {
            pendingSeekUs = this.preparePositionUs;
        }
        final MediaSourceItem source = this.source;
        // Throws NullPointerException if source was never assigned, before any period is created.
        source.getClass();
        final PlaybackPeriod mediaPeriod = source.createMediaPeriod(playbackQueue, this.allocator, pendingSeekUs);
        this.mediaPeriod = mediaPeriod;
        // If prepare ran earlier it found no period, so the preparation it asked for happens here.
        if (this.callback != null) {
            mediaPeriod.prepare((PlaybackPeriodCallback)this, pendingSeekUs);
        }
    }
    
    @Override
    public final long selectTracks(final TrackSelection[] array, final boolean[] array2, final SampleSource[] array3, final boolean[] array4, final long n) {
        final long pendingSeekUs = this.pendingSeekUs;
        long n2;
        // The pending seek replaces the requested position only when the caller asks for the
        // prepare position. With preparePositionUs 0 and pending 5000000, a request at 0 becomes
        // 5000000, but a request at 2000000 stays 2000000.
        if (pendingSeekUs != -9223372036854775807L && n == this.preparePositionUs) {
            n2 = pendingSeekUs;
        }
        else {
            n2 = n;
        }
        // The pending seek is dropped either way, so it applies to at most one selection.
        this.pendingSeekUs = -9223372036854775807L;
        final PlaybackPeriod mediaPeriod = this.mediaPeriod;
        final String tag = ShaderTag.TAG;
        return mediaPeriod.selectTracks(array, array2, array3, array4, n2);
    }
    
    @Override
    public final long getBufferedPosition() {
        final LoadableSource mediaPeriod = this.mediaPeriod;
        final String tag = ShaderTag.TAG;
        return mediaPeriod.getBufferedPosition();
    }
    
    @Override
    public final long seekToPosition(final long n, final SeekSettings seekSettings) {
        final PlaybackPeriod mediaPeriod = this.mediaPeriod;
        final String tag = ShaderTag.TAG;
        return mediaPeriod.seekToPosition(n, seekSettings);
    }
    
    @Override
    public final void onContinueLoadingRequested(final LoadableSource loadableSource) {
        final ResultBase callback = this.callback;
        final String tag = ShaderTag.TAG;
        callback.onContinueLoadingRequested(this);
    }
    
    @Override
    public final void maybeThrowPrepareError() {
        final PlaybackPeriod mediaPeriod = this.mediaPeriod;
        // Errors come from the inner period once it exists, and from the source only before that.
        if (mediaPeriod != null) {
            mediaPeriod.maybeThrowPrepareError();
            return;
        }
        final MediaSourceItem source = this.source;
        if (source != null) {
            source.maybeThrowSourceError();
        }
    }
    
    @Override
    public final long getAdjustedSeekPositionUs(final long n) {
        final PlaybackPeriod mediaPeriod = this.mediaPeriod;
        final String tag = ShaderTag.TAG;
        return mediaPeriod.getAdjustedSeekPositionUs(n);
    }
    
    @Override
    public final void discardBuffer(final long n) {
        final PlaybackPeriod mediaPeriod = this.mediaPeriod;
        final String tag = ShaderTag.TAG;
        mediaPeriod.discardBuffer(n);
    }
    
    @Override
    public final boolean isLoading() {
        final LoadableSource mediaPeriod = this.mediaPeriod;
        // Unlike the other forwarders, this method and continueLoading tolerate a missing inner
        // period and report false.
        return mediaPeriod != null && mediaPeriod.isLoading();
    }
    
    @Override
    public final long readDiscontinuity() {
        final PlaybackPeriod mediaPeriod = this.mediaPeriod;
        final String tag = ShaderTag.TAG;
        return mediaPeriod.readDiscontinuity();
    }
    
    @Override
    public final void prepare(final PlaybackPeriodCallback callback, final long n) {
        // The callback is stored first so that a later createPeriod sees it and prepares the new
        // period.
        this.callback = callback;
        final PlaybackPeriod mediaPeriod = this.mediaPeriod;
        if (mediaPeriod != null) {
            long pendingSeekUs;
            if ((pendingSeekUs = this.pendingSeekUs) == -9223372036854775807L) {
                pendingSeekUs = this.preparePositionUs;
            }
            mediaPeriod.prepare((PlaybackPeriodCallback)this, pendingSeekUs);
        }
    }
    
    @Override
    public final TrackGroupArray getTrackGroups() {
        final PlaybackPeriod mediaPeriod = this.mediaPeriod;
        final String tag = ShaderTag.TAG;
        return mediaPeriod.getTrackGroups();
    }
    
    @Override
    public final boolean continueLoading(final LoadingState loadingState) {
        final LoadableSource mediaPeriod = this.mediaPeriod;
        return mediaPeriod != null && mediaPeriod.continueLoading(loadingState);
    }
    
    @Override
    public final long getNextLoadPosition() {
        final LoadableSource mediaPeriod = this.mediaPeriod;
        final String tag = ShaderTag.TAG;
        return mediaPeriod.getNextLoadPosition();
    }
    
    @Override
    public final void reevaluateBuffer(final long n) {
        final LoadableSource mediaPeriod = this.mediaPeriod;
        final String tag = ShaderTag.TAG;
        mediaPeriod.reevaluateBuffer(n);
    }
}
