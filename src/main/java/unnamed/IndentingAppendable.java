/*
 * Forwards text to another Appendable and puts two spaces before the first character of each line.
 * atLineStart records whether the last character written was a newline, so indentation carries
 * across separate append calls.
 */
package unnamed;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {
    public final Appendable target;
    /**
     * Starts true, so the very first output is indented.
     */
    public boolean atLineStart = true;

    public IndentingAppendable(Appendable target) {
        this.target = target;
    }

    @Override
    public final Appendable append(CharSequence csq, int start, int end) throws IOException {
        // A null sequence appends nothing.
        if (csq == null) {
            csq = "";
        }

        int i = start;
        while (i < end) {
            if (atLineStart) {
                atLineStart = false;
                target.append("  ");
            }
            int lineEnd = i;
            // Each pass of the loop writes at most one line, up to and including its newline.
            while (lineEnd < end && csq.charAt(lineEnd) != '\n') {
                lineEnd++;
            }
            // The newline stays in the current chunk, so the next chunk starts a new line. For
            // example, "a\nb" writes two spaces, "a\n", two spaces, then "b", and leaves
            // atLineStart false.
            if (lineEnd < end) {
                lineEnd++;
            }
            // The newline state comes from the last character of each appended line.
            atLineStart = csq.charAt(lineEnd - 1) == '\n';
            target.append(csq, i, lineEnd);
            i = lineEnd;
        }
        return this;
    }

    @Override
    public final Appendable append(CharSequence csq) throws IOException {
        if (csq == null) {
            csq = "";
        }
        append(csq, 0, csq.length());
        return this;
    }

    @Override
    public final Appendable append(char c) throws IOException {
        if (atLineStart) {
            atLineStart = false;
            target.append("  ");
        }
        // A single newline char sets up indentation for whatever is appended next.
        atLineStart = c == '\n';
        target.append(c);
        return this;
    }
}
