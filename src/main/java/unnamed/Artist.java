package unnamed;

import java.util.List;
import java.util.Set;

/**
 * A local artist with its albums and songs. albumKeys holds the keys of the albums it appears on.
 */
public class Artist {
    public String id;
    public String artistId;
    public String name;
    public String artworkKey;
    public Set albumKeys;
    public List albums;
    public List songs;
    public List songIds;
}
