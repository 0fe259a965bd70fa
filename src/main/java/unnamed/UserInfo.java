package unnamed;

/**
 * The artist of a song: name and MediaStore id.
 */
public final class UserInfo {
    public final String name;
    public final Long id;

    public UserInfo(String name, Long id) {
        this.name = name;
        this.id = id;
    }
}
