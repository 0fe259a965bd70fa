/*
 * Binds one radio fragment's engagement promo to the shared promo coordinator. Each method
 * forwards to a matching RadioEngagementPromoFragmentCoordinator function, passing the same state
 * object, banner-ads flag and promo host, so every call acts on one shared promo state. setup
 * hands the coordinator lambdas that call back into this controller, so promo actions, closes,
 * network banner loads and load failures return through handleBannerAction, handleBannerClose,
 * handleNetworkBannerLoaded and hide. Attachment is read from host.isAdded at each call, not at
 * construction.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment

class RadioEngagementPromoFragmentController(
    private val host: RadioFragment,
    private val state: RadioEngagementPromoState,
    private val bannerAdsEnabled: Boolean,
    private val promoHost: RadioEngagementPromoCoordinator.Host,
) {

    /**
     * Unpacks a context object into the four primary parameters in the same order.
     */
    constructor(context: RadioEngagementPromoFragmentControllerContext) : this(
        context.host,
        context.state,
        context.bannerAdsEnabled,
        context.promoHost,
    )

    fun setup() {
        // The arguments are positional, so the callbacks must stay in the coordinator's parameter
        // order: local promo action and close, whether the host is added, network banner loaded
        // and failed, and the impression logged.
        RadioEngagementPromoFragmentCoordinator.setup(
            state,
            bannerAdsEnabled,
            { handleBannerAction() },
            { handleBannerClose() },
            { host.isAdded },
            { handleNetworkBannerLoaded() },
            { hide() },
            { markCurrentBannerImpressionLogged() },
        )
    }

    fun updateVisibility() {
        RadioEngagementPromoFragmentCoordinator.updateVisibility(
            state,
            bannerAdsEnabled,
            promoHost,
        )
    }

    fun markCurrentBannerImpressionLogged() {
        RadioEngagementPromoFragmentCoordinator.markCurrentBannerImpressionLogged(state)
    }

    /**
     * Passes whether the fragment is attached right now; the trailing lambda shows the next
     * rotating promo with autoAdvance left at false.
     */
    fun rotateForScreenNavigation() {
        RadioEngagementPromoFragmentCoordinator.rotateForScreenNavigation(
            host.isAdded,
            state,
        ) {
            showNextRotating()
        }
    }

    @JvmOverloads
    fun showNextRotating(autoAdvance: Boolean = false) {
        RadioEngagementPromoFragmentCoordinator.showNextRotating(
            autoAdvance,
            state,
            bannerAdsEnabled,
            promoHost,
        )
    }

    /**
     * updateRotation defaults to true, and both the load-failure callback in setup and the close
     * path in handleBannerClose use that default.
     */
    @JvmOverloads
    fun hide(updateRotation: Boolean = true) {
        RadioEngagementPromoFragmentCoordinator.hide(
            state,
            updateRotation,
            promoHost,
        )
    }

    fun handleNetworkBannerLoaded() {
        RadioEngagementPromoFragmentCoordinator.handleNetworkBannerLoaded(state, promoHost)
    }

    /**
     * host.activity is read at call time and passed along with isAdded, so the coordinator sees
     * the fragment's current attachment.
     */
    fun maybeShowRatePrompt() {
        RadioEngagementPromoFragmentCoordinator.maybeShowRatePrompt(
            host.isAdded,
            host.activity,
            state,
        )
    }

    fun handleBannerAction() {
        RadioEngagementPromoFragmentCoordinator.handleAction(host, state)
    }

    fun handleBannerClose() {
        // Hiding is handed over as a callback, so a close hides the promo with the default
        // updateRotation of true.
        RadioEngagementPromoFragmentCoordinator.handleClose(state) {
            hide()
        }
    }
}
