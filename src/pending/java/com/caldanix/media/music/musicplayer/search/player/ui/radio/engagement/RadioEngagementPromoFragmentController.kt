package com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment

/**
 * Forwards each promo banner event from the radio fragment to
 * RadioEngagementPromoFragmentCoordinator, always passing the same state, banner-ads flag and
 * promo host.
 */
class RadioEngagementPromoFragmentController(
    private val host: RadioFragment,
    private val state: RadioEngagementPromoState,
    private val bannerAdsEnabled: Boolean,
    private val promoHost: RadioEngagementPromoCoordinator.Host,
) {

    constructor(context: RadioEngagementPromoFragmentControllerContext) : this(
        context.host,
        context.state,
        context.bannerAdsEnabled,
        context.promoHost,
    )

    fun setup() {
        // This zero-argument wrapper shadows the member, so ::hide below refers to it and calls
        // the member with updateRotation = true.
        fun hide() {
            this.hide()
        }
        // The arguments are positional, so the callbacks must stay in the coordinator's parameter
        // order.
        RadioEngagementPromoFragmentCoordinator.setup(
            state,
            bannerAdsEnabled,
            ::showNextRotating,
            ::hide,
            host::canRunRotation,
            {
                // The host flags and the current slot are read each time the callback runs, not
                // once at setup.
                RadioEngagementPromoImpressionLogger.maybeLogShownImpression(
                    screenVisible = host.isScreenVisibleForRotation(),
                    slot = host.radioEngagementCurrentSlot,
                    impressionLogged = host.radioEngagementBannerImpressionLogged,
                    currentSlot = state.visibility.currentSlot,
                )
            },
            { updateVisibility() },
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
     * host.isAdded is read at call time, and the coordinator decides whether showNextRotating
     * runs.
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
     * host.activity may be null when the fragment is not added, so it is passed alongside
     * hostAdded.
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
        RadioEngagementPromoFragmentCoordinator.handleClose(state) {
            // Closing always hides with updateRotation = true.
            hide()
        }
    }
}
