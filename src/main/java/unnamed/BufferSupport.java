/*
 * Helpers over a segmented byte buffer: a table of lowercase hex digit bytes, a line reader that
 * strips a trailing CR LF or LF, and a trie matcher. select walks an int-encoded trie across the
 * buffer's circular segment chain, reading bytes without consuming them. It returns the index of
 * the option that matched, the longest option that was a complete prefix of the bytes seen, or a
 * truncation marker.
 */
package unnamed;

import kotlin.text.Charsets;

public abstract class BufferSupport {

    /**
     * Sixteen bytes, one per ASCII hex digit, so a nibble value indexes its digit directly.
     */
    public static final byte[] HEX_DIGIT_BYTES;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        bytes.getClass();
        HEX_DIGIT_BYTES = bytes;
    }

    // Reads up to the newline at the given index, dropping a preceding '\r' as well.
    public static final String readLine(Buffer buffer, long newlineIndex) {
        // A newline at index 0 has no room for a preceding CR, so the plain path reads an empty
        // string and skips the newline.
        if (newlineIndex > 0L) {
            long crIndex = newlineIndex - 1L;
            // Example: bytes "ab\r\n" with newlineIndex 3 find 13 at index 2, read "ab" and skip
            // the CR and LF; "ab\n" with newlineIndex 2 reads "ab" and skips one byte.
            if (buffer.getByte(crIndex) == 13) {
                String line = buffer.readString(crIndex, Charsets.UTF_8);
                buffer.skip(2L);
                return line;
            }
        }
        String line = buffer.readString(newlineIndex, Charsets.UTF_8);
        buffer.skip(1L);
        return line;
    }

    // Walks the options trie against the buffered bytes; returns the matched index,
    // -1 when nothing matches, or -2 when the buffer ends mid-match and truncation is selected.
    public static final int select(Buffer buffer, FixedArrayList fixedArrayList, boolean selectTruncated) {
        fixedArrayList.getClass();
        // An empty buffer has no head and goes straight to -1, or -2 when truncation is selected.
        Segment head = buffer.head;
        if (head != null) {
            byte[] data = head.data;
            int pos = head.pos;
            int limit = head.limit;
            int[] trie = fixedArrayList.ids;
            Segment segment = head;
            int prefixIndex = -1;
            int trieIndex = 0;
            navigate: while (true) {
                int nextIndex = trieIndex + 1;
                // Each node starts with two ints: an opcode, then the option index for which the
                // bytes consumed so far form a complete match, or -1.
                int scanOrSelect = trie[trieIndex];
                trieIndex += 2;
                int possiblePrefixIndex = trie[nextIndex];
                // The latest non-negative prefix index is kept so a later mismatch can fall back
                // to the longest option already matched.
                if (possiblePrefixIndex != -1) {
                    prefixIndex = possiblePrefixIndex;
                }
                // A null segment means the data ran out exactly at a node boundary; the loop ends
                // only after this node's prefix index has been taken.
                if (segment == null) {
                    break;
                }
                int nextPos;
                int nextStep;
                if (scanOrSelect < 0) {
                    // Scan: every byte of the run must match.
                    int trieLimit = scanOrSelect * -1 + trieIndex;
                    while (true) {
                        nextPos = pos + 1;
                        int current = data[pos] & 0xff;
                        int nextTrieIndex = trieIndex + 1;
                        if (current != trie[trieIndex]) {
                            return prefixIndex;
                        }
                        boolean scanComplete = nextTrieIndex == trieLimit;
                        // Crossing a segment end moves to the next segment; because the chain is
                        // circular, arriving back at head means no bytes remain.
                        if (nextPos == limit) {
                            segment.getClass();
                            segment = segment.next;
                            segment.getClass();
                            nextPos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            if (segment == head) {
                                // Running out partway through a scan counts as a truncated match.
                                if (!scanComplete) {
                                    break navigate;
                                }
                                segment = null;
                            }
                        }
                        if (scanComplete) {
                            nextStep = trie[nextTrieIndex];
                            break;
                        }
                        pos = nextPos;
                        trieIndex = nextTrieIndex;
                    }
                } else {
                    // Select: pick the branch whose byte matches.
                    nextPos = pos + 1;
                    int current = data[pos] & 0xff;
                    // A positive opcode n lists n candidate bytes followed by n next steps, so the
                    // step for the candidate at trieIndex sits n ints later. Example: node 2, -1,
                    // 'a', 'b', 5, -10 returns 5 on 'a' and jumps to trie index 10 on 'b'.
                    int selectLimit = trieIndex + scanOrSelect;
                    while (true) {
                        if (trieIndex == selectLimit) {
                            // No candidate equals the byte, so the result is the longest prefix
                            // match so far, or -1.
                            return prefixIndex;
                        }
                        if (current == trie[trieIndex]) {
                            nextStep = trie[trieIndex + scanOrSelect];
                            if (nextPos == limit) {
                                segment = segment.next;
                                segment.getClass();
                                nextPos = segment.pos;
                                data = segment.data;
                                limit = segment.limit;
                                if (segment == head) {
                                    segment = null;
                                }
                            }
                            break;
                        }
                        trieIndex++;
                    }
                }
                // A non-negative step is a final option index; a negative step is the negated trie
                // index of the next node.
                if (nextStep >= 0) {
                    return nextStep;
                }
                trieIndex = -nextStep;
                pos = nextPos;
            }
            // Reached when bytes ran out before a final step: -2 if the caller asked for
            // truncation, else the prefix fallback.
            if (selectTruncated) {
                return -2;
            }
            return prefixIndex;
        }
        if (!selectTruncated) {
            return -1;
        }
        return -2;
    }
}
