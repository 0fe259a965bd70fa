/*
 * Immutable holder for four playlist label strings, compared, hashed and printed field by field.
 */
package unnamed;

public final class PlaylistLabels {

	public final String podcasts;
	public final String recentlyAdded;
	public final String mostPlayed;
	public final String favorites;

	public PlaylistLabels(String podcasts, String recentlyAdded, String mostPlayed, String favorites) {
		this.podcasts = podcasts;
		this.recentlyAdded = recentlyAdded;
		this.mostPlayed = mostPlayed;
		this.favorites = favorites;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (!(obj instanceof PlaylistLabels)) {
				return false;
			}
			PlaylistLabels other = (PlaylistLabels) obj;
			// All four fields must be non-null, because they are compared with equals and a null
			// field throws NullPointerException.
			return podcasts.equals(other.podcasts) && recentlyAdded.equals(other.recentlyAdded) && mostPlayed.equals(other.mostPlayed) && favorites.equals(other.favorites);
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Hashes the same four fields that equals compares, so equal labels give equal hashes;
		// favorites is added last without a further multiply.
		return favorites.hashCode() + Logger2.mixHash(Logger2.mixHash(podcasts.hashCode() * 31, 31, recentlyAdded), 31, mostPlayed);
	}

	@Override
	public final String toString() {
		return CommonUtils2.appendFour(LogMessageBuilder.buildFiveStrings("LocalMusicPlaylistLabels(podcasts=", podcasts, ", recentlyAdded=", recentlyAdded, ", mostPlayed="), mostPlayed, ", favorites=", favorites, ")");
	}

}
