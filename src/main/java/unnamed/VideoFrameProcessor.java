package unnamed;

import androidx.media3.exoplayer.audio.AudioCapabilities;

/**
 * The values of VideoFrameProcessor that SettingsChangeObserver reads, and the capabilities it resolves from them.
 */
public class VideoFrameProcessor {
    public AudioCapabilities capabilities;

    public Object audioSettings;

    public Object context;

    public Object routedDevice;

    public void updateCapabilities(AudioCapabilities capabilities) {
        this.capabilities = capabilities;
    }
}
