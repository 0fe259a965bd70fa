/*
 * Static entry points the radio fragment calls for its engagement promo. Each one takes the
 * manager, container, decision and promo views out of RadioEngagementPromoState and passes them on
 * to RadioEngagementPromoCoordinator, RadioEngagementBannerActionHandler or
 * RadioEngagementPromoListenerBinder. The state is the only shared data, so every method works
 * with the state's current decision at the moment it is called. setup wires the promo views'
 * listeners to callbacks supplied by the fragment.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

import java.util.function.BooleanSupplier;

import unnamed.FontLoader;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment-facing facade for engagement-promo orchestration.
 * The facade converts the fragment-owned state handle back into explicit
 * coordinator collaborators.
 */
public final class RadioEngagementPromoFragmentCoordinator {
    private RadioEngagementPromoFragmentCoordinator() {
    }

    /**
     * The state's own manager is passed back into it.
     */
    public static void markCurrentBannerImpressionLogged(@NonNull RadioEngagementPromoState state) {
        state.markNetworkImpressionLoggedIfNeeded(state.getManager());
    }

    /**
     * The decision is read at click time, so a rotation before the click changes which action
     * runs.
     */
    public static void handleAction(RadioFragment host, @NonNull RadioEngagementPromoState state) {
        RadioEngagementBannerActionHandler.handleAction(host, state.getManager(), state.getDecision());
    }

    /**
     * afterClose runs only when the handler accepts the close, which needs a non-null manager and
     * decision in the state.
     */
    public static void handleClose(RadioEngagementPromoState state, Runnable afterClose) {
        if (RadioEngagementBannerActionHandler.handleClose(state.getManager(), state.getDecision())) {
            afterClose.run();
        }
    }

    /**
     * state::getDecision is passed as a method reference, so listeners read whatever decision is
     * current when an event fires, not the one present at setup.
     */
    public static void setup(RadioEngagementPromoState state, boolean bannerAdsVisible, Runnable afterPromoAction, Runnable afterPromoClose, BooleanSupplier canRotateAfterNetworkLoad, Runnable onNetworkBannerLoaded, Runnable onNetworkBannerFailed, Runnable afterImpressionLogged) {
        RadioEngagementPromoListenerBinder.bind(state.getFinancePromoView(), state.getFacebookBannerPromoView(), state.getAdMobBannerPromoView(), bannerAdsVisible,
                new RadioEngagementPromoListenerHost(
                        afterPromoAction,
                        afterPromoClose,
                        canRotateAfterNetworkLoad,
                        state::getDecision,
                        onNetworkBannerLoaded,
                        onNetworkBannerFailed,
                        afterImpressionLogged));
    }

    public static void updateVisibility(@NonNull RadioEngagementPromoState state, boolean networkAllowed, @NonNull RadioEngagementPromoCoordinator.Host host) {
        RadioEngagementPromoCoordinator.updateVisibility(state, state.getManager(), networkAllowed, state.getContainer(), state.getFinancePromoView(), state.getFacebookBannerPromoView(), state.getAdMobBannerPromoView(), host);
    }

    public static void showNextRotating(boolean startRotation, @NonNull RadioEngagementPromoState state, boolean networkAllowed, @NonNull RadioEngagementPromoCoordinator.Host host) {
        RadioEngagementPromoCoordinator.showNextRotating(startRotation, state, state.getManager(), networkAllowed, state.getContainer(), state.getFinancePromoView(), state.getFacebookBannerPromoView(), state.getAdMobBannerPromoView(), host);
    }

    public static void handleNetworkBannerLoaded(@NonNull RadioEngagementPromoState state, @NonNull RadioEngagementPromoCoordinator.Host host) {
        RadioEngagementPromoCoordinator.handleNetworkBannerLoaded(state, host);
    }

    /**
     * Needs promptReady, a manager in the state and a non-null activity. The rate-state reset runs
     * before the prompt check, and both use the application context.
     */
    public static void maybeShowRatePrompt(boolean promptReady, FragmentActivity host, @NonNull RadioEngagementPromoState state) {
        if (promptReady && state.getManager() != null && host != null) {
            FontLoader.resetRateStateIfFreshStart(host.getApplicationContext());
            FontLoader.maybeShowRatePrompt(host.getApplicationContext(), host);
        }
    }

    public static void hide(@NonNull RadioEngagementPromoState state, boolean resetNetworkCycle, @NonNull RadioEngagementPromoCoordinator.Host host) {
        RadioEngagementPromoCoordinator.hide(state, resetNetworkCycle, host);
    }

    /**
     * Rotation runs only when the finance view and the manager are present and controls are
     * visible; the caller's runnable does the rotating.
     */
    public static void rotateForScreenNavigation(boolean controlsVisible, @NonNull RadioEngagementPromoState state, Runnable rotatePromo) {
        if (state.getFinancePromoView() != null && state.getManager() != null && controlsVisible) {
            rotatePromo.run();
        }
    }
}
