package unnamed;

/** Holds the sink (an EventTarget) that TaskRunnable3 2 hands an event to. */
public final class EventEncoder {
    public final Object sink;

    public EventEncoder(Object sink) {
        this.sink = sink;
    }
}
