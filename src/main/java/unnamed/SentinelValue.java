package unnamed;

/**
 * A named marker object, compared by identity: the job and slot states of the coroutine copies
 * (COMPLETING_ALREADY, SEALED, NONE, PENDING and the like).
 */
public final class SentinelValue {
    public final String symbol;

    /**
     * Only the name is kept; the kind and flag of the shared constructor form mean nothing for a
     * marker.
     */
    public SentinelValue(String symbol, int kind, boolean flag) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + this.symbol + ">";
    }
}
