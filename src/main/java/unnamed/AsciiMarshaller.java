package unnamed;

/**
 * The AsciiMarshaller contract that DispatchRunnable2 calls: only those members.
 */
public interface AsciiMarshaller {
}
