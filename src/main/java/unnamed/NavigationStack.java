package unnamed;

import java.util.ArrayDeque;

/**
 * The browse targets the local music screen came from, the latest last.
 */
public final class NavigationStack extends ArrayDeque {
}
