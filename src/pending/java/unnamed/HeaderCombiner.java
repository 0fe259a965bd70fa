/*
 * Flattens header entries into an array of alternating name and value byte arrays. It then
 * post-processes every value whose name matches HeaderBytes.MARKER, running it through
 * TextDecoder.DEFAULT. A matching value that contains a comma is split so that each piece gets its
 * own name/value pair. The static block only obtains a Logger for the class.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.logging.Logger;

public abstract class HeaderCombiner {
    static {
        Logger.getLogger(HeaderCombiner.class.getName());
    }

    /**
     * Returns the same array, with two slots per entry, when no matching value contains a comma.
     * Otherwise it returns a new, larger array.
     */
    public static byte[][] combineHeaders(ArrayList headerEntries) {
        int entryCount = headerEntries.size();
        // Name n goes in slot 2n and its value in slot 2n+1, which is why the loops below step by
        // two.
        byte[][] headers = new byte[entryCount * 2][];
        int slot = 0;
        int index = 0;
        while(index < headerEntries.size()) {
            HeaderEntry entry = (HeaderEntry)headerEntries.get(index);
            ++index;
            byte[] name = entry.name.toByteArray();
            int valueSlot = slot + 1;
            headers[slot] = name;
            slot += 2;
            headers[valueSlot] = entry.value.toByteArray();
        }
        byte[] marker = HeaderBytes.MARKER;
        for(int i = 0; i < entryCount * 2; i += 2) {
            byte[] key = headers[i];
            byte[] value = headers[i + 1];
            if(HeaderBytes.matches(key, marker)) {
                int pos = 0;
                while(true) {
                    if(pos >= value.length) {
                        // A matching value without a comma is decoded in place, so its slot count
                        // does not change.
                        headers[i + 1] = TextDecoder.DEFAULT.decode(new String(value, StandardCharsets.US_ASCII));
                        break;
                    }
                    // A ',' (0x2C) separates several values that each get their own key/value slot.
                    if(value[pos] == 0x2C) {
                        // Earlier pairs are copied as they are; their matching values were already
                        // decoded in place above. The current pair and every later pair are then
                        // copied or split, so the method returns here without going back to the
                        // outer loop.
                        ArrayList expanded = new ArrayList(entryCount * 2 + 10);
                        for(int k = 0; k < i; ++k) {
                            expanded.add(headers[k]);
                        }
                        while(i < entryCount * 2) {
                            byte[] currentKey = headers[i];
                            byte[] currentValue = headers[i + 1];
                            if(!HeaderBytes.matches(currentKey, marker)) {
                                expanded.add(currentKey);
                                expanded.add(currentValue);
                            }
                            else {
                                int start = 0;
                                // Letting j reach currentValue.length closes the last piece. For
                                // example, "a,b" yields two pairs, name with decode("a") and name
                                // with decode("b"), and "a," yields a final empty piece.
                                for(int j = 0; j <= currentValue.length; ++j) {
                                    if(j == currentValue.length || currentValue[j] == 0x2C) {
                                        String part = new String(currentValue, start, j - start, StandardCharsets.US_ASCII);
                                        byte[] decoded = TextDecoder.DEFAULT.decode(part);
                                        expanded.add(currentKey);
                                        expanded.add(decoded);
                                        start = j + 1;
                                    }
                                }
                            }
                            i += 2;
                        }
                        return (byte[][])expanded.toArray(new byte[0][]);
                    }
                    ++pos;
                }
            }
        }
        return headers;
    }
}
