/*
 * Provides RecyclerView accessibility delegation. It returns a DelegateAdapter of kind 3, tied to
 * this helper, as the per-item delegate, and keeps the base class's itemDelegate in defaultState.
 */
package unnamed;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerSpanHelper extends RecyclerDelegateBase
{
	public final AccessibilityDelegateWrapper defaultState;
	public final DelegateAdapter spanHelper;
	public final RecyclerView recyclerView;

	public RecyclerSpanHelper(RecyclerView recyclerView2)
	{
		super(recyclerView2);
		// Read after super(recyclerView2) so the base class has already set itemDelegate.
		this.defaultState = itemDelegate;
		this.spanHelper = new DelegateAdapter(3, this);
		this.recyclerView = recyclerView2;
	}

	@Override
	public final AccessibilityDelegateCompat getItemDelegate()
	{
		return this.spanHelper;
	}
}
