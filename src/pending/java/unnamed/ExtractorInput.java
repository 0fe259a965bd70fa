package unnamed;

/**
 * The ExtractorInput contract that MultiRoleAdapter calls: only those members.
 */
public interface ExtractorInput {
    void advancePeekPosition(int p0);

    Object advancePeekPosition(int p0, boolean p1);

    Object getLength();

    Object getPeekPosition();

    int getPosition();

    Object peek(byte[] p0, int p1, int p2);

    void peekFully(byte[] p0, int p1, int p2);

    Object peekFully(byte[] p0, int p1, int p2, boolean p3);

    Object read(byte[] p0, int p1, int p2);

    void readFully(byte[] p0, int p1, int p2);

    Object readFully(byte[] p0, int p1, int p2, boolean p3);

    void resetPeekPosition();

    Object skip(int p0);

    void skipFully(int p0);

    Object skipFully(int p0, boolean p1);
}
