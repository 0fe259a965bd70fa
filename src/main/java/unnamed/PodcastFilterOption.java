package unnamed;

/**
 * One choice of the podcast category dialog: the category id and its label.
 */
public final class PodcastFilterOption {
    public final String id;
    public final String label;

    public PodcastFilterOption(String id, String label) {
        this.id = id;
        this.label = label;
    }
}
