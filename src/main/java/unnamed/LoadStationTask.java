package unnamed;

import com.privelor.jukebox.model.Station;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Opens the menu of a podcast row (DispatchingFunction 10, showPodcastMenu): reads from the
 * podcast library whether the episode or show is a favourite and, for an episode, its show, and
 * asks the screen for the menu (StationMenuRequested) under the request version it was tapped in.
 * localLabel, the local source's name the caller hands in, is kept with the task; the menu request
 * has nothing that reads it.
 */
public final class LoadStationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PersonalSourceLoader loader;
    public final boolean episode;
    public final Station station;
    public final String localLabel;
    public final long requestId;
    public int label;

    public LoadStationTask(PersonalSourceLoader loader, boolean episode, Station station, String localLabel, long requestId, Continuation continuation) {
        super(2, continuation);
        this.loader = loader;
        this.episode = episode;
        this.station = station;
        this.localLabel = localLabel;
        this.requestId = requestId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadStationTask(this.loader, this.episode, this.station, this.localLabel, this.requestId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadStationTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(result);
        PodcastLibraryRepository library = new PodcastLibraryRepository(this.loader.context);
        String id = this.station.getStationIdProperty();
        Station show = this.episode ? library.getEpisodeShow(id) : this.station;
        if (show == null) {
            // An episode whose show is not known carries itself in the show's place (StationJobHolder).
            show = this.station;
        }
        boolean favorite = this.episode ? library.isEpisodeFavorite(id) : library.isShowFavorite(id);
        // The favourite toggle (StationCoroutine 1) takes (show, station), the playlist request
        // (StationCoroutine 0) (station, show).
        StationMenuRequest request = new StationMenuRequest(this.station, this.requestId, favorite, this.episode, this.station, show, show);
        this.label = 1;
        Object emitted = this.loader.emit.invoke(new StationMenuRequested(request), this);
        return emitted == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emitted : Unit.INSTANCE;
    }
}
