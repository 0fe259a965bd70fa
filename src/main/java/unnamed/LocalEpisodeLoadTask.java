package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * A tapped row of a personal source (continue listening, favourites, a playlist) plays its
 * episode: the episode and its show come from the podcast library's snapshots (the row itself
 * when none is kept), and the screen gets an EpisodePlayRequested effect; an episode with nothing
 * to play asks it to show emptyTitle instead. localSource names where the queue comes from.
 */
public final class LocalEpisodeLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowseItem item;
    public final PersonalSourceLoader loader;
    public final PodcastSource tabSource;
    public final String emptyTitle;
    public final String localSource;
    public int label;

    public LocalEpisodeLoadTask(BrowseItem item, Continuation continuation, PersonalSourceLoader loader, PodcastSource tabSource, String emptyTitle, String localSource) {
        super(2, continuation);
        this.item = item;
        this.loader = loader;
        this.tabSource = tabSource;
        this.emptyTitle = emptyTitle;
        this.localSource = localSource;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LocalEpisodeLoadTask(this.item, continuation, this.loader, this.tabSource, this.emptyTitle, this.localSource);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LocalEpisodeLoadTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(result);
        PodcastLibraryRepository library = new PodcastLibraryRepository(this.loader.context);
        String episodeId = this.item.sourceStationId;
        Station episode = library.getEpisodeStation(episodeId);
        if (episode == null) {
            episode = AppUtils.toStation(this.item);
        }
        Station show = library.getEpisodeShow(episodeId);
        PlayRequest request;
        if (PodcastPrewarmer.resolvePlayableUri(episode) == null) {
            AppLog.w("PodcastBrowseFragment", "personal episode not playable source=" + this.tabSource + " episode=" + episodeId);
            request = new PlayRequest(null, this.emptyTitle);
        } else {
            request = new PlayRequest(new EpisodePlayback(episode, show, this.localSource, this.emptyTitle), null);
        }
        this.label = 1;
        Object emitted = this.loader.emit.invoke(new EpisodePlayRequested(request), this);
        return emitted == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emitted : Unit.INSTANCE;
    }
}
