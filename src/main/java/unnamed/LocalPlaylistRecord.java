package unnamed;

import java.util.ArrayList;

/**
 * A backed-up local playlist: its name, creation and change times and its songs in order.
 */
public final class LocalPlaylistRecord {
    public String name;
    public long createdAt;
    public long updatedAt;
    public ArrayList<FallbackEntry> items;
}
