/*
 * Groups the finance, Facebook banner and AdMob banner promo views together; any of the three may
 * be null.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.engagement

import com.privelor.jukebox.ui.views.AdMobBannerPromoView
import unnamed.FacebookBannerPromoView
import unnamed.FinancePromoView

data class RadioEngagementPromoViews(
    val financePromoView: FinancePromoView?,
    val facebookBannerPromoView: FacebookBannerPromoView?,
    val adMobBannerPromoView: AdMobBannerPromoView?,
)
