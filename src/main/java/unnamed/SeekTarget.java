/*
 * Seeking contract: jump to a position, jump to an indexed position, or search forward through
 * input.
 */
package unnamed;

public interface SeekTarget {

    void seekTo(long position);

    void seekToIndex(int index, long position);

    boolean searchForward(DataReader input, long desiredPosition);

}
