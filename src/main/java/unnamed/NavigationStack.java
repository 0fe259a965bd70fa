package unnamed;

import java.util.ArrayList;

/**
 * The browse targets the local music screen came from, the latest last. The screen saves it as a
 * list, oldest first, and walks back from its end.
 */
public final class NavigationStack extends ArrayList<Object> {
    public void addLast(Object target) {
        add(target);
    }

    /** The latest target, taken off; callers check isEmpty first. */
    public Object removeLast() {
        return remove(size() - 1);
    }
}
