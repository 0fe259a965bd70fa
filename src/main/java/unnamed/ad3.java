package unnamed;

import android.media.session.MediaController;

/**
 * The transport controls of the media controller copy from API 24.
 */
public class ad3 extends TransportControlsCompat {
    public ad3(MediaController.TransportControls a) {
        super(a);
    }
}
