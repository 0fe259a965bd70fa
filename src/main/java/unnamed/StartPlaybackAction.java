/*
 * Playback action that wraps one start request and takes its equality, hash and text from that
 * request, so two actions with equal requests compare equal.
 */
package unnamed;

public final class StartPlaybackAction implements RadioPlaybackAction {
    public final RadioPlaybackStartRequest request;

    public StartPlaybackAction(RadioPlaybackStartRequest radioPlaybackStartRequest) {
        this.request = radioPlaybackStartRequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The request must be non-null, since equals and hashCode call it directly.
        if ((obj instanceof StartPlaybackAction) && this.request.equals(((StartPlaybackAction) obj).request)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.request.hashCode();
    }

    @Override
    public final String toString() {
        return "StartPlayback(request=" + this.request + ")";
    }
}
