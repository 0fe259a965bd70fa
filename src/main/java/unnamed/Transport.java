package unnamed;

/**
 * A transport of calls; dispatch tells it of an event with its payload.
 */
public interface Transport {
    void dispatch(Object payload, int event);
}
