package unnamed;

/**
 * Told once a round of events has gone to every listener: gets each listener with the flags of
 * the events of that round.
 */
public interface EventHandler {
    void dispatchEvents(Object listener, EventFlags flags);
}
