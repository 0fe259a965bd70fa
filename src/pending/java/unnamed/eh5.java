/*
 * Provides accessibility behaviour for views of a RecyclerView from two sources: a per-view
 * delegate looked up in e, and the layout manager of the RecyclerView held by d. Most callbacks
 * are plain lookups that forward to that delegate or to the superclass. Node-info setup and
 * actions first check d's RecyclerView. With adapter updates pending or no layout manager, only
 * the superclass handles them; otherwise the layout manager adds item information and acts as a
 * fallback for actions.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

/**
 * A per-view delegate in e takes precedence for each call. Views without one fall back to the
 * superclass (the view's original delegate). Weak keys let views that are no longer referenced drop out of e.
 */
public final class eh5 extends AccessibilityDelegateCompat {
	/**
	 * Its RecyclerView's adapter state and layout manager are read on every node-info and action
	 * call, so a layout manager set later is picked up.
	 */
	public final RecyclerAccessibilityDelegate d;
	/**
	 * Keyed by host view; each lookup casts the value to AccessibilityDelegateCompat.
	 */
	public final WeakHashMap e;

	public eh5(RecyclerAccessibilityDelegate d) {
		this.e = new WeakHashMap();
		this.d = d;
	}

	@Override
	public final boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
		AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat)this.e.get(host);
		return delegate == null ? super.dispatchPopulateAccessibilityEvent(host, event) : delegate.dispatchPopulateAccessibilityEvent(host, event);
	}

	@Override
	public final AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View host) {
		AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat)this.e.get(host);
		return delegate == null ? super.getAccessibilityNodeProvider(host) : delegate.getAccessibilityNodeProvider(host);
	}

	@Override
	public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
		AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat)this.e.get(host);
		if(delegate != null) {
			delegate.onInitializeAccessibilityEvent(host, event);
			return;
		}
		super.onInitializeAccessibilityEvent(host, event);
	}

	/**
	 * The layout manager writes item info first and the per-view delegate or superclass writes
	 * afterwards, so the later write wins where both set the same property. While adapter updates
	 * are pending, both the item info and the per-view delegate are skipped.
	 */
	@Override
	public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
		AccessibilityNodeInfo nodeInfo = info.unwrap();
		RecyclerAccessibilityDelegate owner = this.d;
		RecyclerView recyclerView = owner.recyclerView;
		RecyclerView layoutOwner = owner.recyclerView;
		if(recyclerView.hasPendingAdapterUpdates() || layoutOwner.getLayoutManager() == null) {
			super.onInitializeAccessibilityNodeInfo(host, info);
			return;
		}
		layoutOwner.getLayoutManager().onInitializeAccessibilityNodeInfoForItem(host, info);
		AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat)this.e.get(host);
		if(delegate != null) {
			delegate.onInitializeAccessibilityNodeInfo(host, info);
			return;
		}
		super.onInitializeAccessibilityNodeInfo(host, info);
	}

	@Override
	public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
		AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat)this.e.get(host);
		if(delegate != null) {
			delegate.onPopulateAccessibilityEvent(host, event);
			return;
		}
		super.onPopulateAccessibilityEvent(host, event);
	}

	/**
	 * The delegate is looked up by the parent host, not by child, so one registered only for the
	 * child is not consulted.
	 */
	@Override
	public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
		AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat)this.e.get(host);
		return delegate == null ? super.onRequestSendAccessibilityEvent(host, child, event) : delegate.onRequestSendAccessibilityEvent(host, child, event);
	}

	/**
	 * The per-view delegate, or else the superclass, gets the action first; the layout manager's
	 * item action runs only when that returned false, through short-circuit ||. With updates
	 * pending or no layout manager, only the superclass is asked, even when e holds a delegate.
	 */
	@Override
	public final boolean performAccessibilityAction(View host, int action, Bundle args) {
		RecyclerAccessibilityDelegate owner = this.d;
		RecyclerView recyclerView = owner.recyclerView;
		RecyclerView layoutOwner = owner.recyclerView;
		if(recyclerView.hasPendingAdapterUpdates() || layoutOwner.getLayoutManager() == null) {
			return super.performAccessibilityAction(host, action, args);
		}
		AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat)this.e.get(host);
		return delegate == null ? super.performAccessibilityAction(host, action, args) || layoutOwner.getLayoutManager().performAccessibilityActionForItem(host, action, args) : delegate.performAccessibilityAction(host, action, args) || layoutOwner.getLayoutManager().performAccessibilityActionForItem(host, action, args);
	}

	@Override
	public final void sendAccessibilityEvent(View host, int eventType) {
		AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat)this.e.get(host);
		if(delegate != null) {
			delegate.sendAccessibilityEvent(host, eventType);
			return;
		}
		super.sendAccessibilityEvent(host, eventType);
	}

	@Override
	public final void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
		AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat)this.e.get(host);
		if(delegate != null) {
			delegate.sendAccessibilityEventUnchecked(host, event);
			return;
		}
		super.sendAccessibilityEventUnchecked(host, event);
	}
}
