/*
 * Holds a final text and boolean pair; the two constructors differ only in argument order and set
 * the same fields.
 */
package unnamed;

public final class StringFlagPair {
    public final boolean flag;
    public final String text;

    public StringFlagPair(String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }

    public StringFlagPair(boolean flag, String text) {
        this.flag = flag;
        this.text = text;
    }
}
