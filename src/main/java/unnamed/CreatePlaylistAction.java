package unnamed;

import java.util.List;

/**
 * Asks to create a playlist named name holding members (LocalSongId values). LocalMusicCollector
 * opens the naming dialog for it; PlaybackUtils.reduceQueueState turns it into a CreateOperation.
 */
public class CreatePlaylistAction implements PlayAction, LocalMusicEffect {
    public final String name;
    public final List<LocalSongId> members;

    public CreatePlaylistAction(String name, List<LocalSongId> members) {
        this.name = name;
        this.members = members;
    }
}
