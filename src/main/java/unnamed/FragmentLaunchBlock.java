package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Collects the radio genre view model's state into the screen for as long as the scope it runs in
 * (the view's lifecycle) lives (kind 29, the only kind; RadioFragmentAction2 24 starts it).
 */
public final class FragmentLaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RadioGenreFragment fragment;
    public final RadioGenreViewModel viewModel;
    public final ViewModelObserver observer;
    public final int kind;
    public int label;

    public FragmentLaunchBlock(RadioGenreFragment fragment, RadioGenreViewModel viewModel, ViewModelObserver observer,
            Continuation continuation, int kind) {
        super(2, continuation);
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FragmentLaunchBlock(fragment, viewModel, observer, continuation, kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FragmentLaunchBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MediaUtils3.rethrowFailure(obj);
        if (label == 0) {
            label = 1;
            // A state flow's collection ends only when the scope is cancelled.
            if (viewModel.uiStateHolder.collect(observer, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}
