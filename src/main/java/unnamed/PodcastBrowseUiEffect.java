package unnamed;

/**
 * A one-off effect of the podcast browse view model for its screen (a playlist choice, a toast, a
 * station menu, an episode to play); the fragment's handleEffect acts on each once.
 */
public interface PodcastBrowseUiEffect {
}
