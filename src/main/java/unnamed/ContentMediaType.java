package unnamed;

import java.nio.charset.Charset;

/**
 * The ContentMediaType contract that TaggedWrapper calls: only those members.
 */
public interface ContentMediaType {
    Charset charset(Charset p0);
}
