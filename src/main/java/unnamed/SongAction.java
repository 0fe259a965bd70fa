package unnamed;

/**
 * An effect of the local music screen that acts on songs (details, share, ringtone, transfer,
 * tag edit); LocalMusicCollector handles each kind.
 */
public interface SongAction extends LocalMusicEffect {
}
