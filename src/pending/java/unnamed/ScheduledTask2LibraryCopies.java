package unnamed;

import androidx.media3.common.VideoFrameProcessingException;

/**
 * Kinds 0 and 1 of ScheduledTask2: decompiled copies of media3's video effect pipeline error
 * reports, which read its internals; the other kinds (5: the player's first-frame report, built only by
 * MediaHelperLibraryCopies) likewise. Nothing in the program builds them, so they stay out of the
 * build and keep their numbers.
 */
public final class ScheduledTask2LibraryCopies implements Runnable {
    public final int kind;
    public final Object receiver;
    public final long timestampUs;
    public final Object argument;

    public ScheduledTask2LibraryCopies(int kind, long timestampUs, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.timestampUs = timestampUs;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long timestampUs = this.timestampUs;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (kind) {
            // Kinds 0 and 1 wrap the exception together with the timestamp and report it to
            // different listeners.
            case 0:
                FrameProcessorSession session = (FrameProcessorSession) receiver;
                Exception error = (Exception) argument;
                session.errorListener.reportError(VideoFrameProcessingException.from(error, timestampUs));
                return;
            case 1:
                VideoEffectsPipeline pipeline = (VideoEffectsPipeline) receiver;
                Exception pipelineError = (Exception) argument;
                pipeline.listener.onError(VideoFrameProcessingException.from(pipelineError, timestampUs));
                return;
            // Any other kind sends event 26 to analytics on every run, whether or not the argument
            // is the current output.
            default:
                PlayerHandle playerHandle = (PlayerHandle) ((GlContextHolder) receiver).handle;
                String channelLabel = AudioChannels.label;
                PlayerImpl playerImpl = ((PlayerHandleImpl) playerHandle).player;
                PlaybackAnalytics analytics = playerImpl.analytics;
                PlaybackSnapshot snapshot = analytics.currentEventTime();
                analytics.sendEvent(snapshot, 26, new FirstFrameEvent(snapshot, argument, timestampUs));
                // Identity comparison: listeners are notified only when the argument is the
                // player's current video output object.
                if (playerImpl.videoOutput == argument) {
                    playerImpl.listeners.send(26, new Preconditions2());
                    return;
                }
                return;
        }
    }
}
