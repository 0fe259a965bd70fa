package unnamed;

import android.media.AudioRouting;
import android.media.AudioTrack;

import androidx.media3.common.util.Util;

/**
 * Follows the route of an AudioTrack (API 24+): each change hands the routed device to the
 * sink's CapabilitiesHolder.
 */
public final class RoutingChangeListener implements AudioRouting.OnRoutingChangedListener {
    public final AudioTrack audioTrack;
    public final OutputEventSink sink;

    public RoutingChangeListener(AudioTrack audioTrack, OutputEventSink sink) {
        this.audioTrack = audioTrack;
        this.sink = sink;
        audioTrack.addOnRoutingChangedListener(this, Util.createHandlerForCurrentOrMainLooper());
    }

    @Override
    public void onRoutingChanged(AudioRouting router) {
        if (router.getRoutedDevice() != null) {
            ((CapabilitiesHolder) sink.owner).setRoutedDevice(router.getRoutedDevice());
        }
    }
}
