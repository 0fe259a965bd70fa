/*
 * Turns radio host UI actions into tab switches, pushed stack destinations, dialogs, queue changes
 * and equalizer display. All state comes from the four injected contexts: the host fragment with
 * its navigation controller and fragment managers, the pager, the service providers and the dialog
 * callbacks. Most actions return early when the host fragment is not added, and several delegate
 * to RadioFragmentNavigationCoordinator with lambdas that call back into this class. The equalizer
 * path first removes stale dialogs from both fragment managers, then shows a new one on whichever
 * manager has not saved its state.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.ProEqualizerDialogFragment
import com.caldanix.media.music.musicplayer.search.player.ui.podcast.navigation.PodcastStackDestination
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioFragmentByLogicalTabProvider
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueDialogLauncher
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingOriginalStationPlayer
import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsStackDestination
import com.privelor.jukebox.model.Station

import frees.com.beautifulapps.media.music.musicplayer.search.player.R

import unnamed.BrowseActionSet
import unnamed.Browse3RadioFragment
import unnamed.PodcastPlayerFragment
import unnamed.RecordingInfo

/**
 * Radio-host navigation actions, driven through the host, pager, provider
 * and dialog contexts.
 */
class RadioNavigationFragmentController(
    private val hostContext: RadioNavigationHostContext,
    private val pager: RadioNavigationPagerContext,
    private val providers: RadioNavigationProviders,
    private val dialogActions: RadioNavigationDialogActions,
) {
    /**
     * Unpacks a combined context into the four separate dependencies.
     */
    constructor(context: RadioNavigationControllerContext) : this(
        hostContext = context.host,
        pager = context.pager,
        providers = context.providers,
        dialogActions = context.dialogActions,
    )

    fun openHome() {
        // The home pager position is read through asInt and the view pager fetched at call time,
        // so the coordinator receives current values; the view pager may be null.
        RadioFragmentNavigationCoordinator.openHome(
            hostContext.host.isAdded,
            hostContext.navTag,
            pager.homeTab,
            pager.resolveHomePagerPosition.asInt,
            pager.viewPagerProvider.get(),
            pager.persistCurrentLogicalTab,
            pager.focusHome,
        )
    }

    fun openRadioSearch() {
        RadioFragmentNavigationCoordinator.openSearch(
            hostContext.host.isAdded,
            hostContext.logTag,
            pager.currentBrowseFragment.get(),
        )
    }

    fun openRadioFavorites() {
        RadioFragmentNavigationCoordinator.openFavorites(
            hostContext.host.isAdded,
            pager.currentBrowseFragment.get(),
        )
    }

    fun openRadioLanguagePicker() {
        if (!hostContext.host.isAdded) return
        val browse = pager.currentBrowseFragment.get()
        // The language picker is reached by casting the browse fragment's lazily created header
        // binding to BrowseActionSet; reading value creates the binding if it does not exist yet.
        if (browse != null) {
            (browse.headerBindingLazy.value as BrowseActionSet).openLanguagePicker()
        }
    }

    fun openFavoriteGenrePath() {
        // Supplies openRadioFavoritesLegacy as the coordinator's action lambda, so that path still
        // checks isAdded.
        RadioFragmentNavigationCoordinator.openFavoriteGenrePath(
            hostContext.navTag,
        ) {
            openRadioFavoritesLegacy()
        }
    }

    fun openRadioBlacklist() {
        if (!hostContext.host.isAdded) return
        hostContext.host.navigationController.pushDestination(RadioStackDestination.blacklist())
    }

    fun openRecordings() {
        // Unlike openRadioBlacklist, this pushes without checking isAdded;
        // openRecordingsFromFeedback and openRecordingSourceOrRecordings both reach it.
        hostContext.host.navigationController.pushDestination(RadioStackDestination.recordings())
    }

    /**
     * JvmOverloads generates Java overloads that omit trailing defaulted parameters, e.g. a call
     * with only station.
     */
    @JvmOverloads
    fun openPodcastEpisodes(
        station: Station,
        isFromRecordings: Boolean = false,
        pendingPodcastSourceId: String? = null,
        pendingPlayPodcastFromRecentShortcut: Boolean = false,
    ) {
        hostContext.host.navigationController.pushDestination(
            PodcastStackDestination.episodes(
                station = station,
                isFromRecordings,
                pendingPodcastSourceId,
                pendingPlayPodcastFromRecentShortcut,
            ),
        )
    }

    fun showPodcastNowPlayingDialog() {
        if (!hostContext.host.isAdded) return
        // Any open radio dialog is dismissed first, so the podcast player is not stacked on top of
        // it.
        dialogActions.dismissCurrentRadioDialog.run()

        val dialog = hostContext.host.childFragmentManager.findFragmentByTag("PodcastNowPlaying")
        // The tag lookup keeps a second PodcastPlayerFragment from being shown while one is
        // already in the child manager.
        if (dialog == null) {
            PodcastPlayerFragment()
                .show(hostContext.host.childFragmentManager, "PodcastNowPlaying")
        }
    }

    fun showRadioQueueDialog() {
        RadioQueueDialogLauncher.show(
            host = hostContext.host,
            service = providers.radioServiceProvider.get(),
        )
    }

    fun clearRadioQueueFromSheet(): Boolean {
        // Returns false when no radio service is available; the dialog is refreshed only when the
        // service reports that it actually cleared something.
        val service = providers.radioServiceProvider.get() ?: return false
        val cleared = service.clearQueueFromUserKeepingCurrentStation()
        if (cleared) {
            dialogActions.refreshRadioDialogIfVisible.run()
        }
        return cleared
    }

    fun openEqualizer() {
        if (!hostContext.host.isAdded) return
        // Stale equalizer dialogs are removed from both the parent and the child manager, so only
        // the one shown below remains.
        cleanupEqualizerFragments(hostContext.host.parentFragmentManager)
        cleanupEqualizerFragments(hostContext.host.childFragmentManager)

        val eqHostFm = resolveEqualizerHostManager() ?: return
        // Runs the chosen manager's pending transactions, including any removal committed above,
        // before the new dialog is added.
        eqHostFm.executePendingTransactions()
        ProEqualizerDialogFragment.show(eqHostFm)
    }

    fun currentBrowse3RadioFragment(
        radioFragmentByLogicalTabProvider: RadioFragmentByLogicalTabProvider,
    ): Browse3RadioFragment? {
        // The local pager shadows the field; the result is null when there is no view pager or the
        // fragment at the current item is not a Browse3RadioFragment.
        val pager = pager.viewPagerProvider.get() ?: return null
        return radioFragmentByLogicalTabProvider.get(pager.currentItem) as? Browse3RadioFragment
    }

    private fun resolveEqualizerHostManager(): FragmentManager? {
        // The parent manager is preferred and the child manager is the fallback; when both have
        // saved state this returns null and openEqualizer shows nothing.
        val parentManager = hostContext.host.parentFragmentManager.takeIf { !it.isStateSaved }
        if (parentManager != null) return parentManager
        return hostContext.host.childFragmentManager.takeIf { !it.isStateSaved }
    }

    private fun cleanupEqualizerFragments(manager: FragmentManager) {
        // Skipped after state is saved, because commit would then throw IllegalStateException.
        if (manager.isStateSaved) return
        // The dialog is dismissed only if it is still added, but the fragment is removed in either
        // case.
        manager.findFragmentByTag("ProEqualizerDialog")?.let { fragment ->
            (fragment as? DialogFragment)?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
            manager.commit {
                remove(fragment)
            }
        }
    }

    fun openRadioFavoritesLegacy() {
        // The saved-stations destination is pushed only when the host is added.
        RadioFragmentNavigationCoordinator.openIfAdded(
            hostContext.host.isAdded,
            {
                hostContext.host.navigationController.pushDestination(RadioStackDestination.saved())
            },
        )
    }

    fun openSettingsScreen() {
        if (!hostContext.host.isAdded) return
        // The settings root is opened from the settings_headers_my preference XML, with the
        // settings title and a fixed fragment tag.
        hostContext.host.navigationController.pushDestination(
            SettingsStackDestination.parent(
                preferenceResId = R.xml.settings_headers_my,
                titleResId = R.string.settings,
                fragmentTag = "SettingsFragment",
            ),
        )
    }

    fun openRecordingsFromFeedback() {
        // Passes the dialog-dismiss action along with openRecordings to the coordinator.
        RadioFragmentNavigationCoordinator.openRecordingsFromFeedback(
            dialogActions.dismissCurrentRadioDialog,
        ) {
            openRecordings()
        }
    }

    fun openRecordingSourceOrRecordings(stationFromHistory: RecordingInfo) {
        // The navigator receives three routes: the recordings list, replay of the original
        // station, or podcast episodes with the fromPodcast flag and pending source id.
        RadioRecordingSourceNavigator.open(
            hostContext.host,
            stationFromHistory,
            { openRecordings() },
            ::playOriginalStationForRecording,
            { station, fromPodcast, pendingPodcastSourceId ->
                openPodcastEpisodes(
                    station = station,
                    isFromRecordings = fromPodcast,
                    pendingPodcastSourceId = pendingPodcastSourceId,
                )
            },
        )
    }

    fun playOriginalStationForRecording(recording: RecordingInfo) {
        // requireContext throws IllegalStateException if the host is not attached, and the service
        // passed on may be null.
        RadioRecordingOriginalStationPlayer.play(
            hostContext.host.requireContext(),
            providers.radioServiceProvider.get(),
            recording,
        )
    }

}
