package unnamed;

import android.provider.MediaStore;

/**
 * A playlist as the playlist lists show it: its id, name and kind (4 the favourites entry, 5 an
 * ordinary playlist).
 */
public class PlaylistRecord {
    /**
     * The media store playlist columns read into a record.
     */
    public static final String[] PROJECTION = {MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME};
    public int type = 5;
    public long id;
    public String name;

    public PlaylistRecord() {
    }

    public PlaylistRecord(int type, long id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
