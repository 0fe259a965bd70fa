/*
 * Routes an AudioTrack to the device held by a RoutedAudioDevice, or clears routing for null.
 */
package unnamed;

import android.media.AudioTrack;

public abstract class AudioTrackUtil {

    public static void setPreferredDevice(AudioTrack audioTrack, RoutedAudioDevice audioDeviceInfo) {
        audioTrack.setPreferredDevice(audioDeviceInfo == null ? null : audioDeviceInfo.audioDeviceInfo);
    }
}
