package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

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
    /** The fragment's Browse1 1 to 3: the query change, and a station's title by index and index by title. */
    public final Function1 firstState;
    public final Function1 secondState;
    public final Function1 thirdState;
    public ScrollGestureInterceptor interceptor;
    public RecyclerView attachedList;
    /** The title of the first visible station when begin() ran, kept across the re-render. */
    public String anchorTitle;

    public ListGestureBinder(BrowseFragmentLambda recyclerSource, BrowseFragmentLambda scrollTopSource,
            BrowseFragmentLambda attachedCheck, BrowseFragmentLambda viewCheck, Function1 firstState,
            Function1 secondState, Function1 thirdState) {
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

    /** Remembers the first visible station's title before the list is rendered again. */
    public final void begin() {
        RecyclerView list = (RecyclerView) this.recyclerSource.invoke();
        this.anchorTitle = null;
        if (list == null || !(list.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        if (first >= 0) {
            this.anchorTitle = (String) this.secondState.invoke(Integer.valueOf(first));
        }
    }

    /** After the render, scrolls smoothly back to the remembered station. */
    public final void finishAnimated() {
        scrollToAnchor(true);
    }

    /** After the render, jumps back to the remembered station. */
    public final void finish() {
        scrollToAnchor(false);
    }

    private void scrollToAnchor(boolean smooth) {
        String title = this.anchorTitle;
        this.anchorTitle = null;
        RecyclerView list = (RecyclerView) this.recyclerSource.invoke();
        if (title == null || list == null) {
            return;
        }
        int index = ((Integer) this.thirdState.invoke(title)).intValue();
        if (index < 0) {
            return;
        }
        if (smooth) {
            list.smoothScrollToPosition(index);
        } else {
            list.scrollToPosition(index);
        }
    }

    /** The scroll-to-top button (ListResetController.reset): smoothly, or on the list's next message; the button hides. */
    public final void reset(boolean smooth) {
        RecyclerView list = (RecyclerView) this.recyclerSource.invoke();
        if (list == null) {
            return;
        }
        if (smooth) {
            list.smoothScrollToPosition(0);
        } else {
            list.post(new TaskRunnable5(7, list));
        }
        View button = (View) this.scrollTopSource.invoke();
        if (button != null) {
            button.setVisibility(View.GONE);
        }
    }
}
