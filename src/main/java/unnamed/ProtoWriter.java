package unnamed;

/**
 * The ProtoWriter contract that DataUtils and MessageSchema call: only those members.
 */
public interface ProtoWriter {
    Object call();
}
