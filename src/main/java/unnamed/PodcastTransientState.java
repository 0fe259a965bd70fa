package unnamed;

/**
 * Per-run podcast state of the radio service: the episode and show playing, the markers that make
 * one episode start from zero (auto-played or chosen fresh), the token the next episode was
 * prewarmed for, and the auto-advance bookkeeping.
 */
public final class PodcastTransientState {
    public long episodeId = -1L;
    public long feedId = -1L;
    public String episodeTitle = "";
    public String feedTitle = "";
    public long prewarmToken;
    public String autoFreshEpisodeId = "";
    public String manualFreshEpisodeId = "";
    public long lastAutoAdvanceMs;
    public String pendingStationId = "";
    public String podcastStationKey = "";
    public boolean prepareRequested;
}
