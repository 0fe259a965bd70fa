/*
 * Kotlin function reference to SemaphoreConfig.createSegment, used as a two-argument function;
 * each invoke builds a new SemaphoreSegment from a segment id and the previous segment.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;

public final class CreateSegmentReference extends FunctionReferenceImpl implements Function2 {
    /**
     * Shared single instance; arity 2 matches the two arguments that invoke unpacks.
     */
    public static final CreateSegmentReference CREATE_SEGMENT = new CreateSegmentReference(2, SemaphoreConfig.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public CreateSegmentReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The id arrives boxed, so it is read through Number before the segment is built.
        long longValue = ((Number) obj).longValue();
        SemaphoreSegment prev = (SemaphoreSegment) obj2;
        int segmentSize = SemaphoreConfig.segmentSize;
        return new SemaphoreSegment(longValue, prev, 0);
    }
}
