package unnamed;

import java.util.ArrayList;

/**
 * A list of weak references; entries whose referent is gone stay until removed.
 */
public final class WeakReferenceList extends ArrayList {
}
