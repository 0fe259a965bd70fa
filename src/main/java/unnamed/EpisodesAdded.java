package unnamed;

/** Episodes were added to a playlist. */
public final class EpisodesAdded implements PodcastBrowseUiEffect {
    public final EpisodesAddedResult result;

    public EpisodesAdded(EpisodesAddedResult result) {
        this.result = result;
    }
}
