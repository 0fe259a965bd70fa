package unnamed;

/**
 * The EventRecordBuilder contract that MultiHandler calls: only those members.
 */
public interface EventRecordBuilder {
    EventPayload build();
}
