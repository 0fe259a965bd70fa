package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

/**
 * The radio browse list's vertical scroll lock and scroll-to-top action (ScrollGestureController
 * joined): attaching puts a ScrollGestureInterceptor on the list, so a vertical drag is not taken
 * by the pager around it (ActionInvoker kinds 26 and 17 attach and detach it), and rebind shows
 * the scroll-to-top button only while the list is scrolled down.
 */
public final class ListGestureBinder {
    public final BrowseFragmentLambda recyclerSource;
    public final BrowseFragmentLambda scrollTopSource;
    public final BrowseFragmentLambda attachedCheck;
    public final BrowseFragmentLambda viewCheck;
    /** The fragment's EvalFunction 1 to 3, whose cases are not written yet. */
    public final Function0 firstState;
    public final Function0 secondState;
    public final Function0 thirdState;
    public ScrollGestureInterceptor interceptor;
    public RecyclerView attachedList;

    public ListGestureBinder(BrowseFragmentLambda recyclerSource, BrowseFragmentLambda scrollTopSource,
            BrowseFragmentLambda attachedCheck, BrowseFragmentLambda viewCheck, Function0 firstState,
            Function0 secondState, Function0 thirdState) {
        this.recyclerSource = recyclerSource;
        this.scrollTopSource = scrollTopSource;
        this.attachedCheck = attachedCheck;
        this.viewCheck = viewCheck;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    /** Shows the scroll-to-top button while the list can scroll up; without a view nothing changes. */
    public final void rebind() {
        if (!((Boolean) this.attachedCheck.invoke()).booleanValue() || !((Boolean) this.viewCheck.invoke()).booleanValue()) {
            return;
        }
        View button = (View) this.scrollTopSource.invoke();
        if (button == null) {
            return;
        }
        RecyclerView list = (RecyclerView) this.recyclerSource.invoke();
        button.setVisibility(list != null && list.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
    }
}
