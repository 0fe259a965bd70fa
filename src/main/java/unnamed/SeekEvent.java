package unnamed;

/**
 * The presenter's consumeAsyncResult intent (RadioActionHandler 28, the default branch): the async
 * result with this sequence has been handled. The reducer keeps no queue of pending results, so
 * it leaves the state as it is.
 */
public final class SeekEvent implements CategoryAction {
    public final long sequence;

    public SeekEvent(long sequence) {
        this.sequence = sequence;
    }
}
