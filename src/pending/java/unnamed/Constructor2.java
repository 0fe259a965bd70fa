package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function2;

/**
 * The coroutine block Browse1's default case launches to refresh the radio paging adapter with a
 * PagingRefresher over the view's lifecycle.
 */
public final class Constructor2 implements Function2 {
    public final int kind;
    public final LifecycleOwner owner;
    public final PagingRefresher refresher;
    public final RadioPagingAdapter adapter;

    public Constructor2(LifecycleOwner owner, PagingRefresher refresher, RadioPagingAdapter adapter, Object continuation, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.refresher = refresher;
        this.adapter = adapter;
    }

    // No code of the program invokes Browse1's default case (ViewLayoutController keeps it as
    // adapterAction and never calls it), and the first commit holds no body for the block.
    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("Constructor2.invoke: not in the first commit");
    }
}
