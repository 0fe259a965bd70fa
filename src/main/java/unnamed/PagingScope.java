package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The cached-event source of a paging data that keeps no cached page: it always gives null.
 */
public final class PagingScope implements Function0 {
    public static final PagingScope INSTANCE = new PagingScope();

    @Override
    public final Object invoke() {
        return null;
    }
}
