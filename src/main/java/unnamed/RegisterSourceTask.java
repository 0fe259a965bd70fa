/*
 * A coroutine body with one suspension point. create copies the factory, uri and input event into
 * a fresh instance bound to the given continuation, invoke builds one and runs it, and
 * invokeSuspend calls MeasurementApi.doRegisterSource on the factory's impl, then returns Unit
 * once that call completes.
 */
package unnamed;

import android.net.Uri;
import android.view.InputEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * ProviderFactory.registerSource's work: registers the attribution source, with its input event, through
 * the measurement API the factory wraps.
 */
public final class RegisterSourceTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProviderFactory factory;
    public final Uri attributionSource;
    public final InputEvent inputEvent;
    /**
     * 0 is the first entry; 1 means doRegisterSource has been called and the next entry is its
     * resumption.
     */
    public int label;

    public RegisterSourceTask(ProviderFactory factory, Uri attributionSource, InputEvent inputEvent, Continuation continuation) {
        super(2, continuation);
        this.factory = factory;
        this.attributionSource = attributionSource;
        this.inputEvent = inputEvent;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RegisterSourceTask(factory, attributionSource, inputEvent, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RegisterSourceTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            // Rethrows a failure passed in, so an error surfaces instead of a registration
            // starting.
            ResultKt.throwOnFailure(result);
            // Set before the call, so a resumption after suspension takes the else branch.
            label = 1;
            if (MeasurementApi.doRegisterSource((MeasurementApi) factory.impl, attributionSource, inputEvent, this) == suspended) {
                return suspended;
            }
        } else {
            // On resumption, a failure from doRegisterSource is rethrown here rather than turned
            // into Unit.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
