package unnamed;

/**
 * A compiled regular expression: its instructions, how many are used, and how many capture
 * slots its save instructions need.
 */
public final class RegexProgram {
    public RegexInstruction[] instructions;
    public int instructionCount;
    public int captureCount;

    /**
     * The shared constructor form; the compiler sets every field after building.
     */
    public RegexProgram(int kind, byte unused) {
    }

    /**
     * Points every open exit on the list l at instruction val.
     */
    public void patch(int l, int val) {
        while (l != 0) {
            RegexInstruction inst = this.instructions[l >> 1];
            if ((l & 1) == 0) {
                l = inst.out;
                inst.out = val;
            } else {
                l = inst.arg;
                inst.arg = val;
            }
        }
    }

    /**
     * Joins two exit lists: the last exit of l1 is chained to l2. Returns the joined list.
     */
    public int append(int l1, int l2) {
        if (l1 == 0) {
            return l2;
        }
        if (l2 == 0) {
            return l1;
        }
        int l = l1;
        while (true) {
            RegexInstruction inst = this.instructions[l >> 1];
            int next = (l & 1) == 0 ? inst.out : inst.arg;
            if (next == 0) {
                break;
            }
            l = next;
        }
        RegexInstruction last = this.instructions[l >> 1];
        if ((l & 1) == 0) {
            last.out = l2;
        } else {
            last.arg = l2;
        }
        return l1;
    }
}
