package com.caldanix.media.music.musicplayer.search.player.ui.modelviews;

import com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.legacy.BaseViewHolder;
import com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.legacy.BaseViewModel;

import java.util.List;

/**
 * Adds support for selected state and provides overrides to ensure equality.
 *
 * @param <VH> The type of {@link BaseViewHolder} used by this implementation
 */
public abstract class BaseSelectableViewModel<VH extends BaseViewHolder> extends BaseViewModel<VH>
        implements SelectableViewModel {

    private boolean isSelected = false;

    /**
     * @param other The object to compare to
     * @return True if the objects are the same instance or, if neither object is null and they have
     * the same class and {@link #isSelected()} is equal
     */
    @Override
    public boolean areContentsEqual(Object other) {
        if (this == other) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a parent or
        // sibling class instance.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        BaseSelectableViewModel that = (BaseSelectableViewModel) other;

        // Only the selected flag is compared, so subclasses holding other data need to add their
        // own checks to this.
        return isSelected == that.isSelected;
    }

    /**
     * Adds call to {@link View#setActivated(boolean)} passing in the current selected state.
     * Implementations should override and call @code{super.bindView(holder)} if the behavior of
     * this method should still be used.
     *
     * @param holder The ViewHolder to which this ViewEntity needs to be attached.
     */
    @Override
    public void bindView(VH holder) {
        super.bindView(holder);
        // Set on every bind because a recycled item view keeps the activated state of the item it
        // showed before.
        holder.itemView.setActivated(isSelected);
    }

    /**
     * @return True if the view model has been selected
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Sets the selected state of the view model. Calling this method does not automatically update
     * the associated view
     *
     * @param selected True if selected
     */
    public void setSelected(boolean selected) {
        // The new value reaches the view through setActivated on the next bindView call.
        isSelected = selected;
    }

    /**
     * Adds call to {@link View#setActivated(boolean)} passing in the current selected state.
     * Implementations should override and call @code{super.bindView(holder, position, payloads)}
     * if the behavior of this method should still be used.
     *
     * @param holder   The ViewHolder to which this ViewEntity needs to be attached.
     * @param position The position of this item in the list
     * @param payloads A list of payloads if any were passed otherwise empty
     */
    @Override
    public void bindView(VH holder, int position, List payloads) {
        super.bindView(holder, position, payloads);
        // Partial rebinds with payloads come through this overload, so the selected state is
        // reapplied here too.
        holder.itemView.setActivated(isSelected);
    }
}
