/*
 * Routes media3 player callbacks to one of two targets by the kind fixed at construction: kind 0
 * feeds a PlayerStateTracker, and any other kind drives an UpdaterGroup. For kind 0, individual
 * callbacks record on the tracker the metadata, the play-when-ready reason, the discontinuity
 * reason and position, and the first-frame flag. onEvents then builds and publishes the tracker's
 * state when nothing is pending. For other kinds only onEvents acts, refreshing four updaters in
 * turn.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import androidx.media3.common.PlaybackException;

import java.util.List;

public final class PlayerEventRouter implements Player.Listener {
    /**
     * Selects the target type: 0 requires target to be a PlayerStateTracker and any other value an
     * UpdaterGroup; a mismatch throws ClassCastException in the callbacks that act.
     */
    public final int kind;
    public final Object target;

    public PlayerEventRouter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * This helper, like every other private apply, forward, report and reset method through
     * applyContentPosition, has an empty body, so calling any of them changes no state.
     */
    private final void applyAudioFocus(AudioAttributes attributes) {
    }

    private final void applyAudioRouting(AudioAttributes attributes) {
    }

    private final void applyAudioSession(int sessionId) {
    }

    private final void applyAvailableCommands(Player.Commands events) {
    }

    private final void applyAvailableCommandsUpdate(Player.Commands commands) {
    }

    private final void applyBufferState(boolean isBuffering) {
    }

    private final void applyBufferedPosition(long position) {
    }

    private final void applyCueBlock(CueGroup cueGroup) {
    }

    private final void applyCueGroup(List cues) {
    }

    private final void applyCueList(List cues) {
    }

    private final void applyCueText(CueGroup cueGroup) {
    }

    private final void applyDeviceDetails(DeviceInfo deviceInfo) {
    }

    private final void applyDeviceInfo(DeviceInfo deviceInfo) {
    }

    private final void applyDeviceMute(int volume, boolean muted) {
    }

    private final void applyDeviceVolumeLevel(int volume, boolean muted) {
    }

    private final void applyDrmState(boolean isPlaying) {
    }

    private final void applyExtraMetadata(MediaMetadata mediaMetadata) {
    }

    private final void applyIsPlaying(boolean isPlaying) {
    }

    private final void applyLivePosition(long position) {
    }

    private final void applyLoadingFlag(boolean isLoading) {
    }

    private final void applyLoadingState(boolean isLoading) {
    }

    private final void applyMaxSeekPrevious(long position) {
    }

    private final void applyMediaItem(androidx.media3.common.MediaItem mediaItem, int reason) {
    }

    private final void applyMediaItemIndex(androidx.media3.common.MediaItem metadata, int reason) {
    }

    private final void applyMediaMetadata(MediaMetadata mediaMetadata) {
    }

    private final void applyNetworkState(boolean isPlaying) {
    }

    private final void applyPlayWhenReady(int reason, boolean isPlaying) {
    }

    private final void applyPlayerStateFlag(int reason, boolean isPlaying) {
    }

    private final void applyPlaybackMode(int reason) {
    }

    private final void applyPlaybackPitch(PlaybackParameters parameters) {
    }

    private final void applyPlaybackSpeed(PlaybackParameters parameters) {
    }

    private final void applyPlaybackState(int state) {
    }

    private final void applyPlaybackSuppressed(boolean isPlaying) {
    }

    private final void applyPlaybackVolume(float volume) {
    }

    private final void applyPlaylistMetadata(MediaMetadata mediaMetadata) {
    }

    private final void applyPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    private final void applyRepeatMode(int repeatMode) {
    }

    private final void applyReserved(int amount) {
    }

    private final void applySeekAmount(int amount) {
    }

    private final void applySeekBackIncrement(long position) {
    }

    private final void applySeekForwardIncrement(long position) {
    }

    private final void applySeekIncrement(int increment) {
    }

    private final void applyShuffleMode(boolean isPlaying) {
    }

    private final void applySilenceFlag(boolean enabled) {
    }

    private final void applySkipSilence(boolean isPlaying) {
    }

    private final void applySuppressionReason(int reason) {
    }

    private final void applySurfaceSize(int width, int height) {
    }

    private final void applyTimelineSnapshot(Timeline timeline, int reason) {
    }

    private final void applyTimelineState(Timeline timeline, int reason) {
    }

    private final void applyTrackCount(int state) {
    }

    private final void applyTrackGroups(Tracks tracksInfo) {
    }

    private final void applyTrackInfo(Tracks tracksInfo) {
    }

    private final void applyTrackSelection(TrackSelectionParameters trackSelectionParameters) {
    }

    private final void applyTrackSelectionParams(TrackSelectionParameters trackSelectionParameters) {
    }

    private final void applyUserMetadata(MediaMetadata mediaMetadata) {
    }

    private final void applyVideoFrameSize(VideoSize videoSize) {
    }

    private final void applyVideoScalingMode(int mode) {
    }

    private final void applyVideoSize(int width, int height) {
    }

    private final void applyVideoSizeInfo(VideoSize videoSize) {
    }

    private final void applyVolumeLevel(float volume) {
    }

    private final void forwardMetadata(Metadata metadata) {
    }

    private final void forwardPlayWhenReady(int reason, boolean isPlaying) {
    }

    private final void reportFatalError(PlaybackException exception) {
    }

    private final void reportPlayerError(PlaybackException exception) {
    }

    private final void reportPlayerErrorChanged(PlaybackException exception) {
    }

    private final void reportRecoverableError(PlaybackException exception) {
    }

    private final void resetPosition() {
    }

    private final void applyContentPosition(long position) {
    }

    /**
     * Callbacks whose body only copies kind into a local do nothing for either kind, just like the
     * empty default methods of Player.Listener.
     */
    @Override // unnamed.PlayerListener
    public void onAudioAttributesChanged(AudioAttributes attributes) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onAudioSessionIdChanged(int audioSessionId) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onAvailableCommandsChanged(Player.Commands commands) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onCues(CueGroup groups) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onCues(List list) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        int i = this.kind;
    }

    /**
     * Media3 calls this once per batch of player changes, after the matching individual callbacks,
     * so whatever they stored on the tracker is already set when buildState runs.
     */
    @Override // unnamed.PlayerListener
    public void onEvents(Player player, Player.Events events) {
        int i = this.kind;
        if (i == 0) {
            PlayerStateTracker tracker = (PlayerStateTracker) this.target;
            tracker.checkThread();
            // State is built and published only when the tracker has no pending updates and is not
            // released; otherwise this event publishes nothing, and the next onEvents call checks
            // again.
            if (tracker.pendingUpdates.isEmpty() && !tracker.released) {
                tracker.publishState(tracker.buildState(), false, false);
                return;
            }
            return;
        }
        // Any non-zero kind, negatives included, lands here; each group field must be the concrete
        // updater type it is cast to.
        UpdaterGroup group = (UpdaterGroup) this.target;
        PlaybackUpdater playbackUpdater = (PlaybackUpdater) group.playbackUpdater;
        // Playback is refreshed first, then position, controls and display, each update called in
        // this order on every batch.
        playbackUpdater.update();
        ((PositionUpdater) group.positionUpdater).update();
        ControlUpdater controlUpdater = (ControlUpdater) group.controlUpdater;
        controlUpdater.update();
        ((DisplayUpdater) group.displayUpdater).update();
    }

    @Override // unnamed.PlayerListener
    public void onIsLoadingChanged(boolean isLoading) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onIsPlayingChanged(boolean isPlaying) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onLoadingChanged(boolean isLoading) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onMediaItemTransition(androidx.media3.common.MediaItem mediaItem, int reason) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        int i = this.kind;
    }

    /**
     * Keeps only the latest Metadata for kind 0; each new event replaces the previous one.
     */
    @Override // unnamed.PlayerListener
    public void onMetadata(Metadata metadata) {
        int i = this.kind;
        if (i == 0) {
            ((PlayerStateTracker) this.target).metadata = metadata;
        }
    }

    /**
     * Only the reason is recorded; the playWhenReady value itself is not stored here, and kinds
     * other than 0 ignore the call.
     */
    @Override // unnamed.PlayerListener
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        if (this.kind == 0) {
            ((PlayerStateTracker) this.target).playWhenReadyReason = reason;
        }
    }

    @Override // unnamed.PlayerListener
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onPlaybackStateChanged(int state) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onPlayerError(PlaybackException error) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onPlayerErrorChanged(PlaybackException error) {
        int i = this.kind;
    }

    /**
     * Ignored for both kinds; play-when-ready reasons arrive through onPlayWhenReadyChanged
     * instead.
     */
    @Override // unnamed.PlayerListener
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        int i = this.kind;
    }

    /**
     * Worked case for kind 0: a seek from 5000 ms to 0 ms stores the reason and positionMs 0 on
     * the tracker. It then pins the old PositionTracker's start and current positions and content
     * positions at 5000 with offset 0, and installs a fresh tracker on the same clock.
     */
    @Override // unnamed.PlayerListener
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        if (this.kind == 0) {
            PlayerStateTracker tracker = (PlayerStateTracker) this.target;
            tracker.discontinuityReason = reason;
            tracker.positionMs = newPosition.positionMs;
            // The old tracker must be read before it is replaced below; reversing the steps would
            // write the old position into the new tracker.
            PositionTracker positionTracker = tracker.positionTracker;
            long positionMs = oldPosition.positionMs;
            long contentPositionMs = oldPosition.contentPositionMs;
            // Close the current tracker at the old position, then start a fresh one
            ((MutableLong) positionTracker.startPosition).value = positionMs;
            ((MutableLong) positionTracker.currentPosition).value = positionMs;
            ((MutableLong) positionTracker.startContentPosition).value = contentPositionMs;
            ((MutableLong) positionTracker.currentContentPosition).value = contentPositionMs;
            ((MutableLong) positionTracker.offset).value = 0L;
            // Anything still holding the previous PositionTracker keeps its frozen old-position
            // values, while the state tracker now uses this fresh instance.
            tracker.positionTracker = new PositionTracker(tracker.clock);
        }
    }

    /**
     * The single-argument variant does nothing for either kind; only the three-argument overload
     * above updates the tracker.
     */
    @Override // unnamed.PlayerListener
    public void onPositionDiscontinuity(int reason) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onRenderedFirstFrame() {
        // The flag is only ever set to true in this class; nothing here clears it when the media
        // changes.
        if (this.kind == 0) {
            ((PlayerStateTracker) this.target).firstFrameRendered = true;
        }
    }

    @Override // unnamed.PlayerListener
    public void onRepeatModeChanged(int repeatMode) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onSurfaceSizeChanged(int width, int height) {
        int i = this.kind;
    }

    /**
     * Timeline changes are not recorded for either kind; any reaction to them happens only through
     * onEvents.
     */
    @Override // unnamed.PlayerListener
    public void onTimelineChanged(Timeline timeline, int reason) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onTracksChanged(Tracks tracks) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onVideoSizeChanged(VideoSize videoSize) {
        int i = this.kind;
    }

    /**
     * Volume changes, like every other callback that only reads kind, leave both targets
     * untouched.
     */
    @Override // unnamed.PlayerListener
    public void onVolumeChanged(float volume) {
        int i = this.kind;
    }
}
