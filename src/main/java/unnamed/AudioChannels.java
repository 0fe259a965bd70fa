package unnamed;

import androidx.media3.common.util.Util;

/**
 * The audio helpers the media-parsing copies call, as media3's Util gives them.
 */
public final class AudioChannels {
    private AudioChannels() {
    }

    /** The AudioFormat channel mask for a channel count, or CHANNEL_INVALID. */
    public static int channelCountToMask(int channelCount) {
        return Util.getAudioTrackChannelConfig(channelCount);
    }
}
