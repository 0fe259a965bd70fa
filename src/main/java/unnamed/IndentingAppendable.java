package unnamed;

import java.io.IOException;

/**
 * Writes two spaces before the first character of the output and before the first character after
 * each newline.
 */
public final class IndentingAppendable implements Appendable {
    public final Appendable target;
    public boolean atLineStart = true;

    public IndentingAppendable(Appendable target) {
        this.target = target;
    }

    @Override
    public final Appendable append(CharSequence csq, int start, int end) throws IOException {
        if (csq == null) {
            csq = "";
        }

        if (atLineStart) {
            atLineStart = false;
            target.append("  ");
        }
        // The newline state comes from the last character of the appended range.
        atLineStart = csq.length() > 0 && csq.charAt(end - 1) == '\n';
        target.append(csq, start, end);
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
        atLineStart = c == '\n';
        target.append(c);
        return this;
    }
}
