/*
 * Holds the player's last known state fields with their starting values, together with the
 * dispatcher that analytics events go through. The class has no methods, so callers read and write
 * the fields directly.
 */
package unnamed;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

/**
 * The player's current state as its listeners are told of it, and the dispatcher of its
 * analytics events.
 */
public final class ExoPlayerImpl {
    public AnalyticsEventDispatcher eventDispatcher;
    public int suppressionReason;
    public boolean isPlaying;
    public PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    public int repeatMode;
    public boolean shuffleModeEnabled;
    public MediaMetadata playlistMetadata = MediaMetadata.EMPTY;
    /**
     * Full volume, on the 0 to 1 scale that media3 players use.
     */
    public float volume = 1.0f;
    public AudioAttributes audioAttributes = AudioAttributes.DEFAULT;
    public int audioSessionId;
    public CueGroup currentCues = CueGroup.EMPTY_TIME_ZERO;
    public DeviceInfo deviceInfo = DeviceInfo.UNKNOWN;
    public int deviceVolume;
    public boolean deviceMuted;
    public VideoSize videoSize = VideoSize.UNKNOWN;
    /**
     * These three are in milliseconds: 5 s back, 15 s forward, and 3 s for
     * maxSeekToPreviousPosition.
     */
    public long seekBackIncrement = 5000;
    public long seekForwardIncrement = 15000;
    public long maxSeekToPreviousPosition = 3000;
    public TrackSelectionParameters trackSelectionParameters = TrackSelectionParameters.DEFAULT;
    public Tracks tracks = Tracks.EMPTY;
    public MediaMetadata mediaMetadata = MediaMetadata.EMPTY;
    public boolean isLoading;
    /**
     * 1 is Player.STATE_IDLE in media3, the state before anything is prepared.
     */
    public int playbackState = 1;
}
