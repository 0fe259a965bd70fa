package unnamed;

import androidx.media3.common.PlaybackException;

/**
 * Told when the radio player fails.
 */
public interface RadioPlayerListener {
    void onPlayerError(PlaybackException error);
}
