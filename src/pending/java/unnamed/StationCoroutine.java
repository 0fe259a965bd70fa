package unnamed;

import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * The two actions of a podcast row menu (StationPlaybackAction), run on the row loader. Kind 1
 * toggles the favourite of the episode (in its show) or of the show, and tells the screen
 * (FavoriteChanged). Kind 0 asks the screen to add to a playlist (AddToPlaylistRequested): the
 * episode, or every episode of the show read from its feed on the loader's dispatcher, with the
 * playlists to choose from. episode tells whether the row is an episode; show is its show (the
 * row itself for a show), station the row's own station.
 */
public final class StationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PersonalSourceLoader loader;
    public final boolean episode;
    public final Station first;
    public final Station second;
    public final int kind;
    public int label;

    /** Kind 1 takes (show, station), kind 0 (station, show), as StationPlaybackAction hands them. */
    public StationCoroutine(PersonalSourceLoader loader, boolean episode, Station first, Station second, Continuation continuation, int kind) {
        super(2, continuation);
        this.loader = loader;
        this.episode = episode;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StationCoroutine(this.loader, this.episode, this.first, this.second, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StationCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Context context = this.loader.context;
        Object event;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (this.kind == 1) {
                    PodcastLibraryRepository library = new PodcastLibraryRepository(context);
                    boolean added = this.episode ? library.toggleFavoriteEpisode(this.first, this.second) : library.toggleFavoriteShow(this.first);
                    event = new FavoriteChanged(new FavoriteResult(this.episode, added));
                    break;
                }
                if (this.episode) {
                    event = playlistRequest(Collections.singletonList(this.first));
                    break;
                }
                Station show = this.second;
                this.label = 1;
                result = BuildersKt.withContext(this.loader.dispatcher, (scope, continuation) -> {
                    try {
                        return new PodcastStationResolver(context).episodes(show, false);
                    } catch (IOException e) {
                        AppLog.w("PodcastBrowseFragment", "podcast show episodes failed for playlist: " + e.getMessage());
                        return Collections.emptyList();
                    }
                }, this);
                if (result == suspended) {
                    return suspended;
                }
                event = playlistRequest((List) result);
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                event = playlistRequest((List) result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.label = 2;
        Object emitted = this.loader.emit.invoke(event, this);
        return emitted == suspended ? suspended : Unit.INSTANCE;
    }

    private AddToPlaylistRequested playlistRequest(List episodes) {
        PlaylistRequest request = new PlaylistRequest();
        request.show = this.second;
        request.episodes = episodes;
        request.playlists = new PodcastLibraryRepository(this.loader.context).getPlaylists();
        return new AddToPlaylistRequested(request);
    }
}
