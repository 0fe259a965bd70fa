package unnamed;

/**
 * An effect of the local library's tag edit session that the screen's TagEditController shows:
 * the edit dialog, a write access request, an intent to launch, or the saving progress.
 */
public interface TagEditEvent extends SongAction, LocalMusicEffect {
}
