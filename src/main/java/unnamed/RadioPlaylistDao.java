package unnamed;

import java.util.List;

/**
 * The radio database's DAO for recent stations and radio playlists (browse3Dao); Room's generated
 * ListQueryRepository implements it.
 */
public interface RadioPlaylistDao {
    /** Every recent-station row, newest first. */
    List loadAll();

    /** The rows of one playlist. */
    List loadById(long id);
}
