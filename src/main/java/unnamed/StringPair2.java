/*
 * String pair; first is checked non-null on construction, and second may be null.
 */
package unnamed;

import java.util.Objects;

public final class StringPair2 {

    public final String first;
    public final String second;

    public StringPair2(String s, String s1) {
        first = Objects.requireNonNull(s);
        second = s1;
    }
}
