package unnamed;

/**
 * A destination that names itself by a tag, such as "playback:actions".
 */
public interface Route {
    String getTag();
}
