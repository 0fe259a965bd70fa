package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A load-state listener of a paging adapter, picked by kind: 0 hands each load state of the
 * pager's holder on to the adapter's listeners; 7 shows the append state in a footer adapter.
 */
public final class PagingListener implements OneArgFunction {
    public final int kind;
    public final Object target;

    public PagingListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object states) {
        if (kind == 7) {
            ((RadioListAdapter) target).setLoadState(((LoadStateSnapshot) states).source.tail);
        } else {
            for (Object listener : ((PrefetchPager) target).listeners) {
                ((Function1) listener).invoke(states);
            }
        }
        return Unit.INSTANCE;
    }
}
