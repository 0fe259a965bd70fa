/*
 * One suspend-lambda class runs one of four cache jobs against a Browse3Repository's BrowseCache,
 * chosen by mode. Mode 0 loads cached rows for a BrowseEntry as models, 1 runs a database
 * transaction for the entry's id, 2 reports whether the cache needs no refresh, and 3 delegates to
 * seedIfNeeded. invoke builds a fresh instance bound to the given continuation through create and
 * runs invokeSuspend on it, so each launch gets its own state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.ArrayList;
import java.util.Iterator;

public final class CachedSnapshotCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowseEntry request;
    public final Browse3Repository repository;
    /**
     * Selects the job in create, invoke and invokeSuspend; create passes it through so the copy
     * runs the same job.
     */
    public final int mode;

    public CachedSnapshotCoroutine(BrowseEntry request, Browse3Repository repository, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.request = request;
        this.repository = repository;
    }

    /**
     * The two constructors take request and repository in opposite order but store them in the
     * same fields, so every branch yields an equivalent copy with only the continuation changed.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new CachedSnapshotCoroutine(this.request, this.repository, continuation, 0);
            case 1:
                return new CachedSnapshotCoroutine(this.repository, this.request, continuation, 1);
            case 2:
                return new CachedSnapshotCoroutine(this.request, this.repository, continuation, 2);
            default:
                return new CachedSnapshotCoroutine(this.repository, this.request, continuation, 3);
        }
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return ((CachedSnapshotCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            // Mode 1 discards the body's result and always returns Unit.INSTANCE.
            case 1:
                ((CachedSnapshotCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                return ((CachedSnapshotCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CachedSnapshotCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0: {
                // Every branch first passes the resumed value to MediaUtils3.rethrowFailure before
                // any cache work.
                MediaUtils3.rethrowFailure(obj);
                String source = this.request.id;
                BrowseCache browseCache = this.repository.getDao();
                int rowCount = browseCache.countRows(source);
                CacheMeta meta = browseCache.getMeta(source);
                // Cached rows are returned only when metadata exists, at least one row is counted
                // and the stored version equals the key built from the request. Otherwise the
                // result is an empty list, so a version mismatch reads as no snapshot.
                if (meta != null && rowCount > 0) {
                    String categoryCacheKey = StationLocaleUtils.categoryCacheKey(this.request);
                    if (PlaybackUtils.objectsEqual(meta.version, categoryCacheKey)) {
                        if (!PlaybackUtils.objectsEqual(meta.version, categoryCacheKey)) {
                            String actual = meta.version;
                            AppLog.d("Browse3Repository", DataUtils.builderOfFive("cachedSnapshot using stale version source=", source, " expected=", categoryCacheKey, " actual=").append(actual).append(" rows=").append(rowCount).toString());
                        }
                        // The entities are loaded for the source, passing 50, and each
                        // MediaItemEntity is mapped to a model by StationLocaleUtils.entityToModel
                        // in iteration order.
                        Iterable iterable = (Iterable) (PlaybackUtils.objectsEqual(meta.version, categoryCacheKey) ? browseCache.loadCurrentVersion(50, source) : browseCache.loadAnyVersion(50, source));
                        ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(iterable, 10));
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            arrayList.add(StationLocaleUtils.entityToModel((MediaItemEntity) it.next()));
                        }
                        return arrayList;
                    }
                }
                return EmptyList.INSTANCE;
            }
            case 1: {
                MediaUtils3.rethrowFailure(obj);
                String source = this.request.id;
                BrowseCache browseCache = this.repository.getDao();
                browseCache.getClass();
                source.getClass();
                // Runs BrowseFunction(source, 20) through RoomTransactionRunner.execute on the
                // cache's database; the getClass calls make a null dao or id fail before the
                // transaction starts.
                RoomTransactionRunner.execute(browseCache.database, false, true, new BrowseFunction(source, 20));
                return Unit.INSTANCE;
            }
            case 2: {
                MediaUtils3.rethrowFailure(obj);
                BrowseEntry browseSource = this.request;
                String source = browseSource.id;
                int rowCount = this.repository.getDao().countRows(source);
                CacheMeta meta = this.repository.getDao().getMeta(source);
                // Negates shouldRefresh, so TRUE means the cache for this entry can be used as is,
                // judged from the row count, metadata (which may be null) and the current time.
                return Boolean.valueOf(!AppHelpers.shouldRefresh(browseSource, meta, rowCount, System.currentTimeMillis()));
            }
            default:
                MediaUtils3.rethrowFailure(obj);
                // Whatever seedIfNeeded returns is passed back unchanged.
                return this.repository.seedIfNeeded(this.request);
        }
    }

    /**
     * Mirrors the other constructor with swapped parameters; create uses this one for modes 1 and
     * 3.
     */
    public CachedSnapshotCoroutine(Browse3Repository repository, BrowseEntry request, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.repository = repository;
        this.request = request;
    }
}
