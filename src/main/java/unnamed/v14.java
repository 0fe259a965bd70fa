package unnamed;

import java.util.List;

/**
 * Pages inserted: the load type, the pages, the placeholder counts before and after them, and the
 * source and mediator load states.
 */
public final class v14 extends a24 {
    public final Object a;
    public final List b;
    public final int c;
    public final int d;
    public final StateGroup e;
    public final StateGroup f;

    public v14(Object loadType, List pages, int placeholdersBefore, int placeholdersAfter, StateGroup sourceStates, StateGroup mediatorStates) {
        this.a = loadType;
        this.b = pages;
        this.c = placeholdersBefore;
        this.d = placeholdersAfter;
        this.e = sourceStates;
        this.f = mediatorStates;
    }
}
