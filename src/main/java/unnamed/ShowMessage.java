/*
 * Wraps one UiText as a local-music effect that is compared and hashed by that message alone, so
 * two instances with equal messages count as the same effect.
 */
package unnamed;

/**
 * Shows a message to the user as a toast.
 */
public final class ShowMessage implements LocalMusicEffect {
    public final UiText message;

    public ShowMessage(UiText message) {
        // getClass() throws NullPointerException on a null message, so no instance ever holds
        // null, which hashCode relies on.
        message.getClass();
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof ShowMessage && java.util.Objects.equals(message, ((ShowMessage) o).message));
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowMessage(message=" + message + ")";
    }
}
