package unnamed;

/**
 * The show an episode belongs to: its key, name and MediaStore id.
 */
public final class ShowMeta {
    public final String key;
    public final String name;
    public final Long id;

    public ShowMeta(String key, String name, Long id) {
        this.key = key;
        this.name = name;
        this.id = id;
    }

    @Override
    public String toString() {
        return "ShowMeta(key=" + key + ", name=" + name + ", id=" + id + ")";
    }
}
