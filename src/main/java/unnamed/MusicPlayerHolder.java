/*
 * Holds one PlayerCache, built from MusicPlayerApplication.getInstance() when this class is first
 * initialised.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;

public abstract class MusicPlayerHolder {
	public static final PlayerCache playerCache;

	static {
		playerCache = new PlayerCache(MusicPlayerApplication.getInstance());
	}

}
