/*
 * Adapts a RadioPagerChromeFragmentController to RadioFragmentByLogicalTabProvider. get passes the
 * logical tab number to the controller's getPagerFragmentByLogicalTab and returns that result,
 * including null. getFunctionDelegate describes the same method on the same controller, and both
 * equals and hashCode are based only on that description.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import androidx.fragment.app.Fragment
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioFragmentByLogicalTabProvider
import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioPagerChromeFragmentController
import unnamed.FunctionReferenceBase
import unnamed.HasFunctionDelegate

internal class RadioPagerByLogicalTabProvider(
    private val controller: RadioPagerChromeFragmentController,
) : RadioFragmentByLogicalTabProvider, HasFunctionDelegate {
    override fun get(logicalTab: Int): Fragment? =
        controller.getPagerFragmentByLogicalTab(logicalTab)

    /**
     * A new reference is built on every call. It names the controller class, the bound controller
     * instance, the method name and its JVM signature, which takes one Int and returns a Fragment.
     */
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceBase(
            1, 0, RadioPagerChromeFragmentController::class.java, controller,
            "getPagerFragmentByLogicalTab", "getPagerFragmentByLogicalTab(I)Landroidx/fragment/app/Fragment;",
        )

    // Equal to any provider that wraps the same function reference.
    override fun equals(other: Any?): Boolean =
        other is RadioFragmentByLogicalTabProvider && other is HasFunctionDelegate &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Using the same reference as equals keeps the hash consistent with equality.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
