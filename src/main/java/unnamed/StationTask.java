/*
 * Runs one podcast fetch as a coroutine body: the entry's type picks the resolver key, the
 * resolver returns up to limit shows, duplicates are dropped, each show is mapped to a browse item
 * tagged with the entry's cache version, and the items go back in a FetchResult.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

/**
 * The podcast side of a browse3 load (kind 7): the shows of the entry (the global English list,
 * a country's recommended shows, or a category in a country and language) from the podcast
 * resolver, de-duplicated, as browse rows that carry the entry's cache version.
 */
public final class StationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FetchCall call;
    public final StationDeduplicator source;
    public final int kind;

    public StationTask(FetchCall call, StationDeduplicator source, Continuation continuation, int kind) {
        super(2, continuation);
        this.call = call;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A fresh instance per start, carrying the same call, source and kind.
        return new StationTask(this.call, this.source, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StationTask) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BrowseEntry entry = this.call.getEntry();
        String key;
        if (entry instanceof LocalLanguageSource) {
            LocalLanguageSource local = (LocalLanguageSource) entry;
            // For example, country de and language de give podcast_local_only:de:de.
            key = "podcast_local_only:" + local.country + ":" + local.language;
        } else if (entry instanceof EpisodeStation) {
            EpisodeStation topic = (EpisodeStation) entry;
            // The category comes before country and language in this key.
            key = "podcast_topic_local:" + topic.category + ":" + topic.country + ":" + topic.language;
        } else {
            // PodcastGlobal: the recommended shows in English.
            key = "podcast_topic_global";
        }
        // A limit of zero or less is raised to 1, so the resolver is always asked for at least one
        // show.
        int limit = Math.max(this.call.getLimit(), 1);
        PodcastStationResolver resolver = new PodcastStationResolver(this.source.appContext);
        ArrayList shows = StationDeduplicator.deduplicate(new ArrayList(resolver.fetchPodcasts(limit, key)));
        String version = StationLocaleUtils.categoryCacheKey(entry);
        Function1<Object, Object> itemId = item -> ((BrowseItem) item).itemId;
        // mapIndexedNotNull drops shows the mapper returns null for; distinctBy then keeps only
        // the first item of each itemId.
        List items = SequencesKt.toList(SequencesKt.distinctBy(
                SequencesKt.mapIndexedNotNull(CollectionsKt.asSequence(shows), new StationMapper(entry, version)), itemId));
        // The flag compares the deduplicated show count, before mapping, with the limit: limit 20
        // with 20 shows gives true, with 19 shows gives false.
        return new FetchResult(items, version, 0, shows.size() >= limit);
    }
}
