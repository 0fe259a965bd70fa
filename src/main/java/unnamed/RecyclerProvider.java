package unnamed;

import kotlin.jvm.functions.Function0;

/** TaskDispatcher kind 13's provider: viewGetter gives the list view to lay out again, or null. No code of the program builds that kind. */
public final class RecyclerProvider {
    public final Function0 viewGetter;

    public RecyclerProvider(Function0 viewGetter) {
        this.viewGetter = viewGetter;
    }
}
