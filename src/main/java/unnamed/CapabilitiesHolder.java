package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.audio.AudioCapabilities;

/**
 * The audio capabilities of the route an AudioTrackOutput plays to, and who is told when they
 * change.
 */
public final class CapabilitiesHolder {
    public final Context context;
    public AudioCapabilities capabilities;
    public CapabilitiesListener capabilitiesListener;

    public CapabilitiesHolder(Context context) {
        this.context = context;
        this.capabilities = AudioCapabilities.getCapabilities(context);
    }

    /** Takes the capabilities of the device audio is now routed to. */
    public void setRoutedDevice(AudioDeviceInfo device) {
        AudioCapabilities next = AudioCapabilities.getCapabilities(context, AudioAttributes.DEFAULT, device);
        if (!next.equals(capabilities)) {
            capabilities = next;
            if (capabilitiesListener != null) {
                capabilitiesListener.onCapabilitiesChanged(next);
            }
        }
    }
}
