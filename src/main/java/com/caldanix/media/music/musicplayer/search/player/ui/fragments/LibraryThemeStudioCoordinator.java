/*
 * Manages a Theme Studio overlay that sits on top of a library host fragment. bind looks up the
 * overlay views and wires their clicks, and onDestroyView drops them again. Opening goes to a
 * parent HomeRootFragment when there is one; otherwise the coordinator embeds a SkinFragment in
 * its own container under a fixed tag and shows the overlay. The collapsed and
 * accentControlsVisible flags feed layoutOverlay, which sizes the overlay and pushes the content
 * host down by the same height. close removes the fragment, hides the overlay and resets that
 * offset, and separate preview methods scale, shift and repaint the content host.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.math.MathKt;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.PlaybackUiHelper;
import unnamed.RadioStationUtils;
import unnamed.ShuttleUtils;
import unnamed.AppUtils;

/** Owns the Library Theme Studio overlay wiring. */
public final class LibraryThemeStudioCoordinator {
    @Deprecated
    public static final String TAG = "LibraryThemeStudio";
    /**
     * Tag under which the embedded SkinFragment is added, so that close and embeddedSkinFragment
     * can find it again in the host's child fragment manager.
     */
    @Deprecated
    public static final String TAG_FRAGMENT = "theme_studio_fragment";
    @Deprecated
    public static final int COLLAPSED_HEIGHT_DP = 56;
    @Deprecated
    public static final int MIN_EXPANDED_HEIGHT_DP = 220;
    @Deprecated
    public static final int ACCENT_CONTROLS_MIN_EXPANDED_HEIGHT_DP = 320;
    @Deprecated
    public static final float EXPANDED_HEIGHT_RATIO = 0.50f;
    @Deprecated
    public static final float ACCENT_CONTROLS_HEIGHT_RATIO = 0.62f;
    private static final Companion Companion = new Companion();

    /**
     * Fragment whose child fragment manager, context and view height every open, close and layout
     * step relies on.
     */
    private final LibraryController host;
    /**
     * Run as given by refreshHostUi; the coordinator itself never calls it.
     */
    private final Runnable refreshHostChrome;
    private ViewGroup contentHost;
    private ViewGroup overlay;
    private ViewGroup header;
    private FrameLayout fragmentContainer;
    private ImageView collapseAction;
    /**
     * Runtime id given to the fragment container in bind; while it is NO_ID, openLocalFallback
     * does nothing.
     */
    private int fragmentContainerId = View.NO_ID;
    /**
     * True while only the header strip shows; reset to false on every open, close and unbind.
     */
    private boolean collapsed;
    /**
     * Chooses the taller ratio and minimum in layoutOverlay while accent controls are shown; close
     * and clearViewReferences set it back to false.
     */
    private boolean accentControlsVisible;

    public LibraryThemeStudioCoordinator(LibraryController host, Runnable refreshHostChrome) {
        this.host = host;
        this.refreshHostChrome = refreshHostChrome;
    }

    public void bind(View view) {
        // Detaches listeners from any previously bound views and resets the flags before the new
        // views are looked up.
        clearViewReferences();
        contentHost = view.findViewById(R.id.themeStudioContentHost);
        overlay = view.findViewById(R.id.themeStudioOverlay);
        header = view.findViewById(R.id.themeStudioHeader);
        fragmentContainer = view.findViewById(R.id.themeStudioFragmentContainer);
        if (fragmentContainer != null) {
            // A fresh id gives the transaction in openLocalFallback a container that is unique
            // within this view tree, whatever id the layout gave it.
            fragmentContainerId = View.generateViewId();
            fragmentContainer.setId(fragmentContainerId);
        }
        collapseAction = view.findViewById(R.id.themeStudioCollapseAction);
        // Listeners are only wired when overlay, header and container were all found.
        setupHostActions();
    }

    public void onDestroyView() {
        clearViewReferences();
    }

    public void openFromOwningHost() {
        // A HomeRootFragment parent owns the studio itself, so the local overlay is used only when
        // the parent is something else or null.
        Fragment rootHost = host.getParentFragment();
        if (rootHost instanceof HomeRootFragment) {
            ((HomeRootFragment) rootHost).openThemeStudio();
            return;
        }
        openLocalFallback();
    }

    public void requestCloseFromUser() {
        AppLog.d(TAG, "requestCloseFromUser open=" + isOpen());
        SkinFragment skinFragment = embeddedSkinFragment();
        // The skin editor can veto the close, for example to handle the request itself, and in
        // that case the overlay stays open.
        if (skinFragment != null && skinFragment.interceptCloseRequest()) {
            AppLog.d(TAG, "close intercepted by skin");
            return;
        }
        close(false);
    }

    public void onPause() {
        AppLog.d(TAG, "onPause open=" + isOpen());
        // Leaving the screen always discards the studio without keeping the preview.
        close(false);
    }

    public boolean isOpen() {
        // Open state is read from the overlay's visibility; no separate flag is kept, so an
        // unbound coordinator reports closed.
        return overlay != null && overlay.getVisibility() == View.VISIBLE;
    }

    public void onEditorContentChanged(boolean accentControlsVisible) {
        // The flag is stored even while closed, but closing and unbinding reset it before the next
        // open.
        this.accentControlsVisible = accentControlsVisible;
        if (isOpen()) {
            updateLayout();
        }
    }

    public void setPreviewMode(boolean previewMode) {
        // Intentionally a no-op.
    }

    public void refreshHostUi() {
        refreshHostChrome.run();
    }

    public void applySurface() {
        // requireContext would throw once the host is detached, so painting stops there, and also
        // when no overlay is bound.
        if (overlay == null || !host.isAdded()) {
            return;
        }
        int token = AppUtils.getChipTextColor(host.requireContext(), false);
        int surfaceColor = token;
        // The stroke is the secondary text colour for the surface, with alpha 60 of 255.
        int strokeColor = ColorUtils.setAlphaComponent(PlaybackUiHelper.getSecondaryTextColor(token, host.requireContext()), 60);

        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(surfaceColor);
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so the
        // top corners stay square and the bottom two round by 28 px.
        background.setCornerRadii(new float[]{0, 0, 0, 0, 28f, 28f, 28f, 28f});
        background.setStroke(1, strokeColor);
        overlay.setBackground(background);
        if (header != null) {
            header.setBackgroundColor(Color.TRANSPARENT);
        }

        // A colour chosen for contrast against the surface is shared by the title and both action
        // icons.
        int textColor = PlaybackUiHelper.getContrastTextColor(surfaceColor, host.requireContext());
        TextView title = overlay.findViewById(R.id.themeStudioTitle);
        if (title != null) {
            title.setTextColor(textColor);
        }
        if (collapseAction != null) {
            collapseAction.setColorFilter(textColor);
        }
        View close = overlay.findViewById(R.id.themeStudioCloseAction);
        if (close instanceof ImageView) {
            ((ImageView) close).setColorFilter(textColor);
        }
    }

    public void applyPreviewTransform(float translationY, float scaleX, float scaleY) {
        if (contentHost == null) {
            return;
        }
        // Pivot at the top centre makes scaling shrink the content toward its top edge; the width
        // is read now, so before layout it is 0 and the pivot falls on the left edge.
        contentHost.setPivotX(contentHost.getWidth() * 0.5f);
        contentHost.setPivotY(0f);
        contentHost.setScaleX(scaleX);
        contentHost.setScaleY(scaleY);
        contentHost.setTranslationY(translationY);
    }

    public void clearPreviewTransform() {
        if (contentHost == null) {
            return;
        }
        contentHost.setScaleX(1f);
        contentHost.setScaleY(1f);
        contentHost.setPivotX(contentHost.getWidth() * 0.5f);
        contentHost.setPivotY(0f);
        contentHost.setTranslationY(0f);
    }

    public void applyPreviewBackdrop(boolean studioChrome, String preferredBackgroundPath, int accentColor) {
        if (contentHost == null || !host.isAdded()) {
            return;
        }
        // Artwork is loaded only with studio chrome, a non-null path and an attached activity;
        // otherwise the accent colour backdrop is used.
        if (studioChrome && preferredBackgroundPath != null && host.getActivity() != null) {
            ShuttleUtils.loadBackgroundArtwork(host.requireActivity(), preferredBackgroundPath, contentHost, host.isAdded());
        } else {
            contentHost.setBackground(RadioStationUtils.createBackgroundDrawable(accentColor, host.requireContext()));
        }
    }

    public void clearPreviewBackdrop() {
        if (contentHost != null) {
            contentHost.setBackground(null);
        }
    }

    public void closeFromEditor(boolean keepApplied) {
        close(keepApplied);
    }

    private void clearViewReferences() {
        // Click listeners on the old views are cleared so those views stop calling into this
        // coordinator.
        if (header != null) {
            header.setOnClickListener(null);
        }
        if (collapseAction != null) {
            collapseAction.setOnClickListener(null);
        }
        if (overlay != null) {
            View close = overlay.findViewById(R.id.themeStudioCloseAction);
            if (close != null) {
                close.setOnClickListener(null);
            }
        }
        contentHost = null;
        overlay = null;
        header = null;
        fragmentContainer = null;
        fragmentContainerId = View.NO_ID;
        collapseAction = null;
        accentControlsVisible = false;
        collapsed = false;
    }

    private void close(boolean keepPreviewApplied) {
        AppLog.d(TAG, "close applied=" + keepPreviewApplied + " open=" + isOpen());
        // Without a bound overlay nothing is closed, and the embedded fragment, if any, stays in
        // place.
        if (overlay == null) {
            return;
        }
        accentControlsVisible = false;
        // The skin fragment is looked up by tag, so a fragment added through the parent host path
        // is only removed here if it uses the same tag.
        Fragment skinFragment = host.getChildFragmentManager().findFragmentByTag(TAG_FRAGMENT);
        if (skinFragment != null) {
            FragmentManager fm = host.getChildFragmentManager();
            fm.getClass();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(skinFragment);
            transaction.commit();
        }
        collapsed = false;
        overlay.setVisibility(View.GONE);
        if (contentHost != null) {
            // Undoes the downward shift applied by layoutOverlay, so the content sits back at the
            // top.
            contentHost.setTranslationY(0f);
        }
        setPreviewMode(false);
    }

    private void openLocalFallback() {
        // All bound views, an attached host and a generated container id are required; otherwise
        // opening silently does nothing.
        if (overlay == null || fragmentContainer == null || !host.isAdded() || fragmentContainerId == View.NO_ID) {
            return;
        }
        FragmentManager fm = host.getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace swaps any earlier skin fragment in the container for a new embedded instance
        // under TAG_FRAGMENT.
        transaction.replace(fragmentContainerId, SkinFragment.newEmbeddedInstance(host.getString(R.string.skin)), TAG_FRAGMENT);
        transaction.commit();
        setPreviewMode(true);
        collapsed = false;
        // Alpha is forced to 1 in case an earlier change left the overlay faded.
        overlay.setAlpha(1f);
        // The overlay must be visible before updateLayout runs, since updateLayout and
        // layoutOverlay return early when isOpen is false.
        overlay.setVisibility(View.VISIBLE);
        // Draws the overlay above its siblings in the same parent.
        overlay.bringToFront();
        fragmentContainer.setVisibility(View.VISIBLE);
        applySurface();
        updateLayout();
    }

    private SkinFragment embeddedSkinFragment() {
        Fragment fragment = host.getChildFragmentManager().findFragmentByTag(TAG_FRAGMENT);
        return fragment instanceof SkinFragment ? (SkinFragment) fragment : null;
    }

    private void setupHostActions() {
        if (overlay == null || header == null || fragmentContainer == null) {
            return;
        }
        header.setOnClickListener(v -> {
            // The header only toggles while open, matching the guard inside toggleCollapsed.
            if (isOpen()) {
                toggleCollapsed();
            }
        });
        if (collapseAction != null) {
            collapseAction.setOnClickListener(v -> toggleCollapsed());
        }
        View close = overlay.findViewById(R.id.themeStudioCloseAction);
        if (close != null) {
            close.setOnClickListener(v -> requestCloseFromUser());
        }
        // A clickable overlay consumes touches, so taps on it do not reach the content beneath.
        overlay.setClickable(true);
        overlay.setFocusable(true);
    }

    private void toggleCollapsed() {
        if (!isOpen()) {
            return;
        }
        collapsed = !collapsed;
        updateLayout();
    }

    private void updateLayout() {
        ViewGroup overlay = this.overlay;
        FrameLayout fragmentContainer = this.fragmentContainer;
        if (overlay == null || fragmentContainer == null || !isOpen()) {
            return;
        }
        // Posting defers sizing until after the current layout pass, when the host view height is
        // known; the captured views let layoutOverlay drop stale posts.
        overlay.post(() -> layoutOverlay(overlay, fragmentContainer));
    }

    public void layoutOverlay(ViewGroup overlay, FrameLayout fragmentContainer) {
        // Ignores posts made for views that have since been rebound or cleared.
        if (this.overlay != overlay || this.fragmentContainer != fragmentContainer || !host.isAdded() || host.getView() == null) {
            return;
        }
        float density = host.requireContext().getResources().getDisplayMetrics().density;
        // Example with density 2 and host height 1000 px: collapsed gives round(56*2)=112;
        // expanded gives max(round(1000*0.50), round(220*2)) = max(500, 440) = 500; with accent
        // controls it gives max(620, 640) = 640.
        int hostHeight = host.requireView().getHeight();
        int targetHeight;
        if (collapsed) {
            targetHeight = MathKt.roundToInt(COLLAPSED_HEIGHT_DP * density);
        } else {
            float ratio = accentControlsVisible ? ACCENT_CONTROLS_HEIGHT_RATIO : EXPANDED_HEIGHT_RATIO;
            int minExpanded = accentControlsVisible ? ACCENT_CONTROLS_MIN_EXPANDED_HEIGHT_DP : MIN_EXPANDED_HEIGHT_DP;
            targetHeight = Math.max(MathKt.roundToInt(hostHeight * ratio), MathKt.roundToInt(minExpanded * density));
        }
        ViewGroup.LayoutParams params = overlay.getLayoutParams();
        if (params != null) {
            params.height = targetHeight;
            overlay.setLayoutParams(params);
        }
        // Collapsing hides the editor container so only the header strip remains inside the
        // shorter overlay.
        fragmentContainer.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        if (collapseAction != null) {
            collapseAction.setImageResource(collapsed ? R.drawable.ic_arrow_down_24dp : R.drawable.ic_arrow_up_24dp);
            collapseAction.setContentDescription(host.getString(collapsed ? R.string.theme_studio_expand : R.string.theme_studio_collapse));
        }
        if (contentHost != null) {
            // Shifts the content host down by exactly the overlay height so the two do not
            // overlap.
            contentHost.setTranslationY(targetHeight);
        }
    }

    // Static steps for ThemeStudioClickListener, the same as the click listeners set in setupHostActions.
    public static void onHeaderClick(LibraryThemeStudioCoordinator coordinator, View view) {
        if (coordinator.isOpen()) {
            coordinator.toggleCollapsed();
        }
    }

    /**
     * Relies on toggleCollapsed to ignore clicks while the overlay is closed.
     */
    public static void onCollapseActionClick(LibraryThemeStudioCoordinator coordinator, View view) {
        coordinator.toggleCollapsed();
    }

    public static void onCloseActionClick(LibraryThemeStudioCoordinator coordinator, View view) {
        coordinator.requestCloseFromUser();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
