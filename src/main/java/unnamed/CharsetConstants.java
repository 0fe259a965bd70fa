/*
 * Resolves standard charsets once at class initialization and keeps UTF-8 and US-ASCII as
 * constants; Charset.forName throws for an unsupported name, so the other lookups only confirm
 * that those charsets exist.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class CharsetConstants {
    public static volatile Charset cachedCharset;
    public static volatile Charset cachedFallbackCharset;
    public static final Charset UTF_8;
    public static final Charset US_ASCII;

    static {
        Charset utf8 = Charset.forName("UTF-8");
        utf8.getClass();
        UTF_8 = utf8;
        Charset.forName("UTF-16").getClass();
        Charset.forName("UTF-16BE").getClass();
        Charset.forName("UTF-16LE").getClass();
        Charset usAscii = Charset.forName("US-ASCII");
        usAscii.getClass();
        US_ASCII = usAscii;
        Charset.forName("ISO-8859-1").getClass();
    }
}
