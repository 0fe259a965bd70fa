package unnamed;

import android.media.AudioDeviceInfo;

/**
 * The audio device that an AudioTrack is asked to route to.
 */
public final class RoutedAudioDevice {
    public final AudioDeviceInfo audioDeviceInfo;

    public RoutedAudioDevice(AudioDeviceInfo audioDeviceInfo) {
        this.audioDeviceInfo = audioDeviceInfo;
    }
}
