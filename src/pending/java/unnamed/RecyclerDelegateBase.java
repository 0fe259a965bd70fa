package unnamed;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The accessibility delegate of a RecyclerView; its item delegate serves the item views.
 */
public class RecyclerDelegateBase extends AccessibilityDelegateCompat {
    public final RecyclerView recyclerViewBase;
    public AccessibilityDelegateWrapper itemDelegate;

    public RecyclerDelegateBase(RecyclerView recyclerView) {
        this.recyclerViewBase = recyclerView;
        this.itemDelegate = new AccessibilityDelegateWrapper(this);
    }

    /** Whether events are ignored while adapter updates are pending. */
    public boolean shouldIgnore() {
        return recyclerViewBase.hasPendingAdapterUpdates();
    }

    /** The delegate item views get. */
    public AccessibilityDelegateCompat getItemDelegate() {
        return itemDelegate;
    }
}
