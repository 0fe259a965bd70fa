package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioOutput;

/**
 * Tells an audio output's listeners that its AudioTrack ran out of data.
 */
public final class UnderrunEvent implements ListenerSet.Event<AudioOutput.Listener> {
    @Override
    public void invoke(AudioOutput.Listener listener) {
        listener.onUnderrun();
    }
}
