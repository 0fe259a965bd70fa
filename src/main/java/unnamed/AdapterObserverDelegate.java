/*
 * Routes RecyclerView adapter change events to one of several targets, picking the behaviour from
 * the type fixed at construction and casting target to the class that type expects. For type 1 it
 * keeps NestedAdapterWrapper.cachedItemCount in step with inserts and removals. It re-emits each
 * change on the adapter held in controller.e, with every position moved by controller.c(holder),
 * and reruns controller.b() when the restoration policy outcome may change. Type 2 unregisters
 * itself after its first insertion, so it fires once. Events a type has no case for do nothing,
 * except in the two methods whose default branch does work.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One observer class that serves several targets, chosen by type. Type 0 turns every change into a
 * full refresh, type 1 relays changes to an outer adapter with positions shifted, type 2 acts only
 * on an insertion, and type 3 calls onAdapterChanged() on its callback.
 */
public final class AdapterObserverDelegate extends RecyclerView.AdapterDataObserver {

    /**
     * Picks the branch in every callback: 0 expects a FragmentMaxLifecycleUpdater, 1 a
     * NestedAdapterWrapper, 2 a RadioPagingAdapter and 3 an AdapterChangeCallback.
     */
    public final int type;
    /**
     * Cast only when an event reaches the branch for this type, so a target of the wrong class
     * throws ClassCastException then, not at construction.
     */
    public final Object target;

    public AdapterObserverDelegate(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onChanged() {
        switch (type) {
            case 0: {
                // Every data-change event of type 0 ends here, whatever its range, so the updater
                // is always called with true.
                FragmentMaxLifecycleUpdater updater = (FragmentMaxLifecycleUpdater) target;
                updater.updateFragmentMaxLifecycle(true);
                break;
            }
            case 1: {
                NestedAdapterWrapper holder = (NestedAdapterWrapper) target;
                // The count is re-read from the adapter because a full change carries no delta,
                // unlike the insert and remove paths, which adjust the cached value.
                holder.cachedItemCount = holder.adapter.getItemCount();
                ((RecyclerView.Adapter) holder.controller.e).notifyDataSetChanged();
                holder.controller.b();
                break;
            }
            case 3: {
                AdapterChangeCallback callback = (AdapterChangeCallback) target;
                callback.onAdapterChanged();
                break;
            }
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        switch (type) {
            case 0:
                onChanged();
                break;
            case 1: {
                NestedAdapterWrapper holder = (NestedAdapterWrapper) target;
                // Positions arrive in the wrapped adapter's own numbering; adding
                // controller.c(holder) maps them onto the outer adapter. For example,
                // positionStart 2 with an offset of 5 is reported as 7.
                int headerCount = holder.controller.c(holder);
                ((RecyclerView.Adapter) holder.controller.e)
                        .notifyItemRangeChanged(positionStart + headerCount, itemCount, null);
                break;
            }
            case 3: {
                AdapterChangeCallback callback = (AdapterChangeCallback) target;
                callback.onAdapterChanged();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        switch (type) {
            case 0:
                onChanged();
                break;
            case 1: {
                NestedAdapterWrapper holder = (NestedAdapterWrapper) target;
                int headerCount = holder.controller.c(holder);
                ((RecyclerView.Adapter) holder.controller.e)
                        .notifyItemRangeChanged(positionStart + headerCount, itemCount, payload);
                break;
            }
            case 3: {
                AdapterChangeCallback callback = (AdapterChangeCallback) target;
                callback.onAdapterChanged();
                break;
            }
            default:
                // Other types go to the base class, which falls back to the two-argument
                // onItemRangeChanged, so type 2 ends in that method's empty default.
                super.onItemRangeChanged(positionStart, itemCount, payload);
                break;
        }
    }

    @Override
    public void onStateRestorationPolicyChanged() {
        switch (type) {
            case 1: {
                NestedAdapterWrapper holder = (NestedAdapterWrapper) target;
                // Only type 1 reacts, by rerunning controller.b() as its insert and remove paths
                // also do.
                holder.controller.b();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        switch (type) {
            case 0: {
                onChanged();
                break;
            }
            case 1: {
                NestedAdapterWrapper holder = (NestedAdapterWrapper) target;
                // Both ends of the move get the same offset, so a move from 0 to 3 with offset 2
                // is reported as 2 to 5.
                int headerCount = holder.controller.c(holder);
                ((RecyclerView.Adapter) holder.controller.e).notifyItemMoved(fromPosition + headerCount, toPosition + headerCount);
                break;
            }
            case 3: {
                AdapterChangeCallback callback = (AdapterChangeCallback) target;
                callback.onAdapterChanged();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        switch (type) {
            case 0:
                onChanged();
                break;
            case 1: {
                NestedAdapterWrapper holder = (NestedAdapterWrapper) target;
                // The delta is added before the check below, so the check sees the count after the
                // insertion; 0 plus 4 inserted gives 4.
                holder.cachedItemCount += itemCount;
                int headerCount = holder.controller.c(holder);
                ((RecyclerView.Adapter) holder.controller.e).notifyItemRangeInserted(positionStart + headerCount, itemCount);
                // holder.controller.b() is rerun only if the adapter is non-empty and uses
                // PREVENT_WHEN_EMPTY, since only then can an insertion change that policy's
                // outcome.
                if (holder.cachedItemCount > 0
                        && holder.adapter.getStateRestorationPolicy()
                        == RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY) {
                    holder.controller.b();
                }
                break;
            }
            case 2: {
                // Reached on the first insertion only, since this observer removes itself at the
                // end of the branch.
                RadioPagingAdapter adapter = (RadioPagingAdapter) target;
                // Only a PREVENT policy the owner never set is lifted to ALLOW.
                if (adapter.getStateRestorationPolicy() == RecyclerView.Adapter.StateRestorationPolicy.PREVENT
                        && !adapter.restorationPolicySet) {
                    adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.ALLOW);
                }
                // Unregistering makes this a one-shot observer; later insertions never reach it.
                adapter.unregisterAdapterDataObserver(this);
                break;
            }
            default: {
                // Type 3 lands here, along with any type value outside 0 to 3, because types 0, 1
                // and 2 are handled above.
                AdapterChangeCallback callback = (AdapterChangeCallback) target;
                callback.onAdapterChanged();
                break;
            }
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        switch (type) {
            case 0:
                onChanged();
                break;
            case 1: {
                NestedAdapterWrapper holder = (NestedAdapterWrapper) target;
                // The delta is subtracted first, so removing 3 items from a cached count of 3
                // leaves 0 and lets the check below run.
                holder.cachedItemCount -= itemCount;
                int headerCount = holder.controller.c(holder);
                ((RecyclerView.Adapter) holder.controller.e).notifyItemRangeRemoved(positionStart + headerCount, itemCount);
                // Mirrors the insertion check from the other side: controller.b() reruns only once
                // the cached count falls below 1 under PREVENT_WHEN_EMPTY.
                if (holder.cachedItemCount < 1
                        && holder.adapter.getStateRestorationPolicy() == RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY) {
                    holder.controller.b();
                }
                break;
            }
            case 3: {
                AdapterChangeCallback callback = (AdapterChangeCallback) target;
                callback.onAdapterChanged();
                break;
            }
            default:
                break;
        }
    }
}
