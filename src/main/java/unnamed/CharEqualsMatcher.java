/*
 * A CharMatcher that accepts exactly one char. Its toString renders that char as a four-digit
 * unicode escape inside CharMatcher.is('...').
 */
package unnamed;

public final class CharEqualsMatcher extends CharMatcher {
    public final char expectedChar;

    public CharEqualsMatcher(char c) {
        this.expectedChar = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.expectedChar;
    }

    public final String toString() {
        // Format the expected char as a four-digit hex unicode escape
        char[] cArr = new char[6];
        cArr[0] = '\\';
        cArr[1] = 'u';
        cArr[2] = 0;
        cArr[3] = 0;
        cArr[4] = 0;
        cArr[5] = 0;
        char c = this.expectedChar;
        for (int i = 0; i < 4; i++) {
            cArr[(6 - i) - 1] = "0123456789ABCDEF".charAt(c & 0xF);
            c >>= 4;
        }
        String copyValueOf = String.copyValueOf(cArr);
        // 18 is the combined length of the "CharMatcher.is('" prefix and the "')" suffix.
        StringBuilder sb = new StringBuilder(String.valueOf(copyValueOf).length() + 18);
        sb.append("CharMatcher.is('");
        sb.append(copyValueOf);
        sb.append("')");
        return sb.toString();
    }
}
