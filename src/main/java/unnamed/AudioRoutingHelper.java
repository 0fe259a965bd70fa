/*
 * Watches an AudioTrack for routing changes and reports each newly routed output device to a zzom
 * listener until release unregisters the watcher.
 */
package unnamed;

import android.media.AudioRouting;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.zzom;
import com.google.android.gms.internal.ads.zzqg;

public final class AudioRoutingHelper {
    public zzqg routingChangedListener;
    public final AudioTrack track;
    public final zzom routingListener;

    public AudioRoutingHelper(AudioTrack audioTrack, zzom routingListener) {
        this.track = audioTrack;
        this.routingListener = routingListener;
        this.routingChangedListener = new zzqg(this);
        // Routing callbacks are delivered through a Handler on the Looper of the thread that
        // builds this helper.
        Handler handler = new Handler(Looper.myLooper());
        audioTrack.addOnRoutingChangedListener(this.routingChangedListener, handler);
    }

    public static void onRoutingChanged(AudioRoutingHelper audioRoutingHelper, AudioRouting audioRouting) {
        audioRoutingHelper.handleRouting(audioRouting);
    }

    private void handleRouting(AudioRouting audioRouting) {
        // A null listener field means release has run, so late callbacks are ignored; a null
        // routed device is never forwarded.
        if (this.routingChangedListener != null && audioRouting.getRoutedDevice() != null) {
            this.routingListener.zzh(audioRouting.getRoutedDevice());
        }
    }

    public void release() {
        zzqg listener = this.routingChangedListener;
        // getClass() throws if release already ran, since the field is then null.
        listener.getClass();
        this.track.removeOnRoutingChangedListener(listener);
        this.routingChangedListener = null;
    }
}
