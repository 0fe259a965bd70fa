package unnamed;

/**
 * Takes one value: a decoded cue window, a session event or a listener to notify.
 */
public interface Consumer4 {
    void accept(Object value);
}
