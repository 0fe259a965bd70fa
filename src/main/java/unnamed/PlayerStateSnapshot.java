/*
 * Mutable holder of player state: timeline, tracks, positions, play flags, volumes, device, video
 * and cue details. Callers mostly write the public fields directly. Three setters run a
 * CodeUtils.checkStateBoolean check before assigning: the group position pair must be both -1 or
 * both set, device volume must be non-negative, and volume must lie in 0 to 1.
 */
package unnamed;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.TrackSelectionParameters;

public final class PlayerStateSnapshot {
    public BaseTimeline timeline;
    public TrackSummary tracks;
    public PlaybackParamsDefaults mediaDefaults;
    public PlaybackParamsDefaults playlistDefaults;
    public int currentIndex;
    public int groupIndex;
    public int indexInGroup;
    /**
     * Boxed, so it can be null, unlike the primitive fields.
     */
    public Long contentPosition;
    public TimeSource contentPositionSource;
    public TimeSource adPositionSource;
    public TimeSource contentBufferedSource;
    public TimeSource adBufferedSource;
    public TimeSource totalBufferedSource;
    public boolean hasDiscontinuity;
    public int discontinuityReason;
    public long discontinuityPosition;
    public CommandSet commands;
    public boolean playWhenReady;
    public int playWhenReadyReason;
    public int playbackState;
    public int suppressionReason;
    public PlaybackException playerError;
    public int repeatMode;
    public boolean shuffleEnabled;
    public boolean loading;
    public long seekBackIncrement;
    public long seekForwardIncrement;
    public long maxSeekToPrevious;
    public PlaybackSpeedSettings playbackParams;
    public TrackSelectionParameters trackSelection;
    public AudioAttributes audioAttributes;
    public float volume;
    public float unmutedVolume;
    public FrameSize videoSize;
    public CueSnapshot cues;
    public DeviceDetails deviceInfo;
    public int deviceVolume;
    public boolean deviceMuted;
    public SurfaceDimensions surfaceSize;
    public boolean firstFrameRendered;
    public TimedMetadataSet timedMetadata;
    public BundleListFactory playlist;

    public final void setGroupPosition(int i, int i2) {
        boolean z = true;
        // The check fails only when exactly one value is -1: (-1, -1) and (2, 0) pass, but (-1, 0)
        // and (3, -1) fail.
        if ((i == -1) != (i2 == -1)) {
            z = false;
        }
        CodeUtils.checkStateBoolean(z);
        this.groupIndex = i;
        this.indexInGroup = i2;
    }

    public final void setDeviceVolume(int i) {
        // Zero passes; only negative values fail.
        CodeUtils.checkStateBoolean(i >= 0);
        this.deviceVolume = i;
    }

    public final void setVolume(float f) {
        boolean z = true;
        // Both 0.0 and 1.0 are accepted.
        if (f < 0.0f || f > 1.0f) {
            z = false;
        }
        CodeUtils.checkStateBoolean(z);
        // remembers the last non-zero volume so it can be restored after muting
        this.unmutedVolume = f != 0.0f ? f : this.volume;
        // For example, from a volume of 0.6, setVolume(0) leaves unmutedVolume at 0.6 and volume
        // at 0; a later setVolume(0.3) sets both to 0.3.
        this.volume = f;
    }
}
