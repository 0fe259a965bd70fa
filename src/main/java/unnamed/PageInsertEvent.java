package unnamed;

import java.util.List;

/**
 * Pages inserted: the load type, the pages, the placeholder counts before and after them, and the
 * source and mediator load states.
 */
public final class PageInsertEvent extends PageEvent {
    public final Object loadType;
    public final List pages;
    public final int placeholdersBefore;
    public final int placeholdersAfter;
    public final StateGroup sourceStates;
    public final StateGroup mediatorStates;

    public PageInsertEvent(Object loadType, List pages, int placeholdersBefore, int placeholdersAfter, StateGroup sourceStates, StateGroup mediatorStates) {
        this.loadType = loadType;
        this.pages = pages;
        this.placeholdersBefore = placeholdersBefore;
        this.placeholdersAfter = placeholdersAfter;
        this.sourceStates = sourceStates;
        this.mediatorStates = mediatorStates;
    }
}
