package unnamed;

/**
 * Where an AudioTrackOutput reports a route change or a write error that resets the capabilities:
 * owner, the CapabilitiesHolder of the output.
 */
public final class OutputEventSink {
    public final Object owner;

    public OutputEventSink(Object owner) {
        this.owner = owner;
    }
}
