package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners of an observed source; safe to walk while listeners are added or removed. */
public final class ListenerList extends CopyOnWriteArrayList<Object> {
}
