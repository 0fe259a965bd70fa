/*
 * Value object describing an empty radio panel by state key, message and optional click action.
 * Equality, hashing and text are built from all three fields.
 */
package unnamed;

public final class RadioPendingEmptyPanelRender {
    public final String stateKey;
    public final CharSequence message;
    public final ZeroArgAction onClick;

    public RadioPendingEmptyPanelRender(String stateKey, CharSequence message, ZeroArgAction onClick) {
        this.stateKey = stateKey;
        this.message = message;
        this.onClick = onClick;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RadioPendingEmptyPanelRender)) return false;
        RadioPendingEmptyPanelRender other = (RadioPendingEmptyPanelRender) obj;
        if (!PlaybackUtils.objectsEqual(this.stateKey, other.stateKey)) return false;
        if (!PlaybackUtils.objectsEqual(this.message, other.message)) return false;
        if (!PlaybackUtils.objectsEqual(this.onClick, other.onClick)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // stateKey and message are read directly here, so both must be non-null. onClick is
        // guarded and counts as 0 when null, and the parts are mixed with the factor 31.
        int result = stateKey.hashCode();
        result = 31 * result + message.hashCode();
        result = 31 * result + (onClick == null ? 0 : onClick.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "RadioPendingEmptyPanelRender(stateKey=" + stateKey + ", message=" + message + ", onClick=" + onClick + ")";
    }
}
