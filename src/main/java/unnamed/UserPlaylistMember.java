package unnamed;

/**
 * The values of UserPlaylistMember that SessionConfigSerializer reads.
 */
public class UserPlaylistMember {
    public String key;

    public long songId;
}
