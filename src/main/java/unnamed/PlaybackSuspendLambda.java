package unnamed;

import com.privelor.jukebox.car.AndroidAutoMediaService;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine block chosen by kind, run with runBlocking or launched (CoroutineScope, Continuation
 * to result). The Android Auto kinds read the radio browse cache on the calling thread: 0 the
 * cached recommended stations of the car's catalog entry, 1 the recommended sync (bundled rows
 * seeded when stale) and its outcome, 2 the cached podcast shows of the car's country and
 * language.
 */
public final class PlaybackSuspendLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final int kind;

    public PlaybackSuspendLambda(Object first, Object second, Continuation continuation, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public PlaybackSuspendLambda(Object first, Continuation continuation, int kind) {
        this(first, null, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 0: {
                BrowseEntry entry = (BrowseEntry) this.second;
                return cachedStations(new Browse3Repository((AndroidAutoMediaService) this.first), entry, entry.limit);
            }
            case 1: {
                Browse3Repository repository = (Browse3Repository) this.first;
                BrowseEntry entry = (BrowseEntry) this.second;
                repository.seedIfNeeded(entry);
                CacheMeta meta = repository.getDao().getMeta(entry.id);
                return new AutoRadioSyncResult(entry.id, repository.getDao().countRows(entry.id),
                        meta != null && meta.version != null ? meta.version : "", meta != null ? meta.lastError : null);
            }
            case 2: {
                StationSearchRepository catalog = (StationSearchRepository) this.first;
                CountryCode locale = (CountryCode) this.second;
                LocalLanguageSource entry = new LocalLanguageSource(locale.country, locale.language);
                return cachedStations(new Browse3Repository(catalog.context), entry, entry.limit);
            }
            default:
                throw new IllegalStateException("PlaybackSuspendLambda kind " + this.kind);
        }
    }

    /** The rows cached for a browse entry, as stations. */
    private static List cachedStations(Browse3Repository repository, BrowseEntry entry, int limit) {
        List rows = repository.fetchCached(entry, limit);
        ArrayList stations = new ArrayList(rows.size());
        for (Object row : rows) {
            stations.add(StationLocaleUtils.toStation(StationLocaleUtils.entityToModel((MediaItemEntity) row)));
        }
        return stations;
    }
}
