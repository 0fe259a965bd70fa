/*
 * Holds position, queue and surface state for a media3 video pipeline and forwards work to an
 * InternalPlayer built from the builder's output control, bandwidth meter and clock. resetPlayback
 * acts only when playbackState is 1. It resets the internal player, drops all but the last queued
 * timed position, applies that entry through updatePlaybackState, and posts a follow-up task on
 * handler, which must be assigned by then. setVideoSurface sends a new or cleared surface to both
 * surfaceRenderer and the internal player, and it does nothing until surfaceRenderer is set.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Surface;

import androidx.media3.common.SurfaceInfo;
import androidx.media3.common.VideoCompositorSettings;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Size;
import androidx.media3.common.util.TimedValueQueue;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;

import com.google.common.collect.ImmutableList;

import java.util.concurrent.CopyOnWriteArraySet;

public final class PlaybackController {
    public static final ConfiguredExecutor DEFAULT_CONFIG = new ConfiguredExecutor(1);
    public int pendingOutputCount;
    public MessageSender handler;
    public FrameGraph surfaceRenderer;
    public VideoFrameMetadataListener outputListener;
    public int currentIndex;
    public Pair positionPair;
    public int pendingSeekCount;
    public boolean seeking;
    public final Context context;
    public TimedValueQueue queue;
    public final FrameGraphFactory componentFactory;
    public final SparseArray rendererBuffers;
    public final BundleList timeline;
    public final VideoCompositorSettings mediaMetadata;
    public final boolean featureEnabled;
    public final Clock clock;
    public final long initialOffsetUs;
    public final BandwidthEstimator bandwidthMeter;
    public final InternalPlayer internalPlayer;
    public final SeekCallback playerEventListener;
    public final CopyOnWriteArraySet listeners;
    public ActionWrapper playlist;
    public long positionUs;
    public long bufferedPositionUs;
    public long seekPositionUs;
    public int pendingResetIndex;
    /**
     * Starts at 0. resetPlayback returns at once for any value other than 1.
     */
    public int playbackState;

    public PlaybackController(PlaybackControllerBuilder builder) {
        this.context = builder.context;
        this.queue = new TimedValueQueue();
        FrameGraphFactory factory = builder.componentFactory;
        factory.getClass();
        this.componentFactory = factory;
        this.rendererBuffers = new SparseArray<>();
        ImmutableList emptyItems = ImmutableList.of();
        this.timeline = BundleList.EMPTY;
        this.mediaMetadata = VideoCompositorSettings.DEFAULT;
        this.featureEnabled = builder.featureEnabled;
        this.clock = builder.clock;
        long offsetUs = builder.offsetUs;
        // A real offset is negated, so 5000 becomes -5000, while the sentinel value passes through
        // unchanged.
        this.initialOffsetUs = offsetUs != -9223372036854775807L ? -offsetUs : -9223372036854775807L;
        this.bandwidthMeter = builder.bandwidthMeter;
        this.internalPlayer = new InternalPlayer(builder.outputControl, this.bandwidthMeter, this.clock);
        this.playerEventListener = new SeekCallback(this);
        this.listeners = new CopyOnWriteArraySet<>();
        ActionHolder holder = new ActionHolder();
        this.playlist = new ActionWrapper(holder);
        this.positionUs = -9223372036854775807L;
        this.bufferedPositionUs = -9223372036854775807L;
        this.seekPositionUs = -9223372036854775807L;
        this.pendingResetIndex = -1;
        this.playbackState = 0;
    }

    public final void resetPlayback(boolean z) {
        if (this.playbackState != 1) {
            return;
        }
        this.pendingSeekCount++;
        this.internalPlayer.reset(z);
        TimedValueQueue timedQueue = this.queue;
        // pollFirst removes the earliest entry, so with three queued positions the first two are
        // discarded and only the newest is applied below.
        while (timedQueue.size() > 1) {
            timedQueue.pollFirst();
        }
        if (timedQueue.size() == 1) {
            TrackPosition trackPosition = (TrackPosition) this.queue.pollFirst();
            trackPosition.getClass();
            this.positionUs = trackPosition.timeUs;
            this.currentIndex = trackPosition.index;
            // Pushes the restored index and position to the internal player.
            updatePlaybackState();
        }
        // The buffered position is cleared on every reset, but the seek position and the seeking
        // flag are cleared only when z is true.
        this.bufferedPositionUs = -9223372036854775807L;
        if (z) {
            this.seekPositionUs = -9223372036854775807L;
            this.seeking = false;
        }
        MessageSender messageSender = this.handler;
        messageSender.getClass();
        // Throws NullPointerException if handler has not been assigned yet.
        messageSender.post(new TaskRunnable5(5, this));
    }

    public final void setVideoSurface(Surface surface, int i, int i2) {
        FrameGraph renderer = this.surfaceRenderer;
        if (renderer == null) {
            return;
        }
        InternalPlayer player = this.internalPlayer;
        if (surface != null) {
            // Width and height go both to the renderer's SurfaceInfo, with rotation 0, and to the
            // player's output Size, so the two see the same dimensions.
            renderer.setSurfaceInfo(new SurfaceInfo(surface, i, i2, 0, false));
            player.setOutputSurface(surface, new Size(i, i2));
            return;
        }
        renderer.setSurfaceInfo(null);
        player.clearOutputSurface();
    }

    public final void onSeek(long j) {
    }

    public final void updatePlaybackState() {
        ActionWrapper actionWrapper = this.playlist;
        long l = this.positionUs;
        int index = this.currentIndex;
        ImmutableList emptyItems = ImmutableList.of();
        BundleList emptyTimeline = BundleList.EMPTY;
        // The timeline passed is always BundleList.EMPTY. The playlist is the ActionWrapper
        // created in the constructor unless the field has been reassigned.
        this.internalPlayer.onStateChanged(index, l, actionWrapper, emptyTimeline);
    }
}
