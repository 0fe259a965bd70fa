package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The items a container still has to run (activeItems) and those it runs now (pendingItems).
 */
public final class ActiveItemSets {
    public final List activeItems = new ArrayList();
    public final List pendingItems = new ArrayList();
}
