package unnamed;

import java.util.ArrayDeque;

/**
 * A first-in, first-out queue of entries waiting to be handled.
 */
public final class PendingQueue extends ArrayDeque {
}
