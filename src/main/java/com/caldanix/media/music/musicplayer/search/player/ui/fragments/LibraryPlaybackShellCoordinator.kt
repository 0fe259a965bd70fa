/*
 * Mounts a mini player fragment in a host container below a pager and shows or hides that
 * container and its overlay. Visibility is driven by playback snapshots, the selected tab and
 * explicit shared requests. The pager and the overlay are padded so that content clears the mini
 * player and the bottom navigation. bind must run first, because every view field stays null until
 * then, and onDestroyView clears those fields again. onResume registers the playback listener and
 * onPause removes it. Both visibility paths also pass through the lock manager's canShowMiniPlayer
 * check.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager2.widget.ViewPager2
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClient
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackClients
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackListener
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot
import com.caldanix.media.music.musicplayer.search.player.playback.PlaybackSourceResolver
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import frees.com.beautifulapps.media.music.musicplayer.search.player.R
import kotlin.math.max

internal class LibraryPlaybackShellCoordinator(
    private val host: LibraryController
) {

    companion object {
        private const val TAG = "LibraryPlaybackShell"
        private const val TAG_LOCAL_MINI_PLAYER_FRAGMENT = "local_mini_player_fragment"
        /**
         * This height is used only when the navigation view is visible but has neither a measured
         * height nor a positive layout height; it is converted to pixels with the display density.
         */
        private const val UNIFIED_BOTTOM_NAV_HEIGHT_DP = 56

        /** What the coordinator's playback listener does with each snapshot (also PlaybackListenerDispatcher kind 1). */
        @JvmStatic
        fun onPlaybackSnapshotChanged(coordinator: LibraryPlaybackShellCoordinator, snapshot: LocalPlaybackSnapshot) {
            // The refresh is posted to the mini player host so that it runs on that view's thread.
            // While the coordinator is unbound, the host is null and the snapshot is dropped.
            coordinator.miniPlayerHost?.post {
                // This is rechecked when the posted block runs, because the listener may have been
                // unregistered or the host detached after the post.
                if (coordinator.playbackListenerRegistered && coordinator.host.isAdded) {
                    coordinator.refreshVisibility(snapshot)
                }
            }
        }
    }

    /**
     * The client is resolved once, when the coordinator is constructed, and is reused for every
     * add, remove and snapshot call.
     */
    private val playbackClient: LocalPlaybackClient = LocalPlaybackClients.getActive()
    private val playbackListener = LocalPlaybackListener { snapshot -> onPlaybackSnapshotChanged(this, snapshot) }

    /**
     * The listener reacts only to size changes, not moves. It then renormalizes the host height,
     * redoes the pager padding and redoes the overlay inset.
     */
    private val miniPlayerLayoutListener =
        View.OnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val heightChanged = (bottom - top) != (oldBottom - oldTop)
            val widthChanged = (right - left) != (oldRight - oldLeft)
            if (heightChanged || widthChanged) {
                normalizeMiniPlayerHeight()
                applyContentBottomSpacing()
                updateBottomNavigationInset()
            }
        }
    private val bottomNavigationLayoutListener =
        View.OnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val heightChanged = (bottom - top) != (oldBottom - oldTop)
            val widthChanged = (right - left) != (oldRight - oldLeft)
            if (heightChanged || widthChanged) {
                updateBottomNavigationInset()
            }
        }

    /**
     * This flag pairs addListener with removeListener, and the posted snapshot callback also
     * checks it.
     */
    private var playbackListenerRegistered = false
    private var overlayHost: ViewGroup? = null
    private var miniPlayerHost: FrameLayout? = null
    private var miniPlayerFragment: MiniPlayerFragment? = null
    private var pager: ViewPager2? = null
    private var bottomNavigation: BottomNavigationView? = null
    /**
     * The pager's bottom padding, captured in bind. Spacing is always base plus host height, so it
     * never accumulates: a base of 16 with a 180 px visible host gives 196, and a hidden host
     * gives 16.
     */
    private var basePagerPaddingBottom: Int = 0
    /**
     * Set only by requestSharedMiniPlayerVisibility. When true, the overlay stays shown even
     * without a displayable local queue.
     */
    private var sharedMiniPlayerRequestedVisible: Boolean = false

    private fun applyContentBottomSpacing() {
        val pager = this.pager ?: return
        val hostHeight = miniPlayerHost
            ?.takeIf { it.visibility == View.VISIBLE }
            ?.height
            ?: 0
        val extraBottom = max(0, hostHeight)

        // With clipping off, page content can scroll into the padded area behind the mini player.
        pager.clipToPadding = false

        pager.setPadding(
            pager.paddingLeft,
            pager.paddingTop,
            pager.paddingRight,
            basePagerPaddingBottom + extraBottom
        )
    }

    /**
     * A mounted fragment is reused when its class matches the current tab. Otherwise, every mini
     * player in the container is removed in the same transaction as the add of a fresh one.
     */
    private fun ensureMiniPlayerForCurrentRoot() {
        val hostRoot = miniPlayerHost ?: return
        if (!host.isAdded) return

        val expectedType = expectedMiniPlayerClass()
        val existing = findLatestChildFragment(hostRoot.id, MiniPlayerFragment::class.java)
        if (existing != null && expectedType.isInstance(existing)) {
            miniPlayerFragment = existing
            return
        }

        val transaction = host.childFragmentManager.beginTransaction().apply {
            existing?.let { remove(it) }
            removeDuplicateChildFragments(
                transaction = this,
                containerViewId = hostRoot.id,
                fragmentClass = MiniPlayerFragment::class.java,
                keep = null
            )
        }
        val fragment = createMiniPlayerForCurrentRoot()
        transaction.add(hostRoot.id, fragment, TAG_LOCAL_MINI_PLAYER_FRAGMENT)
        miniPlayerFragment = fragment
        // commitNow throws once the fragment manager has saved state, so the state-loss commit is
        // used in that case.
        if (host.childFragmentManager.isStateSaved) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commitNow()
        }
    }

    /**
     * Radio is checked before podcast, so radio wins if both report selected. This order must
     * match createMiniPlayerForCurrentRoot, or the next reuse check would reject the fragment it
     * just created.
     */
    private fun expectedMiniPlayerClass(): Class<out MiniPlayerFragment> {
        return when {
            host.isRadioTabSelectedForMiniPlayer() -> RadioMiniPlayerFragment::class.java
            host.isPodcastTabSelectedForMiniPlayer() -> PodcastMiniPlayerFragment::class.java
            else -> LocalMiniPlayerFragment::class.java
        }
    }

    private fun createMiniPlayerForCurrentRoot(): MiniPlayerFragment {
        return when {
            host.isRadioTabSelectedForMiniPlayer() -> RadioMiniPlayerFragment.newInstance()
            host.isPodcastTabSelectedForMiniPlayer() -> PodcastMiniPlayerFragment.newInstance()
            else -> LocalMiniPlayerFragment.newInstance()
        }
    }

    // Most recently added child fragment in the given container that matches the class.
    private fun <T : Fragment> findLatestChildFragment(containerViewId: Int, fragmentClass: Class<T>): T? {
        val fragment = host.childFragmentManager.fragments.lastOrNull { fragment ->
            fragment.id == containerViewId && fragmentClass.isInstance(fragment)
        } ?: return null
        // The cast cannot fail, because the predicate above already checked isInstance.
        return fragmentClass.cast(fragment)
    }

    /**
     * Four conditions must all hold: the local tab is selected, remote playback is not primary,
     * the queue is non-empty and there is a current item.
     */
    private fun hasLocalQueueForDisplay(snapshot: LocalPlaybackSnapshot): Boolean {
        if (!host.isLocalTabSelectedForMiniPlayer()) return false
        if (PlaybackSourceResolver.isRemotePlaybackPrimary()) return false
        return snapshot.queue.isNotEmpty() && snapshot.currentItem != null
    }

    /**
     * The target height is the first child's measured height, falling back to the host's own. If
     * neither is positive, nothing changes. A differing layout height is reset to WRAP_CONTENT,
     * not to the target: a fixed 200 with a child of 180 becomes WRAP_CONTENT.
     */
    private fun normalizeMiniPlayerHeight() {
        val hostRoot = miniPlayerHost ?: return
        val childHeight = hostRoot.getChildAt(0)?.measuredHeight ?: 0
        val targetHeight = when {
            childHeight > 0 -> childHeight
            hostRoot.measuredHeight > 0 -> hostRoot.measuredHeight
            else -> return
        }
        val layoutParams = hostRoot.layoutParams ?: return
        if (layoutParams.height != targetHeight) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            hostRoot.layoutParams = layoutParams
        }
    }

    /**
     * The default argument reads a fresh snapshot, as used by bind, onResume and tab changes.
     */
    private fun refreshVisibility(snapshot: LocalPlaybackSnapshot = playbackClient.snapshot()) {
        val shouldShow = hasLocalQueueForDisplay(snapshot) || sharedMiniPlayerRequestedVisible
        setOverlayVisible(shouldShow && com.caldanix.media.music.musicplayer.search.player.ui.drawer.MiniPlayerLockManager.getInstance().canShowMiniPlayer())
    }

    /**
     * The keep argument is compared by identity. Removals are only queued on the transaction, and
     * the caller commits it.
     */
    private fun <T : Fragment> removeDuplicateChildFragments(
        transaction: FragmentTransaction,
        containerViewId: Int,
        fragmentClass: Class<T>,
        keep: T?
    ): Boolean {
        var removed = false
        host.childFragmentManager.fragments.forEach { fragment: Fragment ->
            if (
                fragment !== keep &&
                fragment.id == containerViewId &&
                fragmentClass.isInstance(fragment)
            ) {
                transaction.remove(fragment)
                removed = true
            }
        }
        return removed
    }

    private fun removeMountedMiniPlayers() {
        val hostRoot = miniPlayerHost ?: return
        val transaction = host.childFragmentManager.beginTransaction()
        val removed = removeDuplicateChildFragments(
            transaction = transaction,
            containerViewId = hostRoot.id,
            fragmentClass = MiniPlayerFragment::class.java,
            keep = null
        )
        // The commit happens only when something was queued, so no empty transaction is committed.
        if (removed) {
            if (host.childFragmentManager.isStateSaved) {
                transaction.commitAllowingStateLoss()
            } else {
                transaction.commitNow()
            }
        }
    }

    private fun setOverlayVisible(visible: Boolean) {
        // GONE takes the host out of layout, and applyContentBottomSpacing then counts its height
        // as 0.
        val targetVisibility = if (visible) View.VISIBLE else View.GONE
        miniPlayerHost?.visibility = targetVisibility
        overlayHost?.visibility = targetVisibility

        updateBottomNavigationInset()
        // The spacing is posted so that it reads the host height after the layout pass caused by
        // the visibility change.
        pager?.post { applyContentBottomSpacing() }
    }

    /**
     * Listeners are detached while the view fields still point at the views. bind passes false so
     * that mounted fragments survive a rebind and can be reused.
     */
    private fun unbind(removeMounted: Boolean) {
        miniPlayerHost?.removeOnLayoutChangeListener(miniPlayerLayoutListener)
        bottomNavigation?.removeOnLayoutChangeListener(bottomNavigationLayoutListener)
        if (removeMounted) {
            removeMountedMiniPlayers()
        }
        miniPlayerFragment = null
        overlayHost = null
        miniPlayerHost = null
        pager = null
        bottomNavigation = null
    }

    private fun unregisterPlaybackListener() {
        if (!playbackListenerRegistered) return
        playbackListenerRegistered = false
        playbackClient.removeListener(playbackListener)
    }

    /**
     * The inset resolves in order: the measured height if visible, then a positive layout height
     * if visible, then the 56 dp fallback if visible, else 0. At density 2.75 the fallback is 154
     * px.
     */
    private fun updateBottomNavigationInset() {
        val hostRoot = overlayHost ?: return
        val navHeight = bottomNavigation
            ?.takeIf { it.visibility == View.VISIBLE }
            ?.height
            ?: 0
        val resolvedBottomNavHeight = when {
            navHeight > 0 -> navHeight
            bottomNavigation?.visibility == View.VISIBLE -> bottomNavigation?.layoutParams?.height
                ?.takeIf { it > 0 } ?: 0
            else -> 0
        }
        val fallbackBottomNavHeight = if (
            resolvedBottomNavHeight <= 0 && bottomNavigation?.visibility == View.VISIBLE
        ) {
            (UNIFIED_BOTTOM_NAV_HEIGHT_DP * host.resources.displayMetrics.density).toInt()
        } else {
            resolvedBottomNavHeight
        }
        val safeBottomInset = max(0, fallbackBottomNavHeight)
        // Skipping an unchanged value avoids a needless padding update and relayout.
        if (hostRoot.paddingBottom == safeBottomInset) return

        hostRoot.setPadding(
            hostRoot.paddingLeft,
            hostRoot.paddingTop,
            hostRoot.paddingRight,
            safeBottomInset
        )
    }

    fun bind(root: View, pager: ViewPager2, bottomNavigation: BottomNavigationView?) {
        // Unbinding first detaches the listeners from any previously bound views before the fields
        // are replaced.
        unbind(removeMounted = false)
        this.pager = pager
        this.bottomNavigation = bottomNavigation
        overlayHost = root.findViewById(R.id.localPlaybackOverlayHost)
        miniPlayerHost = root.findViewById(R.id.localMiniPlayerHost)
        basePagerPaddingBottom = pager.paddingBottom
        bottomNavigation?.let { nav ->
            nav.removeOnLayoutChangeListener(bottomNavigationLayoutListener)
            nav.addOnLayoutChangeListener(bottomNavigationLayoutListener)
        }

        miniPlayerHost?.apply {
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            isFocusable = true
            contentDescription = host.getString(R.string.a11y_mini_player_peek)
            removeOnLayoutChangeListener(miniPlayerLayoutListener)
            addOnLayoutChangeListener(miniPlayerLayoutListener)
        }

        ensureMiniPlayerForCurrentRoot()
        updateBottomNavigationInset()
        refreshVisibility()
        scheduleContentBottomSpacingRefresh()
    }

    /**
     * The colors are invalidated now and again after a post. The posted call runs only if the same
     * fragment is still current and the host is attached.
     */
    fun invalidateColors() {
        miniPlayerFragment?.invalidateColors()
        miniPlayerFragment?.let { fragment ->
            host.view?.post {
                if (host.isAdded && miniPlayerFragment === fragment) {
                    fragment.invalidateColors()
                }
            }
        }
    }

    /**
     * A null host or overlay counts as not visible. The result is true only when both views match
     * the requested state after the lock check.
     */
    fun isSharedMiniPlayerHostVisibilityAligned(requested: Boolean): Boolean {
        val expectedVisible = requested && com.caldanix.media.music.musicplayer.search.player.ui.drawer.MiniPlayerLockManager.getInstance().canShowMiniPlayer()
        val actualVisible =
            miniPlayerHost?.visibility == View.VISIBLE && overlayHost?.visibility == View.VISIBLE
        return actualVisible == expectedVisible
    }

    /**
     * The shared request is cleared so that a later bind starts from snapshot-driven visibility.
     */
    fun onDestroyView() {
        unregisterPlaybackListener()
        unbind(removeMounted = true)
        sharedMiniPlayerRequestedVisible = false
    }

    fun onNavigationChromeChanged() {
        updateBottomNavigationInset()
        // The posted update reads navigation sizes after the layout pass that the chrome change
        // triggers.
        bottomNavigation?.post { updateBottomNavigationInset() }
    }

    fun onPause() {
        unregisterPlaybackListener()
    }

    fun onResume() {
        // The isAdded guard keeps a detached host from registering a listener.
        if (!playbackListenerRegistered && host.isAdded) {
            playbackListenerRegistered = true
            playbackClient.addListener(playbackListener)
        }
        scheduleContentBottomSpacingRefresh()
        refreshVisibility()
    }

    fun onRootTabChanged() {
        ensureMiniPlayerForCurrentRoot()
        // The refresh runs after the mount, so it reaches the fragment that matches the new tab.
        miniPlayerFragment?.refreshForHostContext()
        refreshVisibility()
    }

    fun requestSharedMiniPlayerVisibility(requested: Boolean) {
        // Only a show request mounts a fragment. Hiding sets the overlay GONE directly, even with
        // a local queue, until the next refreshVisibility.
        if (requested) {
            ensureMiniPlayerForCurrentRoot()
        }
        sharedMiniPlayerRequestedVisible = requested
        setOverlayVisible(requested && com.caldanix.media.music.musicplayer.search.player.ui.drawer.MiniPlayerLockManager.getInstance().canShowMiniPlayer())
    }

    /**
     * The spacing is recomputed now, on the next frame, and at 120 ms and 320 ms. Each pass reads
     * the host's visibility and height as they are at that moment.
     */
    fun scheduleContentBottomSpacingRefresh() {
        val pager = this.pager ?: return
        applyContentBottomSpacing()
        pager.post { applyContentBottomSpacing() }
        pager.postDelayed({ applyContentBottomSpacing() }, 120L)
        pager.postDelayed({ applyContentBottomSpacing() }, 320L)
    }

}
