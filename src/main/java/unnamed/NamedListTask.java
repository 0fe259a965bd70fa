/*
 * Base for a named task over a fixed item list; the list is wrapped as unmodifiable, and
 * subclasses supply execute.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class NamedListTask {
    public final boolean enabled;
    public final String name;
    public final List items;

    public NamedListTask(List list, String name, boolean enabled) {
        this.name = name;
        this.items = Collections.unmodifiableList(list);
        this.enabled = enabled;
    }

    public abstract Object execute(List list);
}
