package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Identifies cached data. Equal keys must feed the same bytes to updateDigest, which builds the
 * cache file name.
 */
public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);

    @Override
    boolean equals(Object other);

    @Override
    int hashCode();
}
