package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * The shared empty, read-only map: the start value of maps in the radio browse and library
 * states.
 */
public final class EmptyMapHolder extends AbstractMap implements Serializable {
    public static final EmptyMapHolder INSTANCE = new EmptyMapHolder();
    /** The same as INSTANCE. */
    public static final EmptyMapHolder EMPTY = INSTANCE;

    private EmptyMapHolder() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
