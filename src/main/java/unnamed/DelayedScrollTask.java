package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * A scroll of one of the genre screen's lists that waits delayMillis first (GenreSelectionHandler
 * 0), so the rows are laid out before the list moves. It moves only while the fragment is added
 * and the list is still attached.
 */
public final class DelayedScrollTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long delayMillis;
    public final JobTracker tracker;
    public final RecyclerView list;
    public final int position;
    public int label;

    public DelayedScrollTask(long delayMillis, JobTracker tracker, RecyclerView list, int position,
            Continuation continuation) {
        super(2, continuation);
        this.delayMillis = delayMillis;
        this.tracker = tracker;
        this.list = list;
        this.position = position;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DelayedScrollTask(delayMillis, tracker, list, position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedScrollTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MediaUtils3.rethrowFailure(obj);
        if (label == 0) {
            label = 1;
            if (DelayKt.delay(delayMillis, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        if ((Boolean) tracker.addedCheck.invoke() && list.isAttachedToWindow()) {
            tracker.refresh(list, position, 0);
        }
        return Unit.INSTANCE;
    }
}
