package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Holds the test that tells whether an adapter position is a header.
 */
public final class HeaderOwner {
    public final Function1 isHeader;

    public HeaderOwner(Function1 isHeader) {
        this.isHeader = isHeader;
    }
}
