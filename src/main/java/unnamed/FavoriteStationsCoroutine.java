/*
 * Coroutine body that works against a PersonalSourceLoader's context, with the constructor used
 * fixing the kind. create rebuilds a fresh instance of the same kind from the captured values.
 * invoke creates one for the given scope and continuation and runs invokeSuspend with Unit. Both
 * kinds pass the resume value to MediaUtils3.rethrowFailure before doing any work. Both need a
 * non-null context, since Objects.requireNonNull throws otherwise.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import com.privelor.jukebox.model.Station;

import java.util.List;
import java.util.Objects;

/**
 * One class for two coroutines chosen by kind. Kind 0 loads a show's episodes and the playlists to add them to.
 * Kind 1 favorites an episode or show and logs it.
 */
public final class FavoriteStationsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 when built with the boolean first and 1 when built with the loader first; create must keep
     * that pairing.
     */
    public final int kind;
    public final Station $station;
    public final Station $show;
    public final boolean $wantFavorite;
    public final PersonalSourceLoader this$0;

    public FavoriteStationsCoroutine(boolean z, Station station, Station station2, PersonalSourceLoader surfaceVisitor, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.$wantFavorite = z;
        this.$station = station;
        this.$show = station2;
        this.this$0 = surfaceVisitor;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = this.$wantFavorite;
        Station station = this.$station;
        Station station2 = this.$show;
        PersonalSourceLoader surfaceVisitor = this.this$0;
        switch (this.kind) {
            case 0:
                return new FavoriteStationsCoroutine(z, station, station2, surfaceVisitor, continuation);
            default:
                return new FavoriteStationsCoroutine(surfaceVisitor, z, station, station2, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                FavoriteStationsCoroutine favoriteStationsCoroutine = (FavoriteStationsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                return favoriteStationsCoroutine.invokeSuspend(unit);
            default:
                FavoriteStationsCoroutine favoriteStationsCoroutine2 = (FavoriteStationsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                return favoriteStationsCoroutine2.invokeSuspend(unit2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Station station = this.$station;
        boolean wantFavorite = this.$wantFavorite;
        PersonalSourceLoader owner = this.this$0;
        Station show = this.$show;
        switch (this.kind) {
            case 0: {
                Context context = owner.context;
                MediaUtils3.rethrowFailure(obj);
                List emptyList = EmptyList.INSTANCE;
                List episodes;
                // When wantFavorite is set, the captured station alone becomes the episode list
                // and no fetch happens.
                if (wantFavorite) {
                    episodes = CollectionsKt.listOf(station);
                } else {
                    // With no favorite request and no show, the result has a null show and empty
                    // lists.
                    if (show == null) {
                        return new PlaylistRequest(null, emptyList, emptyList);
                    }
                    String uriString = show.uriString;
                    // A null or blank show URI yields no episodes without calling the resolver.
                    if (uriString != null && !StringsKt.isBlank(uriString)) {
                        try {
                            episodes = PodcastStationResolver.fetchEpisodes(new PodcastStationResolver(Objects.requireNonNull(context)), show, false, 6);
                        } catch (java.io.IOException e) {
                            // The checked IOException from the fetch is rethrown unchecked so it
                            // can leave invokeSuspend without a throws clause.
                            throw sneakyThrow(e);
                        }
                    } else {
                        episodes = emptyList;
                    }
                }
                // Playlists are read only when there are episodes. Otherwise the empty list is
                // reused.
                return new PlaylistRequest(show, episodes, !episodes.isEmpty() ? new PodcastLibraryRepository(Objects.requireNonNull(context)).getPlaylists() : emptyList);
            }
            default: {
                MediaUtils3.rethrowFailure(obj);
                Context context;
                PodcastLibraryRepository store = new PodcastLibraryRepository(Objects.requireNonNull(context = owner.context));
                boolean changed;
                // A favorite request marks the episode under its show; otherwise the show itself
                // is favorited.
                if (wantFavorite) {
                    changed = store.setEpisodeFavorite(show, station);
                } else {
                    changed = store.setShowFavorite(show);
                }
                // Events are logged only when the store reports a change.
                if (changed) {
                    if (wantFavorite) {
                        FavoriteEvents.logEpisode(context, show, "browse3_favorite_episode");
                    } else {
                        FavoriteEvents.logShows(1, context, "browse3_favorite_show", CollectionsKt.listOf(show));
                    }
                }
                // The change flag is returned as the coroutine's result.
                return changed;
            }
        }
    }

    /**
     * Kind 1 constructor; its parameters follow a different order from the kind 0 one.
     */
    public FavoriteStationsCoroutine(PersonalSourceLoader surfaceRepository, boolean z, Station station, Station station2, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.this$0 = surfaceRepository;
        this.$wantFavorite = z;
        this.$station = station;
        this.$show = station2;
    }

    /**
     * Throws the given Throwable as it is; the generic cast lets checked exceptions through
     * without a declared throws.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
