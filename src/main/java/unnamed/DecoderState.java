package unnamed;

/**
 * The DecoderState contract that MessageSchema2 calls: only those members.
 */
public interface DecoderState {
}
