package unnamed;

import com.privelor.jukebox.model.Station;

/**
 * Helpers of the top-shows prewarm: kind 1 keeps shows with a web feed, kind 2 passes a show on,
 * and kind 3 gives the key a show counts under in the prewarm's cache key (its feed URL).
 */
public final class PrewarmFunction implements OneArgFunction {
    public final int kind;

    public PrewarmFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Station show = (Station) obj;
        switch (this.kind) {
            case 1:
                return PodcastStationResolver.canResolve(null, show);
            case 2:
                return show;
            default:
                return PodcastStationResolver.feedUrlOf(show);
        }
    }
}
