/*
 * Value class holding the inputs for local-music playlists: user playlists, favorite members, a
 * recently-added window in seconds, and labels. equals and hashCode cover all four fields, and
 * toString prints each of them.
 */
package unnamed;

import java.util.List;

public final class LocalMusicPlaylistSourceSnapshot {

	public final List userPlaylists;

	public final List favoriteMembers;

	public final long recentlyAddedWindowSeconds;

	public final PlaylistLabels labels;

	public LocalMusicPlaylistSourceSnapshot(List userPlaylists, List favoriteMembers, long recentlyAddedWindowSeconds, PlaylistLabels labels) {
		// Both lists must be non-null. labels is not checked here, but equals and hashCode call
		// methods on it, so a null labels throws there.
		userPlaylists.getClass();
		favoriteMembers.getClass();
		this.userPlaylists = userPlaylists;
		this.favoriteMembers = favoriteMembers;
		this.recentlyAddedWindowSeconds = recentlyAddedWindowSeconds;
		this.labels = labels;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		else if (other instanceof LocalMusicPlaylistSourceSnapshot) {
			LocalMusicPlaylistSourceSnapshot that = (LocalMusicPlaylistSourceSnapshot) other;
			// Lists are compared with objectsEqual and the window with ==. labels uses its own
			// equals, which is called on this side.
			return PlaybackUtils.objectsEqual(this.userPlaylists, that.userPlaylists) && PlaybackUtils.objectsEqual(this.favoriteMembers, that.favoriteMembers) && this.recentlyAddedWindowSeconds == that.recentlyAddedWindowSeconds && this.labels.equals(that.labels);
		}

		return false;
	}

	@Override
	public final int hashCode() {
		// The long window is folded to an int by XORing its high and low 32 bits; for example,
		// 3600 stays 3600 because its high half is zero. The intermediate result is multiplied by
		// 31 before labels' hash is added.
		return this.labels.hashCode() + (CommonUtils2.combineHash(this.userPlaylists.hashCode() * 31, 31, this.favoriteMembers) + (int) (this.recentlyAddedWindowSeconds ^ this.recentlyAddedWindowSeconds >>> 32)) * 31;
	}

	@Override
	public final String toString() {
		return "LocalMusicPlaylistSourceSnapshot(userPlaylists=" + this.userPlaylists + ", favoriteMembers=" + this.favoriteMembers + ", recentlyAddedWindowSeconds=" + this.recentlyAddedWindowSeconds + ", labels=" + this.labels + ")";
	}

}
