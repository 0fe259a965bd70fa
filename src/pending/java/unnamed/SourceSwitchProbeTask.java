package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The probe a source switch launches in the browse scope (ActionInvoker2's beginSourceSwitch, key
 * SourceSwitchProbe): the entry switched to, the browse helper and the switch's generation.
 */
public final class SourceSwitchProbeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowseEntry entry;
    public final BrowseResultMapper mapper;
    public final int generation;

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
        // What the probe reads and which result it hands on (the presenter's
        // applySourceSwitchProbeResult takes a RadioSourceSwitchProbeResult) is not in the first commit.
        throw new UnsupportedOperationException("SourceSwitchProbeTask: not in the first commit");
    }
}
