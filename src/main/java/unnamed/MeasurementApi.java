/*
 * Turns callback-based MeasurementManager calls into Kotlin suspend calls. Fetching the status and
 * registering a source or trigger each wrap the intercepted caller continuation in a
 * CancellableContinuation and give the manager an OutcomeReceiver around it. Each then returns
 * either the ready result or the COROUTINE_SUSPENDED marker, which keeps the caller suspended
 * until the receiver fires. Record insertion instead runs a SourceRegistrationStep in a coroutine
 * scope. The instance methods only forward to the static helpers, passing this.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;
import androidx.core.os.OutcomeReceiverKt;

public abstract class MeasurementApi extends PlayerUtils {
    /**
     * Platform manager, fixed at construction; the static helpers read it through the instance
     * they are given.
     */
    public final MeasurementManager measurementManager;

    public MeasurementApi(MeasurementManager measurementManager) {
        this.measurementManager = measurementManager;
    }

    public static Object doDeleteRegistrations(MeasurementApi measurementApi, RegistrationDeletion request, Continuation<? super Unit> continuation) {
        new CancellableContinuation(1, PlayerUtils.intercepted(continuation)).initCancellability();
        MeasurementManager manager = measurementApi.measurementManager;
        throw null;
    }

    public static Object doFetchApiStatus(MeasurementApi measurementApi, Continuation<? super Integer> continuation) {
        CancellableContinuation cancellableContinuationImpl = new CancellableContinuation(1, PlayerUtils.intercepted(continuation));
        cancellableContinuationImpl.initCancellability();
        // asOutcomeReceiver resumes the continuation with the value on success or with the
        // exception on error. ConfiguredExecutor(2) is the executor the manager delivers that
        // callback on.
        measurementApi.measurementManager.getMeasurementApiStatus(new ConfiguredExecutor(2), OutcomeReceiverKt.asOutcomeReceiver(cancellableContinuationImpl));
        // The Integer status comes back directly if it was already delivered; otherwise the
        // suspension marker goes back to the caller.
        return cancellableContinuationImpl.getResult();
    }

    public static Object doInsertRecords(MeasurementApi measurementApi, RecordsRequest request, Continuation<? super Unit> continuation) {
        // The SourceRegistrationStep, built from this API and the request, runs inside
        // LazyUtils.coroutineScope with the caller's continuation.
        Object result = LazyUtils.coroutineScope(new SourceRegistrationStep(measurementApi, request), continuation);
        // Only the suspension marker is passed through. Any other finished result is replaced by
        // Unit, so the step's own return value never reaches the caller.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public static Object doRegisterSource(MeasurementApi measurementApi, Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        CancellableContinuation cancellableContinuationImpl = new CancellableContinuation(1, PlayerUtils.intercepted(continuation));
        cancellableContinuationImpl.initCancellability();
        // The URI and the InputEvent go to registerSource together, and the outcome is reported
        // through the continuation-backed receiver.
        measurementApi.measurementManager.registerSource(uri, inputEvent, new ConfiguredExecutor(2), OutcomeReceiverKt.asOutcomeReceiver(cancellableContinuationImpl));
        Object result = cancellableContinuationImpl.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // When a ready result comes back, its value is discarded and Unit is returned; the marker
        // instead keeps the caller suspended.
        if (result == coroutineSingletons) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static Object doRegisterTrigger(MeasurementApi measurementApi, Uri uri, Continuation<? super Unit> continuation) {
        CancellableContinuation cancellableContinuationImpl = new CancellableContinuation(1, PlayerUtils.intercepted(continuation));
        cancellableContinuationImpl.initCancellability();
        // Follows the same pattern as source registration, but registerTrigger takes only the URI.
        measurementApi.measurementManager.registerTrigger(uri, new ConfiguredExecutor(2), OutcomeReceiverKt.asOutcomeReceiver(cancellableContinuationImpl));
        Object result = cancellableContinuationImpl.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result == coroutineSingletons) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static Object doRegisterWebSource(MeasurementApi measurementApi, WebSourceRequest request, Continuation<? super Unit> continuation) {
        new CancellableContinuation(1, PlayerUtils.intercepted(continuation)).initCancellability();
        MeasurementManager manager = measurementApi.measurementManager;
        throw null;
    }

    public static Object doRegisterWebTrigger(MeasurementApi measurementApi, WebTriggerRequest request, Continuation<? super Unit> continuation) {
        new CancellableContinuation(1, PlayerUtils.intercepted(continuation)).initCancellability();
        MeasurementManager manager = measurementApi.measurementManager;
        throw null;
    }

    /**
     * The PlayerUtils entry points map onto measurement calls: awaitResult fetches the API status,
     * handleInputEvent registers a source and handleUri registers a trigger.
     */
    @Override // unnamed.PlayerUtils
    public Object awaitResult(Continuation continuation) {
        return doFetchApiStatus(this, continuation);
    }

    public Object deleteRegistrations(RegistrationDeletion request, Continuation<? super Unit> continuation) {
        return doDeleteRegistrations(this, request, continuation);
    }

    @Override // unnamed.PlayerUtils
    public Object handleInputEvent(Uri uri, InputEvent inputEvent, Continuation continuation) {
        return doRegisterSource(this, uri, inputEvent, continuation);
    }

    @Override // unnamed.PlayerUtils
    public Object handleUri(Uri uri, Continuation continuation) {
        return doRegisterTrigger(this, uri, continuation);
    }

    public Object insertRecords(RecordsRequest request, Continuation<? super Unit> continuation) {
        return doInsertRecords(this, request, continuation);
    }

    public Object registerWebSource(WebSourceRequest request, Continuation<? super Unit> continuation) {
        return doRegisterWebSource(this, request, continuation);
    }

    public Object registerWebTrigger(WebTriggerRequest request, Continuation<? super Unit> continuation) {
        return doRegisterWebTrigger(this, request, continuation);
    }
}
