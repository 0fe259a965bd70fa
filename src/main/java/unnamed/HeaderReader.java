package unnamed;

import okhttp3.Headers;
import okhttp3.internal.Internal;

/**
 * Reads an HTTP/1 header block from a connection's source: one header a line, up to the first
 * empty line, at most 256 KiB in all.
 */
public final class HeaderReader {
    public final RealSource source;
    /** Bytes the rest of the block may still take. */
    public long headerLimit = 262144L;

    public HeaderReader(RealSource source) {
        this.source = source;
    }

    public Headers readHeaders() {
        Headers.Builder builder = new Headers.Builder();
        for (String line = readHeaderLine(); line.length() != 0; line = readHeaderLine()) {
            Internal.instance.addLenient(builder, line);
        }
        return builder.build();
    }

    private String readHeaderLine() {
        String line = this.source.readLineStrict(this.headerLimit);
        this.headerLimit -= line.length();
        return line;
    }
}
