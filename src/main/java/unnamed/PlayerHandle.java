package unnamed;

/**
 * The PlayerHandle contract that CallbackAdapter and PlayerEventRouter call: only those members.
 */
public interface PlayerHandle {
    Object currentTimeline();
}
