package unnamed;

import androidx.media3.exoplayer.audio.AudioCapabilities;

/**
 * The listener ProxyRetentionTask.accept tells of new audio capabilities with its flag: only that member.
 */
public interface CapabilitiesUpdateListener {
    void onUpdate(AudioCapabilities capabilities, boolean flag);
}
