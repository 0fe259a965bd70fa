package unnamed;

/**
 * A podcast browse screen event for the view: its name ("onStart", "episode_count_event") and
 * what it carries (an EpisodeCountInfo, or null). It is the count refresh request that
 * PodcastBrowseFragment.handleEpisodeCountRefreshRequest takes: the name is its reason.
 */
public final class ScreenEvent {
    public final Object payload;
    public final String name;

    public ScreenEvent(Object payload, String name) {
        this.payload = payload;
        this.name = name;
    }

    @Override
    public String toString() {
        return "ScreenEvent(payload=" + payload + ", name=" + name + ")";
    }
}
