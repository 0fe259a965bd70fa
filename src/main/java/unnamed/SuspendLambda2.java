/*
 * Bundles five coroutine lambdas in one class, with the lambda chosen by caseIndex: 0 to 3 pick
 * their own case, and any other value falls to the last case. create makes a fresh instance with
 * the same caseIndex and stores the argument in value. invoke casts its first argument to the type
 * its case expects, calls create, then runs invokeSuspend with Unit. invokeSuspend calls
 * rethrowFailure on its argument first, then computes the case result. Case 0 maps a
 * MediaItemEntity to its model. Case 1 reports whether the value is non-null. Case 2 reports
 * whether the state is anything other than a PendingState. Cases 3 and 4 return Unit.
 */
package unnamed;

import kotlin.collections.IndexedValue;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import android.util.Log;

import java.util.Objects;

public final class SuspendLambda2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction and copied into every instance that create makes, so a lambda never
     * changes case.
     */
    public final int caseIndex;
    /**
     * Holds the argument passed to create; invokeSuspend casts it back to the case's expected
     * type.
     */
    public Object value;

    public SuspendLambda2(int index, Continuation continuation, int caseIndex) {
        super(index, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int index = caseIndex;
        if (index == 0) {
            SuspendLambda2 suspendLambda0 = new SuspendLambda2(2, continuation, 0);
            suspendLambda0.value = obj;
            return suspendLambda0;
        }
        if (index == 1) {
            SuspendLambda2 suspendLambda0 = new SuspendLambda2(2, continuation, 1);
            suspendLambda0.value = obj;
            return suspendLambda0;
        }
        if (index == 2) {
            SuspendLambda2 suspendLambda0 = new SuspendLambda2(2, continuation, 2);
            suspendLambda0.value = obj;
            return suspendLambda0;
        }
        if (index == 3) {
            SuspendLambda2 suspendLambda0 = new SuspendLambda2(2, continuation, 3);
            suspendLambda0.value = obj;
            return suspendLambda0;
        }
        // Any caseIndex other than 0 to 3, including a negative one, lands here as case 4.
        SuspendLambda2 suspendLambda0 = new SuspendLambda2(2, continuation, 4);
        suspendLambda0.value = obj;
        return suspendLambda0;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                // A first argument of the wrong type throws ClassCastException at this cast.
                SuspendLambda2 suspendLambda0 = (SuspendLambda2) create((MediaItemEntity) p1, (Continuation) p2);
                return suspendLambda0.invokeSuspend(unit);
            }
            case 1: {
                SuspendLambda2 suspendLambda0 = (SuspendLambda2) create((IndexedValue) p1, (Continuation) p2);
                return suspendLambda0.invokeSuspend(unit);
            }
            case 2: {
                SuspendLambda2 suspendLambda0 = (SuspendLambda2) create((DataStoreState) p1, (Continuation) p2);
                return suspendLambda0.invokeSuspend(unit);
            }
            case 3: {
                SuspendLambda2 suspendLambda0 = (SuspendLambda2) create((SuspendLookup) p1, (Continuation) p2);
                // Cases 3 and 4 discard invokeSuspend's result and always return Unit.
                suspendLambda0.invokeSuspend(unit);
                return unit;
            }
            default: {
                SuspendLambda2 suspendLambda0 = (SuspendLambda2) create((String) p1, (Continuation) p2);
                suspendLambda0.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        int index = caseIndex;
        Unit unit = Unit.INSTANCE;
        if (index == 0) {
            final MediaItemEntity item = (MediaItemEntity) value;
            // rethrowFailure runs before the stored value is used, in every case.
            MediaUtils3.rethrowFailure(arg);
            return StationLocaleUtils.entityToModel(item);
        }
        if (index == 1) {
            MediaUtils3.rethrowFailure(arg);
            // Returns true for any non-null value, whatever the index or element inside it.
            return value != null;
        }
        if (index == 2) {
            MediaUtils3.rethrowFailure(arg);
            final DataStoreState state = (DataStoreState) value;
            // For example, a PendingState gives false, and any other state gives true.
            return !(state instanceof PendingState);
        }
        if (index != 3) {
            MediaUtils3.rethrowFailure(arg);
            return unit;
        }
        MediaUtils3.rethrowFailure(arg);
        SuspendLookup lookup = (SuspendLookup) value;
        // Level 2 is Log.VERBOSE, so this branch runs only when the "Paging" tag is enabled at
        // VERBOSE; the result is Unit either way.
        if (Log.isLoggable("Paging", 2)) {
            Objects.toString(lookup);
        }
        return unit;
    }
}
