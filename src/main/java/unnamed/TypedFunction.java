/*
 * Sends flow emissions to a target chosen by the integer kind given at construction. emit and
 * getFunctionDelegate must map each kind to the same target type. emit casts the target and the
 * value and performs the call. getFunctionDelegate builds a new FunctionReferenceImpl on each
 * call, and equals and hashCode compare adapters through that reference. If the target does not
 * match the kind, the first emit throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Function;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Adapts one of five bound targets to FlowCollector. Equality and hashing depend only on the function
 * reference that kind and target produce. Kind 1 (the local music root view's render), which no code
 * builds and which reads a root view the program lacks, stands in TypedFunctionLocalRootCases,
 * out of the build; that kind falls to the default.
 */
public final class TypedFunction implements FlowCollector, HasFunctionDelegate {
    // Selects which bound target this adapter forwards emitted values to.
    public final int kind;
    public final Object target;

    public TypedFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        Object unit = Unit.INSTANCE;
        // Any kind other than 0, 2, 3 and 4 takes the default branch, so its target must be an
        // AtomicReference.
        switch(kind) {
        // These calls run synchronously and return Unit; the continuation is not used.
        case 0:
            BoundFunction callback = (BoundFunction)this.target;
            Browse3RadioBrowseState state = (Browse3RadioBrowseState)value;
            callback.invoke(state);
            return unit;
        // Only this kind can suspend. If send returns COROUTINE_SUSPENDED, that marker goes up
        // unchanged so the caller suspends; any other result becomes Unit.
        case 2:
            JobBoundScope scope = (JobBoundScope)this.target;
            ImageLoaderConfig config = (ImageLoaderConfig)value;
            Object result = scope.getHandler().send(config, continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }

            return unit;
        case 3:
            PodcastBrowseFunction browseFunction = (PodcastBrowseFunction)this.target;
            PodcastBrowseUiEffect effect = (PodcastBrowseUiEffect)value;
            browseFunction.invoke(effect);
            return unit;
        case 4:
            PodcastSourceHandler sourceHandler = (PodcastSourceHandler)this.target;
            PodcastPersonalBrowseState personalState = (PodcastPersonalBrowseState)value;
            sourceHandler.invoke(personalState);
            return unit;
        // Overwrites the reference on each emit, so only the last SessionConfigs is kept.
        default:
            AtomicReference reference = (AtomicReference)this.target;
            SessionConfigs configs = (SessionConfigs)value;
            reference.set(configs);
            return unit;
        }
    }

    @Override
    public final boolean equals(Object other) {
        int kind = this.kind;
        boolean result = false;
        // Every branch makes the same test: other must implement both interfaces, and it is equal
        // when the two delegates match.
        switch(kind) {
        case 0:
            if (other instanceof FlowCollector && other instanceof HasFunctionDelegate) {
                result = PlaybackUtils.objectsEqual(this.getFunctionDelegate(), ((HasFunctionDelegate)other).getFunctionDelegate());
            }

            return result;
        case 1:
            if (other instanceof FlowCollector && other instanceof HasFunctionDelegate) {
                result = PlaybackUtils.objectsEqual(this.getFunctionDelegate(), ((HasFunctionDelegate)other).getFunctionDelegate());
            }

            return result;
        case 2:
            if (other instanceof FlowCollector && other instanceof HasFunctionDelegate) {
                // This branch calls equals on its own delegate directly. Since getFunctionDelegate
                // never returns null, the result matches the other branches.
                result = this.getFunctionDelegate().equals(((HasFunctionDelegate)other).getFunctionDelegate());
            }

            return result;
        case 3:
            if (other instanceof FlowCollector && other instanceof HasFunctionDelegate) {
                result = PlaybackUtils.objectsEqual(this.getFunctionDelegate(), ((HasFunctionDelegate)other).getFunctionDelegate());
            }

            return result;
        case 4:
            if (other instanceof FlowCollector && other instanceof HasFunctionDelegate) {
                result = PlaybackUtils.objectsEqual(this.getFunctionDelegate(), ((HasFunctionDelegate)other).getFunctionDelegate());
            }

            return result;
        default:
            if (other instanceof FlowCollector && other instanceof HasFunctionDelegate) {
                result = PlaybackUtils.objectsEqual(this.getFunctionDelegate(), ((HasFunctionDelegate)other).getFunctionDelegate());
            }

            return result;
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        int kind = this.kind;
        Object bound = this.target;
        switch(kind) {
        // A fresh reference is built on each call. Equality does not depend on identity, because
        // Kotlin function references compare owner, name, signature and bound receiver.
        case 0:
            // Kinds 0, 3 and 4 differ only in the value type named in the signature, so they never
            // compare equal to one another.
            return new FunctionReferenceImpl(2, (BoundFunction)bound, PlaybackHelpers.class, "suspendConversion0", "invokeSuspend$suspendConversion0(Lkotlin/jvm/functions/Function1;Lcom/example/jukebox/browse3/ui/Browse3RadioBrowseState;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        case 2:
            return new FunctionReferenceImpl(2, (JobBoundScope)bound, JobBoundScope.class, "send", "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        case 3:
            return new FunctionReferenceImpl(2, (PodcastBrowseFunction)bound, PlaybackHelpers.class, "suspendConversion0", "invokeSuspend$suspendConversion0(Lkotlin/jvm/functions/Function1;Lcom/example/jukebox/browse3/podcast/PodcastBrowseUiEffect;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        case 4:
            return new FunctionReferenceImpl(2, (PodcastSourceHandler)bound, PlaybackHelpers.class, "suspendConversion0", "invokeSuspend$suspendConversion0(Lkotlin/jvm/functions/Function1;Lcom/example/jukebox/browse3/podcast/PodcastPersonalBrowseState;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
        default:
            return new FunctionReferenceImpl(2, (AtomicReference)bound, AtomicReference.class, "set", "set(Ljava/lang/Object;)V", 4);
        }
    }

    @Override
    public final int hashCode() {
        // Every kind hashes the freshly built delegate, which keeps hashCode consistent with
        // equals.
        int kind = this.kind;
        switch(kind) {
        case 0:
            return this.getFunctionDelegate().hashCode();
        case 1:
            return this.getFunctionDelegate().hashCode();
        case 2:
            return this.getFunctionDelegate().hashCode();
        case 3:
            return this.getFunctionDelegate().hashCode();
        case 4:
            return this.getFunctionDelegate().hashCode();
        default:
            return this.getFunctionDelegate().hashCode();
        }
    }
}
