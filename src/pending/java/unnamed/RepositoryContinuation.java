/*
 * Continuation for StationRepository.loadStations. Its fields hold values across suspension.
 * invokeSuspend saves the resumed result and marks flags, then calls loadStations again with null
 * arguments and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class RepositoryContinuation extends ContinuationImpl {
    public BrowseEntry session;
    public String query;
    public long startTime;
    public AwaitableResult station;
    public CountryCode request;
    public long endTime;
    public String language;
    public final StationRepository owner;
    public Object result;
    public int flags;

    public RepositoryContinuation(StationRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of the label before re-entering the suspend function.
        this.flags |= Integer.MIN_VALUE;
        List defaults = StationRepository.DEFAULTS;
        return this.owner.loadStations(null, null, null, this);
    }
}
