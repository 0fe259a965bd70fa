/*
 * Static helpers that show, hide, size, style and wire a collapsible theme-editing panel that sits
 * over a content host inside a fragment. open and close switch the panel's visibility.
 * updateLayout hands sizing to applyLayoutUpdate through panel.post, so the fragment view's height
 * is read after pending layout. applyLayoutUpdate checks again that the fragment is added and the
 * panel visible, since either can change before the posted work runs. The preview transform and
 * backdrop methods act on the content host alone, and bindHostActions sends clicks to Runnables
 * the caller supplies.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.AppUtils;
import androidx.fragment.app.Fragment;
import unnamed.ColorUtils;
import unnamed.PlaybackUiHelper;
import unnamed.ShuttleUtils;
import unnamed.RadioStationUtils;

public final class RadioThemeStudioHostPresenter {
    /**
     * Heights in dp; applyLayoutUpdate multiplies them by display density to get pixels.
     */
    private static final int COLLAPSED_HEIGHT_DP = 56;
    private static final int MIN_EXPANDED_HEIGHT_DP = 220;
    private static final int ACCENT_CONTROLS_MIN_EXPANDED_HEIGHT_DP = 320;
    /**
     * Fractions of the fragment root view's height; the accent-controls values apply when
     * accentControlsVisible is true.
     */
    private static final float EXPANDED_HEIGHT_RATIO = 0.5f;
    private static final float ACCENT_CONTROLS_HEIGHT_RATIO = 0.62f;

    /**
     * Every member is static, so this shared instance carries no state.
     */
    public static final RadioThemeStudioHostPresenter INSTANCE = new RadioThemeStudioHostPresenter();

    private RadioThemeStudioHostPresenter() {
    }

    /**
     * Returns false and changes nothing when either view is null. Alpha is reset to 1 so a panel
     * left faded becomes visible, and bringToFront raises it above its siblings.
     */
    public static final boolean open(ViewGroup panel, FrameLayout contentHost) {
        if (panel == null || contentHost == null) {
            return false;
        }
        panel.setAlpha(1f);
        panel.setVisibility(View.VISIBLE);
        panel.bringToFront();
        contentHost.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Resets only the content host's translation; clearPreviewTransform is the method that also
     * resets scale and pivot.
     */
    public static final void close(
            ViewGroup panel,
            ViewGroup contentHost
    ) {
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
        if (contentHost != null) {
            contentHost.setTranslationY(0f);
        }
    }

    public static final boolean isOpen(ViewGroup panel) {
        return panel != null && panel.getVisibility() == View.VISIBLE;
    }

    public static final void updateLayout(
            Fragment fragment,
            boolean collapsed,
            ViewGroup panel,
            FrameLayout contentHost,
            ImageView collapseButton,
            ViewGroup header,
            boolean accentControlsVisible
    ) {
        // A call made while the panel is closed does nothing, and the requested layout is not kept
        // for later.
        if (panel == null || contentHost == null || panel.getVisibility() != View.VISIBLE) {
            return;
        }

        // Posting runs the update on the UI thread after queued layout, so
        // requireView().getHeight() returns a measured value instead of 0 on first open.
        panel.post(() -> applyLayoutUpdate(
                fragment,
                panel,
                collapsed,
                accentControlsVisible,
                contentHost,
                collapseButton,
                header
        ));
    }

    private static final void applyLayoutUpdate(
            Fragment fragment,
            ViewGroup panel,
            boolean collapsed,
            boolean accentControlsVisible,
            FrameLayout contentHost,
            ImageView collapseButton,
            ViewGroup header
    ) {
        // The fragment may be detached or the panel closed between posting and running, and
        // requireContext would throw on a detached fragment.
        if (!fragment.isAdded() || panel.getVisibility() != View.VISIBLE) {
            return;
        }

        float density = fragment.requireContext().getResources().getDisplayMetrics().density;
        int targetHeight;
        if (collapsed) {
            // Example: at density 2 the collapsed panel is 56 × 2 = 112 px.
            targetHeight = Math.round(COLLAPSED_HEIGHT_DP * density);
        } else {
            int parentHeight = fragment.requireView().getHeight();
            int minExpandedHeight = Math.round(
                    (accentControlsVisible ? ACCENT_CONTROLS_MIN_EXPANDED_HEIGHT_DP : MIN_EXPANDED_HEIGHT_DP) * density
            );
            int expandedHeight = Math.round(
                    parentHeight * (accentControlsVisible ? ACCENT_CONTROLS_HEIGHT_RATIO : EXPANDED_HEIGHT_RATIO)
            );
            // Example: parent 1000 px at density 2 with accent controls: ratio gives 620 and the
            // minimum is 640, so 640 px. Without them: 500 against 440, so 500 px.
            targetHeight = Math.max(expandedHeight, minExpandedHeight);
        }

        ViewGroup.LayoutParams params = panel.getLayoutParams();
        // Height changes only when the panel already has layout params; setLayoutParams triggers a
        // new layout pass.
        if (params != null) {
            params.height = targetHeight;
            panel.setLayoutParams(params);
        }

        // GONE rather than INVISIBLE, so the collapsed content host takes up no space.
        contentHost.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        if (collapseButton != null) {
            // A down arrow while collapsed offers expanding; an up arrow while expanded offers
            // collapsing. The content description below follows the same rule.
            collapseButton.setImageResource(collapsed ? R.drawable.ic_arrow_down_24dp : R.drawable.ic_arrow_up_24dp);
        }
        if (collapseButton != null) {
            collapseButton.setContentDescription(
                    fragment.getString(
                            collapsed ? R.string.theme_studio_expand : R.string.theme_studio_collapse
                    ));
        }
        // Push the view below the panel down by the panel's new height.
        if (header != null) {
            // Translation moves the header only when drawn; its laid-out position and size stay
            // the same.
            header.setTranslationY(targetHeight);
        }
    }

    /**
     * Derives the panel colors from the chip text color: a contrasting title color and a stroke
     * from the secondary text color at alpha 60. It then paints the background and tints the
     * title, cancel button and close action.
     */
    public static final void applySurface(
            Fragment fragment,
            ViewGroup panel,
            ImageView cancelButton
    ) {
        if (panel == null || !fragment.isAdded()) {
            return;
        }

        Context context = fragment.requireContext();
        int surfaceColor = AppUtils.getChipTextColor(context, false);
        int titleColor = PlaybackUiHelper.getContrastTextColor(surfaceColor, context);
        int strokeColor = ColorUtils.withAlpha(PlaybackUiHelper.getSecondaryTextColor(surfaceColor, context), 60);

        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(surfaceColor);
        // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only the bottom
        // corners are rounded, by 28 raw pixels and not dp.
        background.setCornerRadii(new float[]{
                0f, 0f,
                0f, 0f,
                28f, 28f,
                28f, 28f
        });
        // Stroke width is 1 pixel, not scaled by density.
        background.setStroke(1, strokeColor);
        panel.setBackground(background);

        TextView titleView = panel.findViewById(R.id.themeStudioTitle);
        if (titleView != null) {
            titleView.setTextColor(titleColor);
        }
        if (cancelButton != null) {
            cancelButton.setColorFilter(titleColor);
        }
        View closeAction = panel.findViewById(R.id.themeStudioCloseAction);
        // The instanceof test also skips a close action absent from the panel, because null is not
        // an instance.
        if (closeAction instanceof ImageView) {
            ((ImageView) closeAction).setColorFilter(titleColor);
        }
    }

    /**
     * Pivot is set to the top centre, as applyPreviewTransform sets it, so later scaling still
     * anchors to the top edge.
     */
    public static final void clearPreviewTransform(ViewGroup contentHost) {
        if (contentHost == null) {
            return;
        }
        contentHost.setScaleX(1f);
        contentHost.setScaleY(1f);
        contentHost.setPivotX(contentHost.getWidth() * 0.5f);
        contentHost.setPivotY(0f);
        contentHost.setTranslationY(0f);
    }

    public static final void applyPreviewTransform(
            ViewGroup contentHost,
            float translationY,
            float scaleX,
            float scaleY
    ) {
        if (contentHost == null) {
            return;
        }
        // Pivot is set before scaling so scale shrinks toward the top edge, centred horizontally;
        // a 400 px wide host gets pivotX 200.
        contentHost.setPivotX(contentHost.getWidth() * 0.5f);
        contentHost.setPivotY(0f);
        contentHost.setScaleX(scaleX);
        contentHost.setScaleY(scaleY);
        contentHost.setTranslationY(translationY);
    }

    public static final void clearPreviewBackdrop(ViewGroup contentHost) {
        if (contentHost == null) {
            return;
        }
        contentHost.setBackground(null);
    }

    public static final void applyPreviewBackdrop(
            Fragment fragment,
            ViewGroup contentHost,
            boolean previewMode,
            String previewBackgroundUri,
            int previewColor
    ) {
        if (contentHost == null || !fragment.isAdded()) {
            return;
        }
        // Uses a drawable built from previewColor when not in preview mode, when there is no URI,
        // or when the fragment has no activity.
        if (!previewMode || previewBackgroundUri == null || fragment.getActivity() == null) {
            contentHost.setBackground(RadioStationUtils.createBackgroundDrawable(previewColor, fragment.requireContext()));
            return;
        }
        // fragment.isAdded() is always true here, because the method returned earlier otherwise.
        ShuttleUtils.loadBackgroundArtwork(
                fragment.requireActivity(),
                previewBackgroundUri,
                contentHost,
                fragment.isAdded()
        );
    }

    /**
     * The header row and cancel button both run collapse, and the close button runs cancel. Making
     * the panel clickable and focusable makes it consume touches, so they don't reach views
     * beneath it.
     */
    public static final void bindHostActions(
            ViewGroup panel,
            View industryHeaderRow,
            ImageView cancelButton,
            View closeButton,
            Runnable collapse,
            Runnable cancel
    ) {
        // When either required view is null, no listener is bound, including those for the
        // optional buttons.
        if (panel == null || industryHeaderRow == null) {
            return;
        }
        industryHeaderRow.setOnClickListener(v -> runPressAction(collapse, v));
        if (cancelButton != null) {
            cancelButton.setOnClickListener(v -> runTapAction(collapse, v));
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> runClickAction(cancel, v));
        }
        panel.setClickable(true);
        panel.setFocusable(true);
    }

    /**
     * This helper and the two below each run the action and ignore the clicked view.
     */
    private static void runTapAction(Runnable action, View view) {
        action.run();
    }

    private static void runClickAction(Runnable action, View view) {
        action.run();
    }

    private static void runPressAction(Runnable action, View view) {
        action.run();
    }
}
