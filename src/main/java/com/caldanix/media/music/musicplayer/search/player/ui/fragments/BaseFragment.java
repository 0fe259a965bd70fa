/*
 * Base class for the app's fragments that logs a screen name on resume, refreshes theme colors,
 * pads library lists, sets up the cast menu item and keeps child fragments visible while a parent
 * is removed. Theme events arrive through a listener that is registered in onResume and removed in
 * onPause. Each event is stored in pendingThemeRefreshEvent, and one reusable runnable is posted
 * to a main-looper handler. refreshPendingThemeIfVisible later reads that stored event and passes
 * it to the onThemeRefresh hook. The cast item stays hidden until CastContext resolves
 * asynchronously, and it is shown only if the fragment is still added at that point.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caldanix.media.music.musicplayer.search.player.ui.modelviews.FacebookAdView;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.BaseController;
import com.caldanix.media.music.musicplayer.search.player.ui.views.CustomMediaRouteActionProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.views.CustomMediaRouteButton;
import com.google.android.gms.cast.framework.CastContext;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.concurrent.Executor;

import unnamed.CastFailureListener;
import unnamed.DalvikSupport;
import unnamed.PlaybackEvent;
import unnamed.AnalyticsLogger;
import unnamed.Analytics;
import unnamed.ThemeRefreshListener;
import unnamed.StationPlaybackUtils;
import unnamed.TaskDispatcher;
import unnamed.ThemeManager;
import androidx.core.internal.view.SupportMenuItem;

public abstract class BaseFragment extends BaseController implements FacebookAdView.AdClickListener {

    private static final String TAG = "BaseFragment";
    private static final int DEFAULT_CHILD_ANIMATION_DURATION = 500;
    /**
     * Bound to the main looper, so posted theme work runs on the UI thread whichever thread fires
     * the listener.
     */
    private final Handler themeRefreshHandler = new Handler(Looper.getMainLooper());
    /**
     * Held in a field so that onPause removes the same instance that onResume added; it forwards
     * each event to queueThemeRefresh.
     */
    private final ThemeRefreshListener themeRefreshListener = event -> queueThemeRefresh(this, event);
    /**
     * A single runnable instance lets removeCallbacks cancel an earlier post before a new one is
     * queued.
     */
    private final Runnable themeRefreshDispatchRunnable = new TaskDispatcher(10, this);
    private RelativeLayout rectangleAdContainer;
    /**
     * Holds only the newest event, and it is not cleared after a refresh runs.
     */
    private PlaybackEvent pendingThemeRefreshEvent;

    /**
     * Coalesces bursts: three events arriving before the handler runs leave one queued run, which
     * sees only the third event.
     */
    private void dispatchThemeRefreshSafely(PlaybackEvent event) {
        pendingThemeRefreshEvent = event;
        themeRefreshHandler.removeCallbacks(themeRefreshDispatchRunnable);
        themeRefreshHandler.post(themeRefreshDispatchRunnable);
    }

    /**
     * Subclass label for the analytics log line; onResume logs "UnknownScreen" when it is null or
     * blank, and trims it otherwise.
     */
    public abstract String screenName();

    @Override
    public void onAdItemClick() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Example: with the flag set in portrait, horizontal padding is 0, the top is the edge padding
     * and the bottom comes from getLibraryListBottomPadding. Turning clipping off lets items
     * scroll into the padded area instead of being cut at its edge.
     */
    public void applyLibraryRecyclerPadding(RecyclerView recyclerView, boolean applyHorizontalPaddingOnlyInLandscape) {
        if (recyclerView == null || getContext() == null) {
            return;
        }
        int horizontalPadding = getLibraryListHorizontalPadding(applyHorizontalPaddingOnlyInLandscape);
        int verticalPadding = getResources().getDimensionPixelSize(R.dimen.home_list_edge_padding);
        int bottomPadding = getLibraryListBottomPadding();
        recyclerView.setClipToPadding(false);
        recyclerView.setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, bottomPadding);
    }

    /**
     * Leaves room for whichever is taller, the mini player or the bottom sheet peek. Example: edge
     * 8 px, mini player 64 px and peek 72 px give 8 + 72 = 80. Returns 0 when the fragment has no
     * context.
     */
    public int getLibraryListBottomPadding() {
        if (getContext() == null) {
            return 0;
        }
        return getResources().getDimensionPixelSize(R.dimen.home_list_edge_padding)
                + Math.max(
                getResources().getDimensionPixelSize(R.dimen.mini_player_height),
                getResources().getDimensionPixelSize(R.dimen.bottom_sheet_peek_1_height)
        );
    }

    /**
     * Returns 0 when the fragment has no context.
     */
    public int getLibraryListHorizontalPadding(boolean applyOnlyInLandscape) {
        if (getContext() == null) {
            return 0;
        }
        // With the flag set, horizontal padding applies only in landscape; any other orientation
        // gets 0.
        if (applyOnlyInLandscape && getResources().getConfiguration().orientation != android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            return 0;
        }
        return getResources().getDimensionPixelSize(R.dimen.home_list_edge_padding);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Fragment parent = getParentFragment();
        // Applies only when this child is exiting because its parent fragment is being removed.
        if (!enter && parent != null && parent.isRemoving()) {
            // Keep the child visible while the removing parent runs its own exit animation
            Animation a = new AlphaAnimation(1f, 1f);
            // Matches the parent's pending exit animation duration, or 500 ms when that duration
            // cannot be read.
            a.setDuration(getNextAnimationDuration(parent, DEFAULT_CHILD_ANIMATION_DURATION));
            return a;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering and cancelling the queued runnable together stop any theme refresh from
        // reaching a paused fragment.
        ThemeManager.removeListener(themeRefreshListener);
        themeRefreshHandler.removeCallbacks(themeRefreshDispatchRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity();
        String screenName = screenName();
        if (AnalyticsLogger.isEnabled()) {
            String safeScreenName = screenName == null || screenName.trim().isEmpty() ? "UnknownScreen" : screenName.trim();
            Analytics.getInstance().log("Screen: " + safeScreenName);
        }
        // Paired with the removal in onPause, so the listener is active only while the fragment is
        // resumed.
        ThemeManager.addListener(themeRefreshListener);
        // Colors are pushed on every resume, not only when a theme event arrives.
        if (getContext() != null) {
            invalidateColors(StationPlaybackUtils.getThemeColors(getContext()).primaryColor);
        }

    }

    @Override
    public void onDestroyView() {
        // This is an opt-in for subclasses, and it clears every child of the parent container, not
        // only this fragment's view.
        if (hasRemoveViewCheck()) {
            if (getView() != null) {
                ViewGroup parentView = (ViewGroup) getView().getParent();
                if (parentView != null) {
                    parentView.removeAllViews();
                }
            }
        }
        super.onDestroyView();
    }


    /**
     * Subclasses return true to enable the container clearing in onDestroyView.
     */
    public boolean hasRemoveViewCheck() {
        return false;
    }

    /**
     * No-op hook that receives the theme's primary color on each resume.
     */
    public void invalidateColors(int color) {

    }

    /**
     * Reuses a CustomMediaRouteActionProvider that is already on the item, or creates one. A new
     * provider is installed only on a SupportMenuItem; for a plain MenuItem it is configured but
     * not attached.
     */
    public void setupCastMenu(Menu menu) {
        FragmentActivity activity = getActivity();
        if (activity == null || menu == null) {
            return;
        }
        MenuItem mediaRouteItem = menu.findItem(R.id.media_route_menu_item);
        if (mediaRouteItem == null) {
            return;
        }
        ActionProvider provider = mediaRouteItem instanceof SupportMenuItem
                ? MenuItemCompat.getActionProvider(mediaRouteItem)
                : null;
        CustomMediaRouteActionProvider mediaRouteActionProvider =
                provider instanceof CustomMediaRouteActionProvider
                        ? (CustomMediaRouteActionProvider) provider
                        : new CustomMediaRouteActionProvider(activity);
        if (mediaRouteItem instanceof SupportMenuItem && !(provider instanceof CustomMediaRouteActionProvider)) {
            MenuItemCompat.setActionProvider(mediaRouteItem, mediaRouteActionProvider);
        }
        mediaRouteActionProvider.setActivity(activity);
        // The item stays hidden until the CastContext lookup succeeds.
        mediaRouteItem.setVisible(false);
        Executor mainExecutor;
        // API 28+ takes the main executor from ContextCompat; older releases wrap a Handler on the activity's
        // main looper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mainExecutor = ContextCompat.getMainExecutor(activity);
        } else {
            mainExecutor = new DalvikSupport(new Handler(activity.getMainLooper()), 2);
        }

        // Callbacks run on the executor chosen above. On success the call goes through
        // showCastMenuItem to showCastMenuItemIfAdded.
        CastContext.getSharedInstance(activity, mainExecutor)
                .addOnSuccessListener(castContext -> showCastMenuItem(this, activity, mediaRouteActionProvider, mediaRouteItem, castContext))
                .addOnFailureListener(new CastFailureListener(1, mediaRouteItem));
    }

    /**
     * Works only after setupCastMenu has installed the custom provider on the item. Returns false
     * when the menu, activity, item, provider or button is missing, and when any exception is
     * thrown, which is logged.
     */
    public boolean showCastChooserFromPopup(Menu menu) {
        FragmentActivity activity = getActivity();
        if (menu == null || activity == null || !isAdded()) {
            return false;
        }
        MenuItem mediaRouteItem = menu.findItem(R.id.media_route_menu_item);
        if (mediaRouteItem == null) {
            return false;
        }
        ActionProvider provider = mediaRouteItem instanceof SupportMenuItem
                ? MenuItemCompat.getActionProvider(mediaRouteItem)
                : null;
        if (!(provider instanceof CustomMediaRouteActionProvider)) {
            return false;
        }
        CustomMediaRouteActionProvider mediaRouteActionProvider = (CustomMediaRouteActionProvider) provider;
        try {
            mediaRouteActionProvider.setActivity(activity);
            CustomMediaRouteButton mediaRouteButton = (CustomMediaRouteButton) mediaRouteActionProvider.getMediaRouteButton();
            if (mediaRouteButton == null) {
                // Builds the button on demand when the provider has not created one yet.
                mediaRouteButton = (CustomMediaRouteButton) mediaRouteActionProvider.onCreateActionView();
            }
            if (mediaRouteButton == null) {
                return false;
            }
            mediaRouteButton.setActivity(activity);
            // The button shows its dialog only while attached to a window, so a button made on
            // demand is attached to the activity's content for the call.
            ViewGroup content = mediaRouteButton.isAttachedToWindow() ? null : activity.findViewById(android.R.id.content);
            if (content != null) {
                content.addView(mediaRouteButton, 0, 0);
            }
            // The finally block detaches the temporary button even when showDialog throws.
            try {
                return mediaRouteButton.showDialog();
            } finally {
                if (content != null) {
                    content.removeView(mediaRouteButton);
                }
            }
        } catch (Exception ex) {
            AnalyticsLogger.logError(TAG, "show_cast_chooser", ex);
            return false;
        }
    }


    /**
     * Hides the cast item and logs the failure under the setup_cast_menu tag.
     */
    private static void hideCastMenuItem(MenuItem mediaRouteMenuItem, Exception error) {
        mediaRouteMenuItem.setVisible(false);
        AnalyticsLogger.logError(TAG, "setup_cast_menu", error);
    }

    public void onThemeRefresh(PlaybackEvent event) {
    }

    public void loadFacebookAds(Activity activity) {
    }

    /**
     * Reads the fragment's private mNextAnim field by reflection. A missing field, denied access
     * or an unknown resource id (a value of 0 included) falls back to the given duration.
     */
    private static long getNextAnimationDuration(Fragment fragment, long fallbackDuration) {
        try {
            // Read the parent's pending animation resource to match its duration
            java.lang.reflect.Field nextAnimField = Fragment.class.getDeclaredField("mNextAnim");
            nextAnimField.setAccessible(true);
            int nextAnim = nextAnimField.getInt(fragment);
            Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), nextAnim);
            return animation != null ? animation.getDuration() : fallbackDuration;
        } catch (NoSuchFieldException | IllegalAccessException | android.content.res.Resources.NotFoundException ignored) {
            return fallbackDuration;
        }
    }

    public void onArtworkSelected() {

    }

    /**
     * Static bridge used by the CastContext success callback.
     */
    public static void showCastMenuItem(BaseFragment fragment, FragmentActivity activity,
                                        CustomMediaRouteActionProvider mediaRouteActionProvider,
                                        MenuItem mediaRouteItem,
                                        CastContext castContext) {
        fragment.showCastMenuItemIfAdded(activity, mediaRouteActionProvider, mediaRouteItem, castContext);
    }

    public static void hideCastMenuItemOnError(MenuItem mediaRouteItem, Exception error) {
        hideCastMenuItem(mediaRouteItem, error);
    }

    /**
     * Static bridge used by themeRefreshListener.
     */
    public static void queueThemeRefresh(BaseFragment fragment, PlaybackEvent event) {
        fragment.dispatchThemeRefreshSafely(event);
    }

    /**
     * Static entry point that applies the stored event.
     */
    public static void applyPendingThemeRefresh(BaseFragment fragment) {
        fragment.refreshPendingThemeIfVisible();
    }

    private void refreshPendingThemeIfVisible() {
        PlaybackEvent event = pendingThemeRefreshEvent;
        // Skips the refresh when no event has arrived yet, or when the fragment is detached, being
        // removed or has no view.
        if (event == null || !isAdded() || isRemoving() || getView() == null) {
            return;
        }
        safeOnThemeRefresh(event);
    }

    /**
     * Only an IllegalStateException whose message contains "not attached to a context" is
     * swallowed. Any other exception, including one with a null message, is rethrown.
     */
    private void safeOnThemeRefresh(PlaybackEvent event) {
        try {
            onThemeRefresh(event);
        } catch (IllegalStateException ex) {
            // Ignore refreshes that arrive after the fragment lost its context
            String message = ex.getMessage();
            if (message == null || !message.contains("not attached to a context")) {
                throw ex;
            }
        }
    }

    private void showCastMenuItemIfAdded(Activity activity,
                                         CustomMediaRouteActionProvider mediaRouteActionProvider,
                                         MenuItem mediaRouteItem,
                                         CastContext castContext) {
        // The cast callback arrives asynchronously, so the fragment may already be detached or the
        // activity finishing.
        if (!isAdded() || activity.isFinishing()) {
            return;
        }
        mediaRouteActionProvider.setCastRouteSelector(castContext.getMergedSelector());
        mediaRouteItem.setVisible(true);
    }
}
