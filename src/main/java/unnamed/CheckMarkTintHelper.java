/*
 * Applies a stored tint list and tint mode to a TintedCheckedTextView's check-mark drawable;
 * callers set the values and their has-flags, then call applyCheckMarkTint.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class CheckMarkTintHelper {
    public boolean mSkipApply;
    public ColorStateList mCheckMarkTintList;
    public PorterDuff.Mode mCheckMarkTintMode;
    public boolean mHasCheckMarkTint;
    public boolean mHasCheckMarkTintMode;
    public final TintedCheckedTextView mView;

    public CheckMarkTintHelper(TintedCheckedTextView view) {
        this.mView = view;
    }

    public final void applyCheckMarkTint() {
        TintedCheckedTextView view = this.mView;
        Drawable checkMarkDrawable = view.getCheckMarkDrawable();
        // Without a drawable, or with neither flag set, nothing changes.
        if (checkMarkDrawable != null && (this.mHasCheckMarkTint || this.mHasCheckMarkTintMode)) {
            // mutate keeps the tint from reaching other drawables that share the same constant
            // state.
            Drawable mutate = checkMarkDrawable.mutate();
            if (this.mHasCheckMarkTint) {
                mutate.setTintList(this.mCheckMarkTintList);
            }
            if (this.mHasCheckMarkTintMode) {
                mutate.setTintMode(this.mCheckMarkTintMode);
            }
            // Syncing state lets a stateful tint list show the color for the view's current state
            // at once.
            if (mutate.isStateful()) {
                mutate.setState(view.getDrawableState());
            }
            view.setCheckMarkDrawable(mutate);
        }
    }
}
