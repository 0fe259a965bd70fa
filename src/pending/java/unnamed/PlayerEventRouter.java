package unnamed;

import androidx.media3.common.PlaybackException;

import java.util.List;

public final class PlayerEventRouter implements PlayerListener {
    public final int kind;
    public final Object target;

    public PlayerEventRouter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void applyAudioFocus(AudioCapabilities attributes) {
    }

    private final void applyAudioRouting(AudioCapabilities attributes) {
    }

    private final void applyAudioSession(int sessionId) {
    }

    private final void applyAvailableCommands(PlayerCommands events) {
    }

    private final void applyAvailableCommandsUpdate(PlayerCommands commands) {
    }

    private final void applyBufferState(boolean isBuffering) {
    }

    private final void applyBufferedPosition(long position) {
    }

    private final void applyCueBlock(TrackDefaults cueGroup) {
    }

    private final void applyCueGroup(List cues) {
    }

    private final void applyCueList(List cues) {
    }

    private final void applyCueText(TrackDefaults cueGroup) {
    }

    private final void applyDeviceDetails(PlayerDeviceInfo deviceInfo) {
    }

    private final void applyDeviceInfo(PlayerDeviceInfo deviceInfo) {
    }

    private final void applyDeviceMute(int volume, boolean muted) {
    }

    private final void applyDeviceVolumeLevel(int volume, boolean muted) {
    }

    private final void applyDrmState(boolean isPlaying) {
    }

    private final void applyExtraMetadata(PlaybackParamsDefaults mediaMetadata) {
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

    private final void applyMediaItem(MediaItemInfo mediaItem, int reason) {
    }

    private final void applyMediaItemIndex(MediaItemInfo metadata, int reason) {
    }

    private final void applyMediaMetadata(PlaybackParamsDefaults mediaMetadata) {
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

    private final void applyPlaylistMetadata(PlaybackParamsDefaults mediaMetadata) {
    }

    private final void applyPositionDiscontinuity(PlayerPositionInfo oldPosition, PlayerPositionInfo newPosition, int reason) {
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

    private final void applyTimelineSnapshot(BaseTimeline timeline, int reason) {
    }

    private final void applyTimelineState(BaseTimeline timeline, int reason) {
    }

    private final void applyTrackCount(int state) {
    }

    private final void applyTrackGroups(EmptyCollectionHolder tracksInfo) {
    }

    private final void applyTrackInfo(EmptyCollectionHolder tracksInfo) {
    }

    private final void applyTrackSelection(TrackSelectionSettings trackSelectionParameters) {
    }

    private final void applyTrackSelectionParams(TrackSelectionSettings trackSelectionParameters) {
    }

    private final void applyUserMetadata(PlaybackParamsDefaults mediaMetadata) {
    }

    private final void applyVideoFrameSize(FrameSize videoSize) {
    }

    private final void applyVideoScalingMode(int mode) {
    }

    private final void applyVideoSize(int width, int height) {
    }

    private final void applyVideoSizeInfo(FrameSize videoSize) {
    }

    private final void applyVolumeLevel(float volume) {
    }

    private final void forwardMetadata(DecodeResult2 metadata) {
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

    @Override // unnamed.PlayerListener
    public void onAudioAttributesChanged(AudioCapabilities attributes) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onAudioSessionIdChanged(int audioSessionId) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onAvailableCommandsChanged(PlayerCommands commands) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onCues(TrackDefaults groups) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onCues(List list) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onDeviceInfoChanged(PlayerDeviceInfo deviceInfo) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onEvents(PlayerHandle player, FlagSet events) {
        int i = this.kind;
        if (i == 0) {
            PlayerStateTracker tracker = (PlayerStateTracker) this.target;
            tracker.checkThread();
            if (tracker.pendingUpdates.isEmpty() && !tracker.released) {
                tracker.publishState(tracker.buildState(), false, false);
                return;
            }
            return;
        }
        UpdaterGroup group = (UpdaterGroup) this.target;
        PlaybackUpdater playbackUpdater = (PlaybackUpdater) group.playbackUpdater;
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
    public void onMediaItemTransition(MediaItemInfo mediaItem, int reason) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onMediaMetadataChanged(PlaybackParamsDefaults mediaMetadata) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onMetadata(DecodeResult2 metadata) {
        int i = this.kind;
        if (i == 0) {
            ((PlayerStateTracker) this.target).metadata = metadata;
        }
    }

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

    @Override // unnamed.PlayerListener
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onPlaylistMetadataChanged(PlaybackParamsDefaults mediaMetadata) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onPositionDiscontinuity(PlayerPositionInfo oldPosition, PlayerPositionInfo newPosition, int reason) {
        if (this.kind == 0) {
            PlayerStateTracker tracker = (PlayerStateTracker) this.target;
            tracker.discontinuityReason = reason;
            tracker.positionMs = newPosition.positionMs;
            PositionTracker positionTracker = tracker.positionTracker;
            long positionMs = oldPosition.positionMs;
            long contentPositionMs = oldPosition.contentPositionMs;
            // Close the current tracker at the old position, then start a fresh one
            ((MutableLong) positionTracker.startPosition).value = positionMs;
            ((MutableLong) positionTracker.currentPosition).value = positionMs;
            ((MutableLong) positionTracker.startContentPosition).value = contentPositionMs;
            ((MutableLong) positionTracker.currentContentPosition).value = contentPositionMs;
            ((MutableLong) positionTracker.offset).value = 0L;
            tracker.positionTracker = new PositionTracker(tracker.clock);
        }
    }

    @Override // unnamed.PlayerListener
    public void onPositionDiscontinuity(int reason) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onRenderedFirstFrame() {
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

    @Override // unnamed.PlayerListener
    public void onTimelineChanged(BaseTimeline timeline, int reason) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onTrackSelectionParametersChanged(TrackSelectionSettings parameters) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onTracksChanged(EmptyCollectionHolder tracks) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onVideoSizeChanged(FrameSize videoSize) {
        int i = this.kind;
    }

    @Override // unnamed.PlayerListener
    public void onVolumeChanged(float volume) {
        int i = this.kind;
    }
}
