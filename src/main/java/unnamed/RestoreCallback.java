package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs after a restored queue is applied (DispatchRunnable8 kind 7): the service publishes its
 * playback state, as the service's own restore does.
 */
public final class RestoreCallback implements Function0 {
    public final PlaybackStateRestorer manager;

    public RestoreCallback(PlaybackStateRestorer manager) {
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        com.privelor.jukebox.RadioPlaybackService2.dispatchPlaybackUpdate(this.manager.context);
        return Unit.INSTANCE;
    }
}
