package unnamed;

/**
 * The result of one subchannel pick: a subchannel to use, or a status telling the call to wait,
 * fail or be dropped.
 */
public final class PickOutcome {
    /** No subchannel yet: the call waits for the next picker. */
    public static final PickOutcome NONE = new PickOutcome(null, null, Status.OK, false);
    /** The same as NONE. */
    public static final PickOutcome EMPTY = NONE;

    public final Object subchannel;
    public final Object streamTracerFactory;
    public final Status status;
    public final boolean drop;

    public PickOutcome(Object subchannel, Object streamTracerFactory, Status status, boolean drop) {
        this.subchannel = subchannel;
        this.streamTracerFactory = streamTracerFactory;
        status.getClass();
        this.status = status;
        this.drop = drop;
    }

    /** A failed pick carrying status, which must not be OK. */
    public static PickOutcome fromStatus(Status status) {
        CodeUtils.requireArgument(!status.isOk(), "error status shouldn't be OK");
        return new PickOutcome(null, null, status, false);
    }

    @Override
    public String toString() {
        return new NameTag("PickResult").add(subchannel, "subchannel").add(streamTracerFactory, "streamTracerFactory")
                .add(status, "status").add(drop, "drop").toString();
    }
}
