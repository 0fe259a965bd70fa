/*
 * A mutable holder with public fields, assigned directly. Reference fields start from media3's
 * EMPTY, UNKNOWN or DEFAULT constants rather than null.
 */
package unnamed;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;

/**
 * A snapshot of a player's state, as its listeners are told of it.
 */
public final class PlayerStateValues {
    /**
     * Ints and booleans without an initializer start at 0 or false: session 0, volume 0, unmuted,
     * not playing, repeat mode 0, shuffle off.
     */
    public int audioSessionId;
    public DeviceInfo deviceInfo = DeviceInfo.UNKNOWN;
    public int deviceVolume;
    public boolean deviceMuted;
    public Timeline timeline = Timeline.EMPTY;
    public int timelineChangeReason;
    public MediaMetadata playlistMetadata = MediaMetadata.EMPTY;
    /**
     * 1 is Player.STATE_IDLE in media3.
     */
    public int playbackState = 1;
    public boolean playWhenReady;
    public boolean isPlaying;
    public PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    public int repeatMode;
    public boolean shuffleModeEnabled;
    public AudioAttributes audioAttributes = AudioAttributes.DEFAULT;
}
