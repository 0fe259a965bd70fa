/*
 * Navigation destination that creates the local music browse host fragment for a target and a
 * search query. Equality covers both values, so two destinations with the same target and query
 * compare equal.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibrarySectionHostFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.StackDestination;

public final class BrowseLocalMusicDestination implements StackDestination {
  public final BrowseTarget destination;
  public final String searchQuery;

  public BrowseLocalMusicDestination(BrowseTarget destination, String searchQuery) {
    // getClass serves as a null check and throws NullPointerException for either null argument;
    // hashCode relies on both being non-null.
    destination.getClass();
    searchQuery.getClass();

    this.destination = destination;
    this.searchQuery = searchQuery;
  }

  @Override
  public Fragment createFragment() {
    LibrarySectionHostFragment fragment =
        LibrarySectionHostFragment.newBrowse3Instance(destination, searchQuery);
    // Throws NullPointerException if newBrowse3Instance returns null.
    fragment.getClass();
    return fragment;
  }

  @Override
  public String getTag() {
    // The tag is the same constant for every destination and query.
    return "Browse3LocalMusicHost";
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof BrowseLocalMusicDestination)) return false;
    BrowseLocalMusicDestination other = (BrowseLocalMusicDestination) obj;
    if (!PlaybackUtils.objectsEqual(this.destination, other.destination)) return false;
    if (!PlaybackUtils.objectsEqual(this.searchQuery, other.searchQuery)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return this.destination.hashCode() * 31 + this.searchQuery.hashCode();
  }

  @Override
  public String toString() {
    return "Browse(destination=" + destination + ", searchQuery=" + searchQuery + ")";
  }
}
