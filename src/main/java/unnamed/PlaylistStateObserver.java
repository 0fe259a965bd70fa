/*
 * Flow collector for a radio playlist fragment that either renders playlist UI state (kind 0) or
 * shows a toast for each playlist event (any other kind). Rendering rebuilds the owner's
 * id-to-name cache and item list, pushes a sorted copy into the adapter, updates the empty-state
 * view and stops the refresh spinner. Both kinds do nothing once the fragment is no longer added.
 * Equality and hashing go through getFunctionDelegate, so observers are compared by the function
 * reference they expose and not by identity.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Function;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class PlaylistStateObserver implements FlowCollector, HasFunctionDelegate {
    
	public final int kind;
    
	public final RadioPlaylistFragment owner;

    public PlaylistStateObserver(RadioPlaylistFragment owner, int kind) {
		this.kind = kind;
        this.owner = owner;
    }

	private Unit handleEvent(PlaylistEvent event, Continuation continuation) {
		RadioPlaylistFragment fragment = this.owner;
		// A detached fragment cannot supply a context, so the event is dropped.
		if (!fragment.isAdded()) {
			return Unit.INSTANCE;
		} else {
			Unit result = null;
			if (event != null) {
				RadioStreamUtils.makeStyledToast(fragment.requireContext(), event.message, 0).show();
				result = Unit.INSTANCE;
			} else {
				// A null event ends in a NullPointerException instead of a toast.
				kotlin.jvm.internal.Intrinsics.throwNpe();
			}

			return result;
		}
	}

	@Override
    public final Object emit(Object o, Continuation continuation2) {
		Unit result = null;
		switch (kind) {
		
		case 0: {
			final PlaylistUiState state = (PlaylistUiState)o;
			LinkedHashMap cache = this.owner.cache;
			ArrayList items = this.owner.items;
			if (this.owner.isAdded()) {
				Context context = this.owner.requireContext();
				context.getClass();
				ThemeColors themeColors = PlaybackUiHelper.buildThemePalette(context);
				// The cache is rebuilt from scratch, so ids missing from the new state do not
				// linger; a null name is stored as an empty string.
				cache.clear();
				List songs = (List) state.songs;
				
				int i = 0;
				int itemCount = songs.size();
				
				for (; i < itemCount; i++) {
					PlaylistItem item = (PlaylistItem)songs.get(i);					
					Long id = item.id;
					String title = item.name;
					String label = title;
					if (title == null) {
						label = "";
					}

					cache.put(id, label);
				}

				items.clear();
				items.addAll((Collection) state.songs);
				if (this.owner.adapter != null) {
					// The adapter gets a copy sorted with ItemComparator(4), while items keeps the
					// order of state.songs.
					final ArrayList sorted = new ArrayList(items);
					String.CASE_INSENSITIVE_ORDER.getClass();
					Collections.sort(sorted, new ItemComparator(4));
					RadioBrowsePreviewAdapter adapter = this.owner.adapter;
					if (adapter == null) {
						PlaybackUtils.throwUninitialized("adapter");
						throw null;
					}

					ArrayList adapterItems = adapter.items;
					adapterItems.clear();
					adapterItems.addAll((Collection) sorted);
					adapter.loaded = true;
					adapter.notifyDataSetChanged();
					View emptyView = this.owner.emptyState;
					if (emptyView == null) {
						PlaybackUtils.throwUninitialized("emptyState");
						throw null;
					}

					RadioBrowsePreviewAdapter currentAdapter = this.owner.adapter;
					if (currentAdapter == null) {
						PlaybackUtils.throwUninitialized("adapter");
						throw null;
					}
					// 0 is View.VISIBLE and 8 is View.GONE, so the empty state shows only when the
					// adapter has no items.
					emptyView.setVisibility(currentAdapter.getItemCount() <= 0 ? 0 : 8);
				}
				
				// This runs whether or not the adapter exists, so emptyState must already be set
				// even when the adapter is not.
				TextView emptyText = this.owner.emptyState;
				if (emptyText == null) {
					PlaybackUtils.throwUninitialized("emptyState");
					throw null;
				}
				emptyText.setTextColor(themeColors.textColor);
				
				SwipeRefreshLayout swipeRefresh = this.owner.swipeRefresh;
				// Unlike the adapter and empty-state fields, a missing swipe layout is tolerated
				// here, and the spinner is stopped only if it is running.
				if (swipeRefresh != null) {
					if (swipeRefresh.isRefreshing()) {
						swipeRefresh.setRefreshing(false);
					}
				}
				
				this.owner.updateVisibility();
			}

			return Unit.INSTANCE;
		}
		default: {
			result = this.handleEvent((PlaylistEvent)o, continuation2);
			break;
		}
		}
		return result;
    }

	@Override
    public final Function getFunctionDelegate() {
		switch (kind) {
		// The name and signature identify the fragment method that this kind stands in for, and 2
		// is passed as the reference's arity.
		case 0: return (Function)(new FunctionReferenceImpl(2, this.owner, RadioPlaylistFragment.class, "renderPlaylistState", "renderPlaylistState(Lcom/privelor/jukebox/fragment/RadioPlaylistUiState;)V", 4));
		default: return (Function)(new FunctionReferenceImpl(2, this.owner, RadioPlaylistFragment.class, "handlePlaylistEvent", "handlePlaylistEvent(Lcom/privelor/jukebox/fragment/RadioPlaylistEvent;)V", 4));	
		}
    }

	@Override
    public final int hashCode() {
		switch (kind) {
		case 0: return (int)this.getFunctionDelegate().hashCode();
		default: {
			return (int)this.getFunctionDelegate().hashCode();
		}
		}
    }

	@Override
    public final boolean equals(Object other) {
		// Both kinds apply the same test: the other object must be a FlowCollector that exposes a
		// function delegate, and the two delegates must match.
		switch (kind) {
		case 0: {
			if (!(other instanceof FlowCollector) || !(other instanceof HasFunctionDelegate)) {
				return false;
			} else {
				return PlaybackUtils.objectsEqual(this.getFunctionDelegate(), ((HasFunctionDelegate)other).getFunctionDelegate());
			}
		}
		default: {
			if (!(other instanceof FlowCollector) || !(other instanceof HasFunctionDelegate)) {
				return false;
			} else {
				return PlaybackUtils.objectsEqual(this.getFunctionDelegate(), ((HasFunctionDelegate)other).getFunctionDelegate());
			}
		}
		}
    }
}
