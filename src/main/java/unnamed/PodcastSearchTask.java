/*
 * Runs one podcast search as a Callable and returns a Pair of the request id and the result list,
 * so each result stays tied to the request that produced it. A
 * PodcastAppleApiTemporarilyUnavailableException anywhere in a failure's cause chain is rethrown
 * to the caller. Any other failure becomes an empty list under the same id.
 */
package unnamed;

import kotlin.Pair;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.data.PodcastAppleApiTemporarilyUnavailableException;

import java.util.List;
import java.util.concurrent.Callable;

public final class PodcastSearchTask implements Callable {
    public final int requestId;
    public final PodcastSearchApi api;
    public final String term;
    public final String country;
    public final int limit;

    public PodcastSearchTask(int requestId, PodcastSearchApi api, String term, String country, int limit) {
        this.requestId = requestId;
        this.api = api;
        this.term = term;
        this.country = country;
        this.limit = limit;
    }

    @Override
    public final Object call() throws Exception {
        try {
            Integer id = requestId;
            List list = api.search(limit, term, country);
            return new Pair(id, list);
        } catch (Throwable t) {
            PodcastAppleApiTemporarilyUnavailableException unavailable = null;
            Throwable cause = t;
            // The cause chain is walked from the thrown object downward. For example, a
            // RuntimeException wrapping the unavailable exception leads to the inner exception
            // itself being rethrown, not the wrapper.
            while (cause != null) {
                if (cause instanceof PodcastAppleApiTemporarilyUnavailableException) {
                    unavailable = (PodcastAppleApiTemporarilyUnavailableException) cause;
                    break;
                }
                cause = cause.getCause();
            }
            if (unavailable != null) {
                throw unavailable;
            }
            // Any other failure is logged and answered with EmptyList.INSTANCE under the same id, so call()
            // does not throw for it.
            AppLog.w("PodcastAppleApi", "Podcast search failed term=" + term + " country=" + country, t);
            Integer id = requestId;
            return new Pair(id, EmptyList.INSTANCE);
        }
    }
}
