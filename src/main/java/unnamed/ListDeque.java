package unnamed;

import java.util.ArrayList;

/**
 * Ordered list used as a deque: new elements go to the end, and readers walk it from either end.
 */
public final class ListDeque extends ArrayList {
    public final void addLast(Object element) {
        add(element);
    }

    public final int getSize() {
        return size();
    }
}
