package unnamed;

import androidx.media3.exoplayer.audio.AudioCapabilities;

/**
 * Told when the audio capabilities of the output route change.
 */
public interface CapabilitiesListener {
    void onCapabilitiesChanged(AudioCapabilities capabilities);
}
