package unnamed;

import android.os.Binder;

import com.privelor.jukebox.RadioPlaybackService;

/**
 * The binder RadioPlaybackService hands to clients that bind to it; it gives them the service.
 */
public final class RadioServiceBinding extends Binder {
    public final RadioPlaybackService service;

    public RadioServiceBinding(RadioPlaybackService service) {
        this.service = service;
    }
}
