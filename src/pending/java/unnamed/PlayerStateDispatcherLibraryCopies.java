package unnamed;

import kotlin.coroutines.Continuation;

/**
 * PlayerStateDispatcher's default case (case ids above 20): a copy of generated database code that runs a station
 * query of the loader's kind (0 to 5) on its store's database as a suspending call. No code of the program builds a
 * PlayerStateDispatcher with such a case id, and its receiver (a loader with a kind and a store) is not the program's
 * StationLoader; the query classes it names (StationFilter, StationDatabase, StationQuery, DatabaseCalls) are in no
 * file. It stays out of the build, unchanged.
 */
public final class PlayerStateDispatcherLibraryCopies {
    public final int caseId;
    public final Object receiver;

    public PlayerStateDispatcherLibraryCopies(Object receiver, int caseId) {
        this.receiver = receiver;
        this.caseId = caseId;
    }

    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.caseId) {
            default: {
                // The second argument must be a non-null Number, because it is unboxed.
                StationFilter filter = (StationFilter) arg1;
                ((Number) arg2).intValue();
                Continuation continuation = (Continuation) arg3;
                StationLoader stationLoader = (StationLoader) this.receiver;
                Object result;
                // Kinds 0 to 4 are passed to StationQuery as they are, and any other kind uses 5.
                switch (stationLoader.kind) {
                    case 0: {
                        StationDatabase database = stationLoader.store.database;
                        result = DatabaseCalls.runQuery(continuation, new StationQuery(filter, 0), database, true);
                        break;
                    }
                    case 1: {
                        StationDatabase database = stationLoader.store.database;
                        result = DatabaseCalls.runQuery(continuation, new StationQuery(filter, 1), database, true);
                        break;
                    }
                    case 2: {
                        StationDatabase database = stationLoader.store.database;
                        result = DatabaseCalls.runQuery(continuation, new StationQuery(filter, 2), database, true);
                        break;
                    }
                    case 3: {
                        StationDatabase database = stationLoader.store.database;
                        result = DatabaseCalls.runQuery(continuation, new StationQuery(filter, 3), database, true);
                        break;
                    }
                    case 4: {
                        StationDatabase database = stationLoader.store.database;
                        result = DatabaseCalls.runQuery(continuation, new StationQuery(filter, 4), database, true);
                        break;
                    }
                    default: {
                        StationDatabase database = stationLoader.store.database;
                        result = DatabaseCalls.runQuery(continuation, new StationQuery(filter, 5), database, true);
                        break;
                    }
                }
                return result;
            }
        }
    }
}
