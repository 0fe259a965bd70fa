package unnamed;

/**
 * The sink a request body writes its bytes to.
 */
public interface TimelineVisitor {
    void write(ByteSequence bytes);
}
