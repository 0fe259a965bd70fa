/*
 * Coroutine body that emits the Integer 0 into one of two flows on a PickerEventSource, chosen by
 * kind: kind 0 uses syncAudio$delegate and any other kind uses syncStation$delegate. invoke runs
 * it as a function of a collector and a continuation by building a fresh copy through create and
 * resuming that copy with Unit, and create carries over only source and kind, ignoring its value
 * argument.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PickerEmitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final PickerEventSource source;

    public PickerEmitContinuation(PickerEventSource source, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object collector, Object continuation) {
        // Both branches do the same thing; the emit target is decided by the copy's kind inside
        // invokeSuspend.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch(kind) {
            case 0: {
                ((PickerEmitContinuation)this.create(((FlowCollector)collector), ((Continuation)continuation))).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((PickerEmitContinuation)this.create(((FlowCollector)collector), ((Continuation)continuation))).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch(this.kind) {
            case 0: {
                return new PickerEmitContinuation(this.source, continuation, 0);
            }
            default: {
                return new PickerEmitContinuation(this.source, continuation, 1);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PickerEventSource eventSource = this.source;
        switch(kind) {
            case 0: {
                // A failed previous step is rethrown before anything is emitted.
                MediaUtils3.rethrowFailure(result);
                eventSource.syncAudio$delegate.emit(new Integer(0));
                return unit;
            }
            default: {
                MediaUtils3.rethrowFailure(result);
                eventSource.syncStation$delegate.emit(new Integer(0));
                return unit;
            }
        }
    }
}
