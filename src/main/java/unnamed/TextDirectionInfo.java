/*
 * Finds the overall direction of a string from the Unicode directionality classes of its
 * characters, returning -1 for left-to-right, 1 for right-to-left and 0 when undetermined.
 * firstStrongDirection scans forward with a TextDirectionScanner and lastStrongDirection scans
 * backward. Both track an embedding depth that embedding and override marks open and pop marks
 * close. The two shared instances, LTR and RTL, carry only the isRtl flag.
 */
package unnamed;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

public final class TextDirectionInfo {
    public static final String LRM_STRING;
    public static final TextDirectionInfo LTR;
    public static final String RLM_STRING;
    public static final TextDirectionInfo RTL;
    public final boolean isRtl;

    static {
        TextDirectionHeuristicCompat heuristic = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
        // Code points 8206 and 8207 are U+200E and U+200F, the Unicode left-to-right and
        // right-to-left marks.
        LRM_STRING = Character.toString((char) 8206);
        RLM_STRING = Character.toString((char) 8207);
        LTR = new TextDirectionInfo(false);
        RTL = new TextDirectionInfo(true);
    }

    public TextDirectionInfo(boolean z) {
        TextDirectionHeuristicCompat heuristic = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
        this.isRtl = z;
    }

    /**
     * Returns the direction of the first strong character outside any embedding. If a character
     * inside an embedding comes first, the embedding that holds it decides. Example: a
     * right-to-left embedding mark followed by 'a' sets depth 1 with direction 1; 'a' then stops
     * the scan at depth 1, and 1 is returned.
     */
    public static int firstStrongDirection(String str) {
        TextDirectionScanner textDirectionScanner = new TextDirectionScanner(str);
        textDirectionScanner.position = 0;
        int firstNonEmptyLevel = 0;
        int levelDirection = 0;
        int embeddingLevel = 0;
        while (true) {
            int position = textDirectionScanner.position;
            // The scan stops at the end of the text, or once any character other than a
            // boundary-neutral or an embedding, override or pop mark has been seen at a nonzero
            // depth.
            if (position >= textDirectionScanner.length || firstNonEmptyLevel != 0) {
                break;
            }
            String text = textDirectionScanner.text;
            boolean highSurrogate = Character.isHighSurrogate(textDirectionScanner.currentChar = text.charAt(position));
            int nextPosition = textDirectionScanner.position;
            byte directionality;
            if (highSurrogate) {
                int codePointAt = Character.codePointAt(text, nextPosition);
                textDirectionScanner.position = Character.charCount(codePointAt) + textDirectionScanner.position;
                directionality = Character.getDirectionality(codePointAt);
            } else {
                nextPosition++;
                textDirectionScanner.position = nextPosition;
                char c = textDirectionScanner.currentChar;
                // Characters below 1792 are classified by a lookup table instead of
                // Character.getDirectionality. A high surrogate is read as a whole code point, and
                // the position advances by that code point's char count.
                directionality = c < 1792 ? TextDirectionScanner.DIRECTIONALITY_TABLE[c] : Character.getDirectionality(c);
            }
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    // Classes 14 and 15 (left-to-right embedding and override) raise the depth
                    // with direction -1, and 16 and 17 (right-to-left) raise it with direction 1.
                    // Class 18 (pop) lowers the depth and forgets the direction.
                    switch (directionality) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            levelDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            levelDirection = 1;
                            continue;
                        case 18:
                            embeddingLevel--;
                            levelDirection = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            firstNonEmptyLevel = embeddingLevel;
        }
        if (firstNonEmptyLevel != 0) {
            // A direction is still recorded only when no pop followed the last opening mark;
            // otherwise the scan walks backward to the mark that opened the depth where it
            // stopped.
            if (levelDirection != 0) {
                return levelDirection;
            }
            // Walk back to find the embedding that opened the first non-empty level.
            while (textDirectionScanner.position > 0) {
                switch (textDirectionScanner.previousDirectionality()) {
                    case 14:
                    case 15:
                        // Walking back, pops raise the count and unmatched openings lower it, so
                        // the first opening met at the stop depth is the one enclosing the found
                        // character.
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
        }
        return 0;
    }

    /**
     * Mirror of firstStrongDirection that starts from the end of the text: a strong character at
     * depth 0 decides at once, and a character inside embeddings lets the opening mark of its
     * depth decide. Example: reading 'a', RLE, a Hebrew letter and PDF backward, the pop raises
     * the depth to 1, the letter records depth 1, and the RLE met at depth 1 returns 1.
     */
    public static int lastStrongDirection(String str) {
        TextDirectionScanner textDirectionScanner = new TextDirectionScanner(str);
        textDirectionScanner.position = textDirectionScanner.length;
        int embeddingLevel = 0;
        outer:
        while (true) {
            // Each restart of the outer loop records the current depth as the depth of the last
            // non-empty character; restarts happen only while no nonzero depth has been recorded.
            int lastNonEmptyLevel = embeddingLevel;
            while (textDirectionScanner.position > 0) {
                byte directionality = textDirectionScanner.previousDirectionality();
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        if (directionality != 9) {
                            switch (directionality) {
                                case 14:
                                case 15:
                                    if (lastNonEmptyLevel == embeddingLevel) {
                                        return -1;
                                    }
                                    break;
                                case 16:
                                case 17:
                                    if (lastNonEmptyLevel == embeddingLevel) {
                                        return 1;
                                    }
                                    break;
                                case 18:
                                    embeddingLevel++;
                                    continue;
                                default:
                                    if (lastNonEmptyLevel == 0) {
                                        continue outer;
                                    }
                                    continue;
                            }
                            embeddingLevel--;
                        }
                        continue;
                    }
                    if (embeddingLevel != 0) {
                        if (lastNonEmptyLevel == 0) {
                            continue outer;
                        }
                        continue;
                    }
                    return 1;
                }
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastNonEmptyLevel == 0) {
                    continue outer;
                }
            }
            // Reached only when the scan hits the start of the text without a decision.
            return 0;
        }
    }
}
