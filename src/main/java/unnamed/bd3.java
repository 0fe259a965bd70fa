package unnamed;

import android.media.session.MediaController;

/**
 * The transport controls of the media controller copy from API 29.
 */
public class bd3 extends ad3 {
    public bd3(MediaController.TransportControls a) {
        super(a);
    }
}
