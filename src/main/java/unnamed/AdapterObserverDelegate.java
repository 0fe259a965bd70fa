package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One observer class that serves several targets, chosen by type. Type 0 turns every change into a
 * full refresh, type 1 relays changes to an outer adapter with positions shifted, type 2 acts only
 * on an insertion, and type 3 calls c() on its callback.
 */
public final class AdapterObserverDelegate extends RecyclerView.AdapterDataObserver {

    public final int type;
    public final Object target;

    public AdapterObserverDelegate(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onChanged() {
        switch (type) {
            case 0: {
                FragmentMaxLifecycleUpdater updater = (FragmentMaxLifecycleUpdater) target;
                updater.updateFragmentMaxLifecycle(true);
                break;
            }
            case 1: {
                xu3 holder = (xu3) target;
                // Recount the items before the full refresh so the cached count matches the
                // adapter.
                holder.e = holder.c.getItemCount();
                ((RecyclerView.Adapter) holder.d.e).notifyDataSetChanged();
                holder.d.b();
                break;
            }
            case 3: {
                za6 callback = (za6) target;
                callback.c();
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
                xu3 holder = (xu3) target;
                // Local positions are shifted by this holder's offset in the outer adapter. For
                // example, position 2 with an offset of 5 is reported as 7.
                int headerCount = holder.d.c(holder);
                ((RecyclerView.Adapter) holder.d.e)
                        .notifyItemRangeChanged(positionStart + headerCount, itemCount, null);
                break;
            }
            case 3: {
                za6 callback = (za6) target;
                callback.c();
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
                xu3 holder = (xu3) target;
                int headerCount = holder.d.c(holder);
                ((RecyclerView.Adapter) holder.d.e)
                        .notifyItemRangeChanged(positionStart + headerCount, itemCount, payload);
                break;
            }
            case 3: {
                za6 callback = (za6) target;
                callback.c();
                break;
            }
            default:
                // Types with no case of their own here fall back to the base behaviour.
                super.onItemRangeChanged(positionStart, itemCount, payload);
                break;
        }
    }

    @Override
    public void onStateRestorationPolicyChanged() {
        switch (type) {
            case 1: {
                xu3 holder = (xu3) target;
                holder.d.b();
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
                xu3 holder = (xu3) target;
                int headerCount = holder.d.c(holder);
                ((RecyclerView.Adapter) holder.d.e).notifyItemMoved(fromPosition + headerCount, toPosition + headerCount);
                break;
            }
            case 3: {
                za6 callback = (za6) target;
                callback.c();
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
                xu3 holder = (xu3) target;
                // Update the cached count before the check below, so the check sees the count
                // after the insertion.
                holder.e += itemCount;
                int headerCount = holder.d.c(holder);
                ((RecyclerView.Adapter) holder.d.e).notifyItemRangeInserted(positionStart + headerCount, itemCount);
                // holder.d.b() is rerun only if the adapter is non-empty and uses
                // PREVENT_WHEN_EMPTY, since only then can an insertion change that policy's
                // outcome.
                if (holder.e > 0
                        && holder.c.getStateRestorationPolicy()
                        == RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY) {
                    holder.d.b();
                }
                break;
            }
            case 2: {
                RadioPagingAdapter adapter = (RadioPagingAdapter) target;
                // Only a PREVENT policy the owner never set is lifted to ALLOW.
                if (adapter.getStateRestorationPolicy() == RecyclerView.Adapter.StateRestorationPolicy.PREVENT
                        && !adapter.restorationPolicySet) {
                    adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.ALLOW);
                }
                // The observer removes itself on its first insertion, so this case acts once at
                // most.
                adapter.unregisterAdapterDataObserver(this);
                break;
            }
            default: {
                za6 callback = (za6) target;
                callback.c();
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
                xu3 holder = (xu3) target;
                holder.e -= itemCount;
                int headerCount = holder.d.c(holder);
                ((RecyclerView.Adapter) holder.d.e).notifyItemRangeRemoved(positionStart + headerCount, itemCount);
                // A count below 1 means the adapter is now empty.
                if (holder.e < 1
                        && holder.c.getStateRestorationPolicy() == RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY) {
                    holder.d.b();
                }
                break;
            }
            case 3: {
                za6 callback = (za6) target;
                callback.c();
                break;
            }
            default:
                break;
        }
    }
}
