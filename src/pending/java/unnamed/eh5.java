package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

/**
 * A per-view delegate in e takes precedence for each call. Views without one fall back to this.a
 * or the superclass. Weak keys let views that are no longer referenced drop out of e.
 */
public final class eh5 extends p2 {
	public final fh5 d;
	public final WeakHashMap e;

	public eh5(fh5 d) {
		this.e = new WeakHashMap();
		this.d = d;
	}

	@Override
	public final boolean a(View host, AccessibilityEvent event) {
		p2 delegate = (p2)this.e.get(host);
		return delegate == null ? this.a.dispatchPopulateAccessibilityEvent(host, event) : delegate.a(host, event);
	}

	@Override
	public final k32 b(View host) {
		p2 delegate = (p2)this.e.get(host);
		return delegate == null ? super.b(host) : delegate.b(host);
	}

	@Override
	public final void c(View host, AccessibilityEvent event) {
		p2 delegate = (p2)this.e.get(host);
		if(delegate != null) {
			delegate.c(host, event);
			return;
		}
		super.c(host, event);
	}

	@Override
	public final void d(View host, v2 info) {
		AccessibilityNodeInfo nodeInfo = info.a;
		fh5 owner = this.d;
		RecyclerView recyclerView = owner.d;
		RecyclerView layoutOwner = owner.d;
		View.AccessibilityDelegate original = this.a;
		// While adapter updates are pending or no layout manager is set, item info is skipped and
		// only the original delegate fills the node.
		if(recyclerView.hasPendingAdapterUpdates() || layoutOwner.getLayoutManager() == null) {
			original.onInitializeAccessibilityNodeInfo(host, nodeInfo);
			return;
		}
		// The layout manager fills item info first, and the view's delegate or the original then
		// adds to the same node.
		layoutOwner.getLayoutManager().onInitializeAccessibilityNodeInfoForItem(host, info);
		p2 delegate = (p2)this.e.get(host);
		if(delegate != null) {
			delegate.d(host, info);
			return;
		}
		original.onInitializeAccessibilityNodeInfo(host, nodeInfo);
	}

	@Override
	public final void e(View host, AccessibilityEvent event) {
		p2 delegate = (p2)this.e.get(host);
		if(delegate != null) {
			delegate.e(host, event);
			return;
		}
		super.e(host, event);
	}

	@Override
	public final boolean f(ViewGroup host, View child, AccessibilityEvent event) {
		p2 delegate = (p2)this.e.get(host);
		return delegate == null ? this.a.onRequestSendAccessibilityEvent(host, child, event) : delegate.f(host, child, event);
	}

	@Override
	public final boolean g(View host, int action, Bundle args) {
		fh5 owner = this.d;
		RecyclerView recyclerView = owner.d;
		RecyclerView layoutOwner = owner.d;
		// With pending adapter updates or no layout manager, the action goes to the superclass
		// only and bypasses any per-view delegate.
		if(recyclerView.hasPendingAdapterUpdates() || layoutOwner.getLayoutManager() == null) {
			return super.g(host, action, args);
		}
		p2 delegate = (p2)this.e.get(host);
		// The view's delegate or superclass gets the action first. The layout manager tries it
		// only when that returns false.
		return delegate == null ? super.g(host, action, args) || layoutOwner.getLayoutManager().performAccessibilityActionForItem(host, action, args) : delegate.g(host, action, args) || layoutOwner.getLayoutManager().performAccessibilityActionForItem(host, action, args);
	}

	@Override
	public final void h(View host, int eventType) {
		p2 delegate = (p2)this.e.get(host);
		if(delegate != null) {
			delegate.h(host, eventType);
			return;
		}
		super.h(host, eventType);
	}

	@Override
	public final void i(View host, AccessibilityEvent event) {
		p2 delegate = (p2)this.e.get(host);
		if(delegate != null) {
			delegate.i(host, event);
			return;
		}
		super.i(host, event);
	}
}
