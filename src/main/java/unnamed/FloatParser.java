/*
 * Checks whether a string has the shape of a Java float or double literal, and parses it to a
 * Float only when it does. isValidFloatLiteral walks the text with one index. It skips surrounding
 * whitespace and an optional sign, then reads either a 0x hexadecimal mantissa that needs a p
 * exponent, or decimal digits with an optional fraction or an Infinity keyword, then an optional e
 * exponent and f or d suffix. parseFloatOrNull runs this check first and returns null on rejected
 * text instead of throwing.
 */
package unnamed;

public abstract class FloatParser extends NumericParserBase {
    public static final boolean isValidFloatLiteral(String str) {
        int length = str.length() - 1; // index of the last char to look at
        int startIdx;
        // Any character up to and including space counts as whitespace at either end; empty or
        // all-whitespace text gives false.
        for (startIdx = 0; startIdx <= length && str.charAt(startIdx) <= ' '; startIdx++) {}
        if (startIdx > length) {
            return false;
        }
        for (; length > startIdx && str.charAt(length) <= ' '; length--) {}
        if (str.charAt(startIdx) == '+' || str.charAt(startIdx) == '-') {
            startIdx++;
        }
        if (startIdx > length) {
            return false;
        }

        int cIdx;
        int i6;
        boolean isHex;
        // A lone 0, signed or not, is accepted at once; otherwise 0 matters only when x or X
        // follows.
        if (str.charAt(startIdx) == '0') {
            int next = startIdx + 1;
            if (next > length) {
                return true;
            }
            // OR with 32 lowercases an ASCII letter, so x and X both match.
            if ((str.charAt(next) | 32) == 'x') {
                // Hexadecimal mantissa
                startIdx += 2;
                for (i6 = startIdx; i6 <= length; i6++) {
                    cIdx = str.charAt(i6);
                    // The char cast makes values below '0' wrap to large numbers, so one unsigned
                    // comparison tests 0-9, and the same trick on the lowercased char tests a-f.
                    if ((char) (cIdx - 48) >= 10 && (char) ((cIdx | 32) - 97) >= 6) {
                        break;
                    }
                }

                boolean hasIntegerDigits = startIdx != i6;
                if (i6 <= length) {
                    boolean hasFractionDigits;
                    if (str.charAt(i6) == '.') {
                        i6++;
                        int fraction;
                        for (fraction = i6; fraction <= length; fraction++) {
                            cIdx = str.charAt(fraction);
                            if ((char) (cIdx - 48) >= 10 && (char) ((cIdx | 32) - 97) >= 6) {
                                break;
                            }
                        }
                        hasFractionDigits = i6 != fraction;
                        i6 = fraction;
                    } else {
                        hasFractionDigits = false;
                    }

                    // At least one hex digit is needed on one side of the point; in 0x.p1 both
                    // sides are empty, so it is rejected.
                    if (hasIntegerDigits || hasFractionDigits) {
                        startIdx = i6;
                    } else {
                        startIdx = -1;
                    }
                } else {
                    // A hexadecimal literal needs an exponent
                    startIdx = -1;
                }

                if (startIdx == -1 || startIdx > length) {
                    return false;
                }
                isHex = true;
            } else {
                isHex = false;
            }
        } else {
            isHex = false;
        }

        if (!isHex) {
            int digitsEnd;
            // Decimal path: integer digits, then an optional point followed by fraction digits.
            for (digitsEnd = startIdx; digitsEnd <= length && (char) (str.charAt(digitsEnd) - 48) < 10; digitsEnd++) {}

            boolean isIntegerDigits = startIdx != digitsEnd;
            if (digitsEnd > length) {
                // Text that is only digits, such as 42, runs to the end and is accepted below.
                startIdx = digitsEnd;
            } else {
                boolean isFractionDigits;
                // Parse fraction part
                if (str.charAt(digitsEnd) == '.') {
                    digitsEnd++;
                    for (startIdx = digitsEnd; startIdx <= length && (char) (str.charAt(startIdx) - 48) < 10; startIdx++) {}
                    isFractionDigits = digitsEnd != startIdx;
                } else {
                    startIdx = digitsEnd;
                    isFractionDigits = false;
                }

                if (!isIntegerDigits && !isFractionDigits) {
                    // Without digits only a keyword such as Infinity may follow
                    String keyword;
                    if (length == startIdx + 2) {
                        keyword = "";
                    } else if (length == startIdx + 7) {
                        keyword = "Infinity";
                    } else {
                        keyword = null;
                    }

                    // A keyword must be found by StringUtils.indexOf at exactly startIdx; a
                    // remainder of eight characters is checked against Infinity.
                    if (keyword == null || StringUtils.indexOf(str, keyword, startIdx, false) != startIdx) {
                        startIdx = -1;
                    } else {
                        startIdx = length + 1;
                    }
                }
            }
            if (startIdx == -1) {
                return false;
            }
            if (startIdx > length) {
                // No exponent part
                return true;
            }
        }

        // Parse exponent part
        int expIdx = startIdx + 1;
        int indicator = str.charAt(startIdx) | 32;
        // The marker must be p after a hex mantissa and e after a decimal one; 1.5e3f reaches e
        // here, reads the digit 3 and accepts the single trailing f.
        if (indicator != (isHex ? 'p' : 'e')) {
            // Only a float or double suffix may end a decimal literal here
            return !isHex && (indicator == 'f' || indicator == 'd') && expIdx > length;
        }
        if (expIdx > length) {
            return false;
        }
        if (str.charAt(expIdx) == '+' || str.charAt(expIdx) == '-') {
            // A sign after the marker must itself be followed by at least one character.
            expIdx = startIdx + 2;
            if (expIdx > length) {
                return false;
            }
        }

        for (; expIdx <= length && (char) (str.charAt(expIdx) - 48) < 10; expIdx++) {}

        if (expIdx > length) {
            return true;
        }
        // Exactly one character may remain after the exponent digits, and it must be f or d.
        if (expIdx == length) {
            int suffix = str.charAt(expIdx) | 32;
            return suffix == 'f' || suffix == 'd';
        }
        return false;
    }

    public static Float parseFloatOrNull(String str) {
        try {
            // str must not be null, since the check calls str.length(); a NumberFormatException
            // from Float.parseFloat is still caught and mapped to null.
            return isValidFloatLiteral(str) ? Float.parseFloat(str) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
