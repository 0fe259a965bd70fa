package unnamed;

import java.util.List;

/**
 * The values of UserPlaylist that SessionConfigSerializer reads.
 */
public class UserPlaylist {
    public long id;

    public List members;

    public String name;
}
