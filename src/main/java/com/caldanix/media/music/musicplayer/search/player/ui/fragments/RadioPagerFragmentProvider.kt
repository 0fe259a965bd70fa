/*
 * Adapts a RadioPagerChromeFragmentController to RadioFragmentByLogicalTabProvider through the
 * controller's getPagerFragment. The number given to get is passed through unchanged, and any null
 * result is returned as it is. Equality and hashing come only from the function reference
 * describing getPagerFragment on this controller.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import androidx.fragment.app.Fragment
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioFragmentByLogicalTabProvider
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController
import unnamed.FunctionReferenceBase
import unnamed.HasFunctionDelegate

internal class RadioPagerFragmentProvider(
    private val controller: RadioPagerChromeFragmentController,
) : RadioFragmentByLogicalTabProvider, HasFunctionDelegate {
    override fun get(logicalTab: Int): Fragment? =
        controller.getPagerFragment(logicalTab)

    /**
     * The name and signature name getPagerFragment, not getPagerFragmentByLogicalTab. Because of
     * this, the reference differs from the one in RadioPagerByLogicalTabProvider.
     */
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceBase(
            1, 0, RadioPagerChromeFragmentController::class.java, controller,
            "getPagerFragment", "getPagerFragment(I)Landroidx/fragment/app/Fragment;",
        )

    // Equal to any provider that wraps the same function reference.
    override fun equals(other: Any?): Boolean =
        other is RadioFragmentByLogicalTabProvider && other is HasFunctionDelegate &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * The hash comes from the same reference that equals compares.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
