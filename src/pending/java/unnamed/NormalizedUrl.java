/*
 * Captures a UrlBuilder's host, effective port and string form. Scheme defaults fill in the port
 * when none is given. Equality and hashing use only the string.
 */
package unnamed;

public final class NormalizedUrl {

    public final String url;
    public final String host;
    public final int port;

    public NormalizedUrl(UrlBuilder urlBuilder) {
        int resolvedPort;
        String scheme = urlBuilder.scheme;
        this.host = urlBuilder.host;
        int explicitPort = urlBuilder.port;
        // -1 means no explicit port: https then resolves to 443, http to 80, and any other scheme
        // stays -1.
        if (explicitPort != -1) {
            resolvedPort = explicitPort;
        } else {
            // scheme must be non-null whenever no explicit port is set, since equals is called on
            // it.
            if (scheme.equals("http")) {
                resolvedPort = 80;
            } else {
                if (scheme.equals("https")) {
                    resolvedPort = 443;
                } else {
                    resolvedPort = -1;
                }
            }
        }
        this.port = resolvedPort;
        this.url = urlBuilder.toString();
    }

    /**
     * Maps one hex digit to its value in either case, so 'b' and 'B' give 11, while 'G' gives -1.
     */
    public static int decodeHexDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return (c - 'a') + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return (c - 'A') + 10;
        }
        return -1;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances with the same url string are equal even if built separately, because host
        // and port are not compared.
        return (obj instanceof NormalizedUrl) && ((NormalizedUrl) obj).url.equals(this.url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return this.url;
    }
}
