package unnamed;

import android.content.IntentSender;

/**
 * Launches the intent sender the media store gave for a consent the write needs.
 */
public final class IntentEvent implements TagEditEvent {
    public final long trackId;
    public final IntentSender sender;

    public IntentEvent(long trackId, IntentSender sender) {
        this.trackId = trackId;
        this.sender = sender;
    }
}
