package unnamed;

/**
 * The values of EventQuery that MultiHandler reads.
 */
public class EventQuery {
    public boolean priority;
}
