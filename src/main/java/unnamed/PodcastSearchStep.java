package unnamed;

import com.privelor.jukebox.model.Station;

/**
 * The steps of StationSearchRepository's online podcast search, by kind: 0 keeps the shows that have a web feed,
 * 1 gives a show's episodes (from the resolver's caches, else its feed).
 */
public final class PodcastSearchStep implements OneArgFunction {
    public final PodcastStationResolver resolver;
    public final int kind;

    public PodcastSearchStep(PodcastStationResolver resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object show) {
        try {
            if (this.kind == 0) {
                return PodcastStationResolver.canResolve(this.resolver, (Station) show);
            }
            return PodcastStationResolver.fetchEpisodes(this.resolver, (Station) show, false, 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
