package unnamed;

import android.media.session.MediaController;

/**
 * The transport controls of the media controller copy from API 29.
 */
public class TransportControlsApi29 extends TransportControlsApi24 {
    public TransportControlsApi29(MediaController.TransportControls a) {
        super(a);
    }
}
