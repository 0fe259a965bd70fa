/*
 * Row holder for a swatch list that keeps the row binding and three callbacks for click, long
 * click and dismiss, using binding.context cast to LinearLayout as the item view.
 * applyButtonSizeAndPadding turns an image button into a square of i dp with i2 dp of padding on
 * every side, converting both through LazyUtils.dpToPx.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public final class SwatchViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final SwatchRowBinding binding;
    public final OneArgFunction onSwatchClick;
    public final OneArgFunction onSwatchLongClick;
    public final OneArgFunction onSwatchDismiss;

    public SwatchViewHolder(SwatchRowBinding binding, PodcastBrowseFunction onSwatchClick, ValueConsumer onSwatchLongClick, ValueConsumer onSwatchDismiss) {
        // binding.context must be a LinearLayout, or this cast throws ClassCastException.
        super((LinearLayout) binding.context);
        this.binding = binding;
        this.onSwatchClick = onSwatchClick;
        this.onSwatchLongClick = onSwatchLongClick;
        this.onSwatchDismiss = onSwatchDismiss;
    }

    public static void applyButtonSizeAndPadding(final ImageButton imageButton, int i, int i2) {
        // The button must already have layout params, as it does after inflation into a parent;
        // getLayoutParams returns null otherwise and the width write throws.
        ViewGroup.LayoutParams layoutParams = imageButton.getLayoutParams();
        final Context context = imageButton.getContext();
        layoutParams.width = LazyUtils.dpToPx(context, i);
        layoutParams.height = LazyUtils.dpToPx(context, i);
        // The params are set back after being changed so the view lays itself out again at the new
        // size.
        imageButton.setLayoutParams(layoutParams);
        final int padding = LazyUtils.dpToPx(context, i2);
        imageButton.setPadding(padding, padding, padding, padding);
    }
}
