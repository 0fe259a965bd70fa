package unnamed;

/**
 * What to do with an empty-state message: show it now, drop it, or queue it under key (hiding
 * the one shown when hideCurrent is set).
 */
public final class MessageDecision {
    /** The choices, by ordinal: show, ignore, queue. */
    public enum Action {
        SHOW,
        IGNORE,
        QUEUE
    }

    public final Action action;
    public final String key;
    public final boolean hideCurrent;

    public MessageDecision(Action action, String key, boolean hideCurrent) {
        this.action = action;
        this.key = key;
        this.hideCurrent = hideCurrent;
    }
}
