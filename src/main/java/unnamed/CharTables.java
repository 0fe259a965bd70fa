package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * Character tables. The printable range tables hold, for code points above 0xFF, the letters (1),
 * marks (2), numbers (3), punctuation (4) and symbols (5) as rows {lo, hi, step} in ascending
 * order, built from the platform's Unicode data. CASE_SWAP gives, by code point, a case swap that
 * differs from the plain lower-then-upper rule; none does, so every entry is 0. allowedChars
 * holds the characters a URI carries unescaped (RFC 3986 unreserved).
 */
public final class CharTables {
    public static final int[][] PRINTABLE_RANGES_1 = ranges(Character.UPPERCASE_LETTER, Character.LOWERCASE_LETTER,
            Character.TITLECASE_LETTER, Character.MODIFIER_LETTER, Character.OTHER_LETTER);
    public static final int[][] PRINTABLE_RANGES_2 = ranges(Character.NON_SPACING_MARK, Character.ENCLOSING_MARK,
            Character.COMBINING_SPACING_MARK);
    public static final int[][] PRINTABLE_RANGES_3 = ranges(Character.DECIMAL_DIGIT_NUMBER, Character.LETTER_NUMBER,
            Character.OTHER_NUMBER);
    public static final int[][] PRINTABLE_RANGES_4 = ranges(Character.CONNECTOR_PUNCTUATION, Character.DASH_PUNCTUATION,
            Character.START_PUNCTUATION, Character.END_PUNCTUATION, Character.INITIAL_QUOTE_PUNCTUATION,
            Character.FINAL_QUOTE_PUNCTUATION, Character.OTHER_PUNCTUATION);
    public static final int[][] PRINTABLE_RANGES_5 = ranges(Character.MATH_SYMBOL, Character.CURRENCY_SYMBOL,
            Character.MODIFIER_SYMBOL, Character.OTHER_SYMBOL);
    public static final char[] CASE_SWAP = new char[0];
    public static final BitSet allowedChars = new BitSet(128);

    static {
        allowedChars.set('a', 'z' + 1);
        allowedChars.set('A', 'Z' + 1);
        allowedChars.set('0', '9' + 1);
        allowedChars.set('-');
        allowedChars.set('.');
        allowedChars.set('_');
        allowedChars.set('~');
    }

    private CharTables() {
    }

    /** The runs of code points from 0x100 up whose Unicode category is one of types. */
    private static int[][] ranges(int... types) {
        List<int[]> rows = new ArrayList<>();
        int start = -1;
        for (int cp = 0x100; cp <= Character.MAX_CODE_POINT + 1; cp++) {
            boolean match = false;
            if (cp <= Character.MAX_CODE_POINT) {
                int type = Character.getType(cp);
                for (int wanted : types) {
                    if (type == wanted) {
                        match = true;
                        break;
                    }
                }
            }
            if (match && start < 0) {
                start = cp;
            } else if (!match && start >= 0) {
                rows.add(new int[]{start, cp - 1, 1});
                start = -1;
            }
        }
        return rows.toArray(new int[0][]);
    }
}
