/*
 * Exposes the toolbar controller's shouldShowUpgradeMenuItem as a RadioBooleanProvider, asking the
 * controller on every get with nothing cached. It compares equal to any RadioBooleanProvider
 * adapter wrapping that same bound method.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarFragmentController

import kotlin.jvm.internal.FunctionAdapter

internal class UpgradeMenuItemVisibilityProvider(
    private val controller: RadioToolbarFragmentController
) : RadioBooleanProvider, FunctionAdapter {
    override fun get(): Boolean = controller.shouldShowUpgradeMenuItem()

    override fun getFunctionDelegate(): Function<*> = controller::shouldShowUpgradeMenuItem

    // Adapters are equal when they wrap the same function reference.
    override fun equals(other: Any?): Boolean =
        other is RadioBooleanProvider && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Derived from the delegate so equal providers share a hash.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
