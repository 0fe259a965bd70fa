/*
 * Performs one of five actions on a saved podcast show, chosen by the action code: confirm
 * removal, move up, move down, open its episodes, or remove. Reordering and removal edit the
 * "favorite_show_ids" list in the repository while holding the repository's monitor, then refresh
 * the fragment. The removal is reached from code 0, which hands the dialog a new instance with
 * code 4. Any code other than 0 to 3 also removes the show.
 */
package unnamed

import com.caldanix.media.music.musicplayer.search.player.ui.podcast.navigation.PodcastStackDestination
import com.privelor.jukebox.model.Station
import frees.com.beautifulapps.media.music.musicplayer.search.player.R

class FavoriteShowAction(
    private val repository: PodcastLibraryRepository,
    private val station: Station,
    private val fragment: PodcastSavedFragment,
    private val action: Int
) : ZeroArgAction {

    constructor(
        fragment: PodcastSavedFragment,
        repository: PodcastLibraryRepository,
        station: Station,
        action: Int
    ) : this(repository, station, fragment, action)

    private fun moveShowUp() {
        val stationId = station.stationIdProperty
        // This edit moves by -1 and moveShowDown moves by +1. Locking on the repository keeps
        // these edits and the removal in this class from interleaving.
        synchronized(repository) {
            repository.moveInList(-1, "favorite_show_ids", stationId)
        }
        fragment.refreshContent()
    }

    private fun moveShowDown() {
        val stationId = station.stationIdProperty
        synchronized(repository) {
            repository.moveInList(1, "favorite_show_ids", stationId)
        }
        fragment.refreshContent()
    }

    /**
     * Returns Unit in every branch.
     */
    override fun invoke(): Any {
        when (action) {
            // Ask before removing; the confirmed action is the removal (4)
            0 -> {
                val message = fragment.getString(R.string.podcast_saved_remove_show_confirm)
                fragment.showRemoveDialog(message, FavoriteShowAction(repository, station, fragment, 4))
            }
            1 -> moveShowUp()
            2 -> moveShowDown()
            3 -> {
                // When getEpisodeShow returns null, a short toast is shown instead of navigating.
                // Otherwise the episodes destination is pushed with false and the station id.
                val savedShow = repository.getEpisodeShow(station.stationIdProperty)
                if (savedShow == null) {
                    android.widget.Toast.makeText(fragment.requireContext(), R.string.podcast_episode_empty, android.widget.Toast.LENGTH_SHORT).show()
                } else {
                    fragment.getNavigationController()
                        .pushDestination(PodcastStackDestination.episodes(savedShow, false, station.stationIdProperty))
                }
            }
            else -> {
                val stationId = station.stationIdProperty
                synchronized(repository) {
                    repository.removeFromList("favorite_show_ids", stationId)
                }
                fragment.refreshContent()
            }
        }
        return Unit
    }
}
