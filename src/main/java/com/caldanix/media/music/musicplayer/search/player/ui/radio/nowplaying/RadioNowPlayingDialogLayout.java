/*
 * Adjusts the now-playing dialog's views for screen orientation and recolours its cards and
 * buttons. applyLandscapeLayout only acts in landscape: it turns the root into a horizontal row of
 * two weighted columns, limits texts to one line, and resizes buttons and action cards from dp
 * values multiplied by display density. applyArtworkSizing only acts outside landscape and sizes
 * the artwork as a percent of the available width with a dp cap. The private helpers skip null
 * views and views whose layout params are the wrong kind, so a layout lacking one of these views
 * is tolerated. tintActionCard and tintIconButton apply the given colors to cards and buttons.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import unnamed.RadioStationUtils;
import unnamed.Delays;

public final class RadioNowPlayingDialogLayout {

    public static final RadioNowPlayingDialogLayout INSTANCE = new RadioNowPlayingDialogLayout();

    private RadioNowPlayingDialogLayout() {
    }

    public static final void applyLandscapeLayout(Context context,
                                           View view,
                                           View leftColumn,
                                           View rightColumn,
                                           TextView title,
                                           TextView subtitle,
                                           TextView detail,
                                           View artworkContainer,
                                           View topActionsContainer,
                                           ImageButton prevBtn,
                                           ImageButton playPauseBtn,
                                           ImageButton nextBtn,
                                           ImageButton effectCycleBtn,
                                           ImageButton recordingRepeatBtn,
                                           ImageButton eqButton,
                                           ImageButton sleepButton,
                                           View lyricsBtn,
                                           View favBtn,
                                           View playlistBtn,
                                           View recordBtn,
                                           View shareBtn,
                                           View artworkMenuButton) {
        // Returns before touching anything unless in landscape, so calling this in portrait
        // changes nothing.
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }

        // All sizes are dp values multiplied by display density and rounded; at density 2.75, 16dp
        // becomes 44px and 8dp becomes 22px.
        float density = context.getResources().getDisplayMetrics().density;
        int horizontalPadding = Math.round(16f * density);
        int verticalPadding = Math.round(8f * density);

        // Only a LinearLayout root is switched to a horizontal row; any other root keeps its
        // orientation, though the columns below still receive LinearLayout params.
        if (view instanceof LinearLayout) {
            ((LinearLayout) view).setOrientation(LinearLayout.HORIZONTAL);
        }

        if (leftColumn != null) {
            // Width 0 with a weight lets the weights split the row: 0.88 and 1.12 sum to 2.0, so
            // the left column gets 44% and the right 56% of the width.
            leftColumn.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0.88f
            ));
        }

        // The right column gets its params and padding only when it is itself a LinearLayout; any
        // other view is left as it is.
        if (rightColumn instanceof LinearLayout) {
            rightColumn.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1.12f
            ));
            rightColumn.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }

        if (title != null) {
            // setTextSize(float) takes scaled pixels, so these sizes still follow the user's font
            // scale; each text is limited to one line.
            title.setTextSize(20f);
            title.setMaxLines(1);
        }
        if (subtitle != null) {
            subtitle.setTextSize(14f);
            subtitle.setMaxLines(1);
        }
        if (detail != null) {
            detail.setTextSize(12f);
            detail.setMaxLines(1);
        }

        // setTopMargin does nothing for a null view or one without margin params.
        INSTANCE.setTopMargin(artworkContainer, Math.round(6f * density));
        INSTANCE.setTopMargin(topActionsContainer, Math.round(6f * density));
        INSTANCE.setTopMargin(artworkMenuButton, Math.round(6f * density));

        // Play/pause gets 50dp while the other six buttons share 44dp; at density 3 that is 150px
        // against 132px.
        int buttonSize = Math.round(44f * density);
        INSTANCE.setSquareSize(prevBtn, buttonSize);
        INSTANCE.setSquareSize(playPauseBtn, Math.round(50f * density));
        INSTANCE.setSquareSize(nextBtn, buttonSize);
        INSTANCE.setSquareSize(effectCycleBtn, buttonSize);
        INSTANCE.setSquareSize(recordingRepeatBtn, buttonSize);
        INSTANCE.setSquareSize(eqButton, buttonSize);
        INSTANCE.setSquareSize(sleepButton, buttonSize);

        // Each card gets a 44dp minimum height and 5dp padding on every side.
        INSTANCE.compactActionCard(lyricsBtn, density);
        INSTANCE.compactActionCard(favBtn, density);
        INSTANCE.compactActionCard(playlistBtn, density);
        INSTANCE.compactActionCard(recordBtn, density);
        INSTANCE.compactActionCard(shareBtn, density);

        if (artworkMenuButton != null) {
            // The menu button gets a 42dp minimum height, with 12dp horizontal and 5dp vertical
            // padding.
            artworkMenuButton.setMinimumHeight(Math.round(42f * density));
            artworkMenuButton.setPadding(
                    Math.round(12f * density),
                    Math.round(5f * density),
                    Math.round(12f * density),
                    Math.round(5f * density)
            );
        }
    }

    /**
     * Counterpart of applyArtworkSizing for portrait: it runs only when not in landscape. It
     * returns silently if the logo view is missing or its params are not ConstraintLayout params.
     */
    public static final void applyArtworkSizing(Context context,
                                         View view,
                                         boolean hasRichMetadata) {
        int orientation = context.getResources().getConfiguration().orientation;

        // Skips landscape, where applyLandscapeLayout does the sizing instead.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }

        ImageView artworkView = view.findViewById(R.id.radio_now_playing_logo);
        if (artworkView == null) {
            return;
        }

        ViewGroup.LayoutParams rawParams = artworkView.getLayoutParams();
        // The percent and max fields exist only on ConstraintLayout params, so any other params
        // type leaves the artwork unchanged.
        if (!(rawParams instanceof ConstraintLayout.LayoutParams)) {
            return;
        }

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rawParams;

        params.matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT;
        // With rich metadata the artwork takes 72% of the constrained width, otherwise 82%.
        params.matchConstraintPercentWidth = hasRichMetadata ? 0.72f : 0.82f;

        // The same cap applies to width and height, 300dp or 340dp; at density 3 these are 900px
        // and 1020px, the largest the artwork can grow.
        params.matchConstraintMaxWidth = INSTANCE.dpToPx(context, hasRichMetadata ? 300f : 340f);
        params.matchConstraintMaxHeight = INSTANCE.dpToPx(context, hasRichMetadata ? 300f : 340f);

        // Reassigning the params requests a new layout; changing the fields alone would not.
        artworkView.setLayoutParams(params);
    }

    /**
     * Shrinks an action card to a 44dp minimum height with 5dp padding on all sides; null views
     * are skipped.
     */
    private final void compactActionCard(View view, float density) {
        if (view == null) {
            return;
        }

        view.setMinimumHeight(Math.round(44f * density));
        view.setPadding(
                Math.round(5f * density),
                Math.round(5f * density),
                Math.round(5f * density),
                Math.round(5f * density)
        );
    }

    /**
     * Rounds to the nearest pixel: 300dp at density 2.625 is 787.5, which rounds to 788.
     */
    private final int dpToPx(Context context, float value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    private final void setSquareSize(View view, int sizePx) {
        if (view == null) {
            return;
        }

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view with no layout params yet is skipped rather than given new ones.
        if (params == null) {
            return;
        }

        // Setting both sides to one value makes the view square; setLayoutParams makes the change
        // get laid out.
        params.width = sizePx;
        params.height = sizePx;
        view.setLayoutParams(params);
    }

    private final void setTopMargin(View view, int topMargin) {
        // A null view yields null params, which fails the instanceof test, so both cases return
        // here.
        ViewGroup.LayoutParams rawParams = view == null ? null : view.getLayoutParams();
        if (!(rawParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rawParams;
        params.topMargin = topMargin;
        view.setLayoutParams(params);
    }

    /**
     * Unlike the other helpers it does no null checks, so cardView, iconView and textView must all
     * be non-null.
     */
    public static final void tintActionCard(Context context,
                                     View cardView,
                                     ImageView iconView,
                                     TextView textView,
                                     int iconBgColor,
                                     int iconColor,
                                     int textColor) {
        cardView.setBackground(RadioStationUtils.createCardDrawable(iconBgColor, context));
        Drawable wrapped = iconView.getDrawable();
        if (wrapped != null) {
            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other views using a drawable from the same resource.
            Drawable tinted = wrapped.mutate();
            tinted.setTint(iconColor);
            iconView.setImageDrawable(tinted);
        }
        textView.setTextColor(textColor);
    }

    public static final void tintIconButton(Context context,
                                     ImageButton button,
                                     int color) {
        // A null button is skipped.
        if (button == null) {
            return;
        }

        // The ripple background is loaded again on each call and replaces any earlier background.
        button.setBackground(
                Delays.loadDrawable(R.drawable.ripple_circular_dark, context)
        );
        // The color is applied twice, as the image tint list and as a tint on a mutated copy of
        // the current drawable.
        button.setImageTintList(ColorStateList.valueOf(color));
        Drawable drawable = button.getDrawable();
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setTint(color);
            button.setImageDrawable(drawable);
        }
    }
}
