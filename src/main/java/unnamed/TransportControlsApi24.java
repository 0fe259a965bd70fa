package unnamed;

import android.media.session.MediaController;

/**
 * The transport controls of the media controller copy from API 24.
 */
public class TransportControlsApi24 extends TransportControlsCompat {
    public TransportControlsApi24(MediaController.TransportControls a) {
        super(a);
    }
}
