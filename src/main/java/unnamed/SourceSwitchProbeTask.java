package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The probe a source switch launches in the browse scope (ActionInvoker2's beginSourceSwitch, key
 * SourceSwitchProbe): the entry switched to, the browse helper and the switch's generation.
 */
public final class SourceSwitchProbeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowseEntry entry;
    public final BrowseResultMapper mapper;
    public final int generation;
    private int label;

    public SourceSwitchProbeTask(BrowseEntry entry, BrowseResultMapper mapper, int generation, Continuation completion) {
        super(2, completion);
        this.entry = entry;
        this.mapper = mapper;
        this.generation = generation;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SourceSwitchProbeTask(this.entry, this.mapper, this.generation, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SourceSwitchProbeTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The probe is SourceSwitchWork.probe: it seeds the entry, counts its rows and hands the
        // presenter a SourceSwitchProbed while this switch is still the current one.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (new SourceSwitchWork(this.mapper, this.entry, this.generation).probe(this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
