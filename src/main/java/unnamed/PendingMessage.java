package unnamed;

/**
 * A message waiting to be shown once a load ends, with the action offered beside it.
 */
public final class PendingMessage {
    public final CharSequence text;
    public final ZeroArgAction action;

    public PendingMessage(CharSequence text, ZeroArgAction action) {
        this.text = text;
        this.action = action;
    }
}
