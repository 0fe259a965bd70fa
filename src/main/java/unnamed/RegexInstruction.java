package unnamed;

/**
 * One instruction of a compiled regular expression: its op code, the next instruction (out),
 * the argument (the other branch, a capture slot, a literal or the case flags), and the rune
 * ranges of a character class.
 */
public final class RegexInstruction {
    public int op;
    public int out;
    public int arg;
    public int[] runes;
}
