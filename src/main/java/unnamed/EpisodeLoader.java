/*
 * Suspend lambda body that runs a single episode fetch. invoke binds a fresh copy to the given
 * continuation through create. invokeSuspend then runs to the end without suspending and returns
 * an EpisodeLoadResult that pairs the list with any error. The audiobook flag decides whether
 * chapters come from AudiobookRepository or episodes come from PodcastStationResolver.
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

/**
 * Loads the chapters of an audiobook or the episodes of a podcast show. A failure
 * yields an empty list together with the error.
 */
public final class EpisodeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean audiobook;
    public final Context context;
    public final Station station;

    public EpisodeLoader(
            boolean audiobook, Context context, Station station, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.audiobook = audiobook;
        this.context = context;
        this.station = station;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a new instance with the same flag, context and station, so one lambda can
        // be started more than once.
        return new EpisodeLoader(this.audiobook, this.context, this.station, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is cast and then ignored by create; Unit is the starting value for
        // invokeSuspend.
        return ((EpisodeLoader) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MediaUtils3.rethrowFailure(obj);
        Station station = this.station;
        Context context = this.context;
        boolean audiobook = this.audiobook;
        List episodes;
        Throwable error;
        try {
            episodes =
                    audiobook
                            ? new AudiobookRepository(context).fetchChapters(station)
                            : PodcastStationResolver.fetchEpisodes(new PodcastStationResolver(context), station, false, 6);
            error = null;
        } catch (Throwable e) {
            AppLog.w(
                    "PodcastEpisodeFragment",
                    StringConcat.concat("Failed to load ", audiobook ? "audiobook chapters" : "podcast episodes", " show=",
                            station.getStationIdProperty()),
                    e);
            episodes = EmptyList.INSTANCE;
            error = e;
        }
        return new EpisodeLoadResult(episodes, error);
    }
}
