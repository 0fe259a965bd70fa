/*
 * Builds a horizontal bar holding a bold single-line title, a bold label that stays hidden until
 * setRemoteVisible(true), and a 48dp close button, each forwarding clicks to its own
 * ZeroArgAction. The bar itself starts GONE, so it takes no space until something shows it.
 * applyColors paints the bar and tints the close icon, then uses the visible flag to style exactly
 * one of the two labels as selected through styleLabel.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class MessageBarView extends LinearLayout {
    public final ImageButton closeButton;
    /**
     * Picks which label applyColors styles as selected: true selects the title and deselects the
     * remote label, false does the reverse. Starts true.
     */
    public boolean visible;
    public final TextView remoteView;
    public final TextView titleView;

    public MessageBarView(Context context, String title, String remoteLabel, String closeDescription, ZeroArgAction onTitleClick, ZeroArgAction onRemoteClick, ZeroArgAction onCloseClick) {
        super(context);
        TextView titleText = new TextView(context);
        titleText.setText(title);
        titleText.setTextSize(15.0f);
        titleText.setTypeface(titleText.getTypeface(), Typeface.BOLD);
        titleText.setPadding(DisplayUtils.dpToPx(context, 12), DisplayUtils.dpToPx(context, 8), DisplayUtils.dpToPx(context, 8), DisplayUtils.dpToPx(context, 8));
        // One line ellipsized at the end keeps a long title from wrapping or pushing the close
        // button off the bar.
        titleText.setMaxLines(1);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 lets the title take all width left after the remote label and
        // the fixed 48dp close button; -2 is WRAP_CONTENT height.
        titleText.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        titleText.setMinHeight(DisplayUtils.dpToPx(context, 48));
        titleText.setGravity(Gravity.CENTER);
        titleText.setOnClickListener(new ClickListener2(3, onTitleClick));
        this.titleView = titleText;
        TextView remoteText = new TextView(context);
        remoteText.setText(remoteLabel);
        remoteText.setTextSize(14.0f);
        remoteText.setTypeface(remoteText.getTypeface(), Typeface.BOLD);
        // Hidden with GONE, so the label takes no layout space until setRemoteVisible(true).
        remoteText.setVisibility(View.GONE);
        remoteText.setGravity(Gravity.CENTER);
        remoteText.setPadding(DisplayUtils.dpToPx(context, 12), 0, DisplayUtils.dpToPx(context, 12), 0);
        remoteText.setMinHeight(DisplayUtils.dpToPx(context, 48));
        remoteText.setContentDescription(remoteLabel);
        remoteText.setOnClickListener(new ClickListener2(4, onRemoteClick));
        this.remoteView = remoteText;
        ImageButton imageButton = new ImageButton(context);
        imageButton.setImageResource(R.drawable.ic_close_24dp);
        // With no background only the icon shows; 10dp of padding on each side of a 48dp square
        // leaves the icon about 28dp.
        imageButton.setBackground(null);
        imageButton.setContentDescription(closeDescription);
        imageButton.setPadding(DisplayUtils.dpToPx(context, 10), DisplayUtils.dpToPx(context, 10), DisplayUtils.dpToPx(context, 10), DisplayUtils.dpToPx(context, 10));
        imageButton.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dpToPx(context, 48), DisplayUtils.dpToPx(context, 48)));
        imageButton.setOnClickListener(new ClickListener2(5, onCloseClick));
        this.closeButton = imageButton;
        this.visible = true;
        setVisibility(View.GONE);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
        addView(titleText);
        addView(remoteText);
        addView(imageButton);
    }

    /**
     * Selected labels get the accent as text color and a background from ColorUtils.blend of
     * surface and accent with 0.18; unselected labels get the surface text color and the surface
     * color passed through ColorUtils.withAlpha with 0.
     */
    public final void styleLabel(TextView textView, boolean selected) {
        Context context = getContext();
        // getClass() on the context throws NullPointerException if it is null, before any theme
        // lookup.
        context.getClass();
        ThemeColors palette = PlaybackUiHelper.buildThemePalette(context);
        int surface = palette.surfaceColor;
        int textColor = palette.accentColor;
        int selectedBackground = ColorUtils.blend(surface, 0.18f, textColor);
        int clearBackground = ColorUtils.withAlpha(surface, 0);
        if (!selected) {
            Context textContext = getContext();
            textContext.getClass();
            textColor = PlaybackUiHelper.getSurfaceTextColor(textContext);
        }
        textView.setTextColor(textColor);
        Context backgroundContext = getContext();
        backgroundContext.getClass();
        if (!selected) {
            selectedBackground = clearBackground;
        }
        textView.setBackground(StationPlaybackUtils.getThemeIcon(selectedBackground, backgroundContext));
        // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL, so deselecting a label also drops the
        // bold set in the constructor.
        textView.setTypeface(textView.getTypeface(), selected ? 1 : 0);
    }

    public final void applyColors(int backgroundColor) {
        setBackgroundColor(backgroundColor);
        Drawable drawable = this.closeButton.getDrawable();
        if (drawable != null) {
            // mutate() gives this button its own drawable state, so the tint does not spread to
            // other views sharing the ic_close_24dp drawable.
            Drawable mutate = drawable.mutate();
            if (mutate != null) {
                Context context = getContext();
                context.getClass();
                mutate.setTint(PlaybackUiHelper.getSurfaceTextColor(context));
            }
        }
        // The two labels always get opposite selection, decided by the visible flag.
        styleLabel(this.titleView, this.visible);
        styleLabel(this.remoteView, !this.visible);
    }

    public final void setRemoteVisible(boolean remoteVisible) {
        // Hiding with GONE again hands the label's width back to the weighted title.
        this.remoteView.setVisibility(remoteVisible ? View.VISIBLE : View.GONE);
    }
}
