package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;

import com.privelor.jukebox.RadioPlaybackService;

/**
 * The radio screen's binding to RadioPlaybackService: the connection, the context it was bound
 * through, whether a binding was requested and the service once connected.
 */
public final class RadioPlaybackServiceBindingState {
    private RadioPlaybackService service;
    private ServiceConnection connection;
    private Context bindContext;
    private boolean bound;

    /** The connected service, or null while none is connected. */
    public RadioPlaybackService getService() {
        return service;
    }

    /** Builds the connection while no service is held; an existing one is kept. */
    public void prepare(RadioPlaybackServiceFragmentController controller) {
        connection = RadioPlaybackServiceBindingCoordinator.prepareConnection(service, controller, connection);
    }

    /** Binds to the service unless there is no activity, no connection or a binding already. */
    public void ensureReady(Activity activity) {
        RadioPlaybackServiceBindingCoordinator.BindResult result =
                RadioPlaybackServiceBindingCoordinator.ensureReady(activity, connection, bound);
        if (result != null) {
            bindContext = result.getBindContext();
            bound = result.getBindingRequested();
        }
    }

    public void markConnected(RadioPlaybackService service) {
        this.service = service;
    }

    public void markDisconnected() {
        this.service = null;
    }

    /** Unbinds and forgets the service; clearBinder also drops the connection. */
    public void release(boolean clearBinder) {
        RadioPlaybackServiceBindingCoordinator.releaseBinding(bindContext, connection, bound);
        bound = false;
        bindContext = null;
        service = null;
        if (clearBinder) {
            connection = null;
        }
    }
}
