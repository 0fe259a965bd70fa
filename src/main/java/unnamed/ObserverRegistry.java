/*
 * Pairs a ListenerOwner with an insertion-ordered, duplicate-free set of listeners that starts
 * empty.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ObserverRegistry {
    public final ListenerOwner owner;
    public final LinkedHashSet listeners;

    public ObserverRegistry(ListenerOwner owner) {
        this.owner = owner;
        this.listeners = new LinkedHashSet();
    }
}
