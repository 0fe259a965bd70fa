package unnamed;

/**
 * The ItemConsumer contract that ProductQueryHandler calls: only those members.
 */
public interface ItemConsumer {
    void accept(Object item);
}
