package unnamed;

import android.media.session.MediaController;

/**
 * The transport controls of the media controller copy (MultiRoleDelegate kind 18) over the framework's.
 */
public class TransportControlsCompat {
    public final MediaController.TransportControls a;

    public TransportControlsCompat(MediaController.TransportControls a) {
        this.a = a;
    }
}
