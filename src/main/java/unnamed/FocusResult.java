package unnamed;

import android.media.AudioFocusRequest;

/**
 * The outcome of an audio focus request: the request to keep for the next request and for
 * abandoning (null below API 26), and whether focus was granted.
 */
public final class FocusResult {
    public final AudioFocusRequest request;
    public final boolean granted;

    public FocusResult(AudioFocusRequest request, boolean granted) {
        this.request = request;
        this.granted = granted;
    }
}
