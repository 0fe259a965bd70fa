package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * The cached page event of a paging data made from a fixed list: the list as a static page (StaticListEvent).
 * kind tells apart the builders that made it.
 */
public final class CachedPageEvent implements Function0 {
    public final List items;
    public final int kind;

    public CachedPageEvent(List items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new StaticListEvent(items);
    }
}
