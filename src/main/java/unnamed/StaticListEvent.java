package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A static list shown as it is, not loaded in pages.
 */
public final class StaticListEvent extends PageEvent {
    public final List data;

    public StaticListEvent(List data) {
        this.data = data;
    }

    /** The same static list with each item transformed. */
    @Override
    public Object lookupFirst(Function2 transform, Continuation continuation) {
        return PageItems.map(this, transform, continuation);
    }

    /** The static list with only the items that predicate accepts. */
    @Override
    public Object filterItems(Function2 predicate, Continuation continuation) {
        return PageItems.filter(this, predicate, continuation);
    }
}
