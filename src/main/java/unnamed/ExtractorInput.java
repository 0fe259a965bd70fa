/*
 * Declares byte access over an input with separate read and peek positions plus a length; several
 * calls (advancePeekPosition, peekFully, readFully, skipFully) also come in a form taking an extra
 * boolean and returning a boolean.
 */
package unnamed;

/**
 * The ExtractorInput contract that MultiRoleAdapter calls: only those members.
 */
public interface ExtractorInput {
    void advancePeekPosition(int p0);

    boolean advancePeekPosition(int p0, boolean p1);

    long getLength();

    long getPeekPosition();

    long getPosition();

    int peek(byte[] p0, int p1, int p2);

    void peekFully(byte[] p0, int p1, int p2);

    boolean peekFully(byte[] p0, int p1, int p2, boolean p3);

    int read(byte[] p0, int p1, int p2);

    void readFully(byte[] p0, int p1, int p2);

    boolean readFully(byte[] p0, int p1, int p2, boolean p3);

    void resetPeekPosition();

    int skip(int p0);

    void skipFully(int p0);

    boolean skipFully(int p0, boolean p1);
}
