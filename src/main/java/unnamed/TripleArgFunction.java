/*
 * Adapts several three-argument callbacks to Function3. Variant 0 forwards a throwable to a
 * MultiCaseFunction, variant 1 unlocks a mutex, variant 2 ranks stations through a resolver's
 * merger, and any other variant releases a semaphore. The receiver's type must match the variant,
 * and every variant except 2 returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import java.util.List;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.Semaphore;

public final class TripleArgFunction implements Function3 {

    public final int variant;
    public final Object receiver;

    /**
     * This form always uses variant 1, and its second parameter is not kept.
     */
    public TripleArgFunction(final Mutex mutex, final Object owner) {
        this.variant = 1;
        this.receiver = mutex;
    }

    public TripleArgFunction(final int n, final Object o) {
        this.variant = n;
        this.receiver = o;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (variant) {
            case 0: {
                final MultiCaseFunction multicase = (MultiCaseFunction) receiver;
                final Throwable ex = (Throwable) o;
                final CoroutineContext c = (CoroutineContext) o3;
                // Only the throwable is forwarded; the second and third arguments are ignored.
                multicase.invoke(ex);
                break;
            }
            case 1: {
                final Mutex channelsertfunction3 = (Mutex) receiver;
                final Throwable cause = (Throwable) o;
                final Unit value = (Unit) o2;
                final CoroutineContext channelOnUndeliveredElementCompat = (CoroutineContext) o3;
                // The mutex clears its own owner when unlocked with none.
                channelsertfunction3.unlock(null);
                break;
            }
            case 2: {
                final PodcastStationResolver podcastStationResolver =
                        (PodcastStationResolver) receiver;
                // The arguments arrive as countries list, country code and subject tag, but rank
                // takes them as list, empty keyword list, tag, country code.
                final List directoryCountries = (List) o;
                final String countryCode = (String) o2;
                final String subjectTag3 = (String) o3;
                // The only branch that returns its own result; the others return Unit.INSTANCE. The
                // stations are ranked by the resolver's merger with no keywords.
                return ((StationMerger) podcastStationResolver.mergerLazy.getValue()).rank(directoryCountries, EmptyList.INSTANCE, subjectTag3, countryCode);
            }
            default: {
                final Semaphore disposable = (Semaphore) receiver;
                final Throwable throwable4 = (Throwable) o;
                final Unit value2 = (Unit) o2;
                final CoroutineContext b5 = (CoroutineContext) o3;
                // Releases one permit, whatever cause or value was passed.
                disposable.release();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
