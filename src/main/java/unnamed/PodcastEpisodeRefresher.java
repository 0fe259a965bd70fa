/*
 * Coroutine body that does one of two podcast jobs for a station, chosen by mode: 0 resolves the
 * station's show through a new PodcastStationResolver, and any other value reloads its episode
 * list. invoke builds a fresh instance bound to the caller's continuation through create, then
 * starts it with Unit; create keeps the same context, station and mode. The reload path does not
 * throw when loading fails: it logs a warning and returns a PodcastEpisodeResult with an empty
 * list and the caught error.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import java.util.List;
import java.util.Objects;

public final class PodcastEpisodeRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final Context context;
    public final Station station;

    public PodcastEpisodeRefresher(Context context, Station station, Continuation returnContinuation, int mode) {
        // Arity 2 matches Function2: invoke receives the CoroutineScope and the continuation.
        super(2, returnContinuation);
        this.mode = mode;
        this.context = context;
        this.station = station;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        int mode = this.mode;
        Context context = this.context;
        Station station = this.station;
        switch (mode) {
            case 0: {
                // Resolve the show for the station
                kotlin.ResultKt.throwOnFailure(value);
                // throwOnFailure first rethrows if the coroutine was resumed with a failure;
                // requireNonNull then fails a null context with NullPointerException before the
                // resolver is built.
                return PodcastStationResolver.resolve(new PodcastStationResolver(Objects.requireNonNull(context)), station);
            }
            default: {
                // Reload the episode list, keeping the failure if any
                kotlin.ResultKt.throwOnFailure(value);
                List episodes;
                Throwable error = null;
                try {
                    // Passes true and 2 to loadEpisodes; on success the result carries the list
                    // with a null error.
                    episodes = PodcastStationResolver.loadEpisodes(new PodcastStationResolver(context), station, true, 2);
                } catch (Throwable throwable) {
                    error = throwable;
                    AppLog.w("PodcastEpisodeFragment", "Explicit podcast episode refresh failed show=" + station.getStationIdProperty(), error);
                    episodes = EmptyList.INSTANCE;
                }
                return new PodcastEpisodeResult(episodes, error);
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation returnContinuation) {
        Station station = this.station;
        Context context = this.context;
        switch (mode) {
            case 0: {
                return new PodcastEpisodeRefresher(context, station, returnContinuation, 0);
            }
            // Any mode other than 0 becomes 1 in the copy, which invokeSuspend treats the same
            // way.
            default: {
                return new PodcastEpisodeRefresher(context, station, returnContinuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) value1;
        Continuation returnContinuation = (Continuation) value2;
        switch (mode) {
            case 0: {
                return ((PodcastEpisodeRefresher) create(scope, returnContinuation)).invokeSuspend(unit);
            }
            default: {
                return ((PodcastEpisodeRefresher) create(scope, returnContinuation)).invokeSuspend(unit);
            }
        }
    }
}
