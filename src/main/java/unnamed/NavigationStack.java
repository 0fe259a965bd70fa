package unnamed;

import java.util.ArrayList;

/**
 * The browse targets the local music screen came from, the latest last. The screen saves it as a
 * list, oldest first, and walks back from its end.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NavigationStack extends ArrayList {
    public void addLast(Object target) {
        add(target);
    }

    /** The latest target, taken off; callers check isEmpty first. */
    public Object removeLast() {
        return remove(size() - 1);
    }
}
