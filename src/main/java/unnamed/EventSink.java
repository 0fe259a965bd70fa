package unnamed;

/**
 * The EventSink contract that FlowDispatcher and LibraryActionCoroutine call: only those members.
 */
public interface EventSink {
}
