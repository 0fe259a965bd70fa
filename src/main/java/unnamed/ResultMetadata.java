package unnamed;

import java.util.IdentityHashMap;

/**
 * Attributes of a call result, keyed by identity.
 */
public final class ResultMetadata {
    public final IdentityHashMap data;

    public ResultMetadata(IdentityHashMap data) {
        this.data = data;
    }

    @Override
    public final String toString() {
        return data.toString();
    }
}
