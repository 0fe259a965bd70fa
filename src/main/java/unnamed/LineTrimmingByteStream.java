/*
 * A ByteArrayOutputStream whose toString decodes the buffered bytes with a supplied charset and
 * drops one trailing carriage return.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineTrimmingByteStream extends ByteArrayOutputStream {
    public final CharsetHolder charsetHolder;

    public LineTrimmingByteStream(final CharsetHolder charsetHolder, final int n) {
        super(n);
        this.charsetHolder = charsetHolder;
    }

    @Override
    public final String toString() {
        int n;
        // Only a single final byte 13 is skipped and count itself is left unchanged, so bytes a,
        // b, 13 decode as ab; the count check avoids reading index -1 on an empty stream.
        if ((n = this.count) > 0) {
            final byte[] buf = this.buf;
            final int n2 = n - 1;
            if (buf[n2] == 13) {
                n = n2;
            }
        }
        try {
            return new String(this.buf, 0, n, this.charsetHolder.charset.name());
        }
        catch (final UnsupportedEncodingException ex) {
            // An unknown charset name is reported and toString returns null instead of throwing.
            CoroutineErrors.report(ex);
            return null;
        }
    }
}
