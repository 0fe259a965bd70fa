package unnamed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The scope block of MeasurementApi.insertRecords: one child coroutine for each registration uri
 * of the request, each registering that uri as an attribution source with the request's input
 * event. The scope completes once every registration has answered.
 */
public final class SourceRegistrationStep implements Function2<Object, Object, Object> {
    public final MeasurementApi measurementApi;
    public final RecordsRequest request;

    public SourceRegistrationStep(MeasurementApi measurementApi, RecordsRequest request) {
        this.measurementApi = measurementApi;
        this.request = request;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        for (Object uri : request.getRegistrationUris()) {
            BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (child, continuation) ->
                            MeasurementApi.doRegisterSource(measurementApi, (Uri) uri, request.getInputEvent(),
                                    continuation));
        }
        return Unit.INSTANCE;
    }
}
