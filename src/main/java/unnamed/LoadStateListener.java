package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;

/**
 * The paging adapter's own load-state listener: once the first refresh after the initial state has
 * finished, a PREVENT restoration policy the owner never set is lifted to ALLOW, and the listener
 * removes itself.
 */
public final class LoadStateListener implements OneArgFunction {
    public final RadioPagingAdapter adapter;
    /** The state present when the listener is added is not a finished refresh. */
    public boolean ignoreNextEvent = true;

    public LoadStateListener(RadioPagingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object states) {
        if (ignoreNextEvent) {
            ignoreNextEvent = false;
        } else if (((LoadStateSnapshot) states).source.head instanceof IdleState) {
            if (adapter.getStateRestorationPolicy() == RecyclerView.Adapter.StateRestorationPolicy.PREVENT
                    && !adapter.restorationPolicySet) {
                adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.ALLOW);
            }
            adapter.pagingCore.listeners.remove(this);
        }
        return Unit.INSTANCE;
    }
}
