/*
 * Runs one of many unrelated small jobs, picked by the integer kind given at construction. Each
 * case casts the single target object to the type it expects, so a kind paired with the wrong
 * target fails with ClassCastException when run. Kind 21 runs a constraint-tracking worker's
 * delegate and registers a kind-22 instance on the worker's result future, so the
 * constraint-listening job is cancelled once any result is set. Kind 2 is a frame callback that
 * steps each registered spring animator by the time since its last frame and reposts itself while
 * animators remain. The other kinds refresh, relayout, cancel, close or scroll their targets.
 */
package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import kotlinx.coroutines.JobImpl;
import kotlin.coroutines.CoroutineContext;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Choreographer;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.BaseFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.views.AudioSpectrumView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.CustomCheckbox;
import com.caldanix.media.music.musicplayer.search.player.ui.views.CustomMediaRouteButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.privelor.jukebox.ui.views.AdMobBannerPromoView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Starts the delegate worker named in the input data, but only once its WorkSpec exists and
     * its constraints hold. Every early exit completes the result future r with a failure or retry
     * marker, so the worker never stays unresolved.
     */
    private final void runDelegateWork() {
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
        // If r already holds an Outcome, the work has ended and no delegate is created.
        if (constraintTrackingWorker.r.value instanceof Outcome) {
            return;
        }
        String className = constraintTrackingWorker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        androidx.work.Logger.get().getClass();
        // A null or empty class name means there is nothing to delegate to, so the work fails.
        if (className == null || className.length() == 0) {
            int i4 = WorkerLog.level;
            ValueFuture valueFuture = constraintTrackingWorker.r;
            valueFuture.getClass();
            valueFuture.set(new FailureMarker());
            return;
        }
        // The factory result is kept in s before it is checked; a null delegate fails the work
        // below.
        constraintTrackingWorker.s = constraintTrackingWorker.getWorkerFactory().createWorkerWithDefaultFallback(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.i);
        ListenableWorker delegate = constraintTrackingWorker.s;
        if (delegate == null) {
            int i5 = WorkerLog.level;
            ValueFuture valueFuture2 = constraintTrackingWorker.r;
            valueFuture2.getClass();
            valueFuture2.set(new FailureMarker());
            return;
        }
        WorkRuntime runtime = WorkRuntime.getInstance(constraintTrackingWorker.getApplicationContext());
        WorkSpecDao specDao = runtime.database.workSpecDao();
        String spec = constraintTrackingWorker.getId().toString();
        spec.getClass();
        WorkSpec workSpec = specDao.getWorkSpec(spec);
        // Without a WorkSpec for this worker's id, constraints cannot be evaluated, so the work
        // fails.
        if (workSpec == null) {
            ValueFuture valueFuture3 = constraintTrackingWorker.r;
            valueFuture3.getClass();
            int i6 = WorkerLog.level;
            valueFuture3.set(new FailureMarker());
            return;
        }
        FilterHolder filterHolder = new FilterHolder(Objects.requireNonNull(runtime.trackers));
        CoroutineContext coroutineContext = ((WorkManagerTaskExecutor) runtime.executor).dispatcher;
        coroutineContext.getClass();
        // The constraint listener runs on the runtime's dispatcher; requireNonNull makes a null
        // trackers object throw here. The kind-22 listener added to r cancels this job as soon as
        // r completes, whatever the outcome.
        JobImpl job = ConstraintWatcher.listen(filterHolder, workSpec, coroutineContext, constraintTrackingWorker);
        constraintTrackingWorker.r.addListener(new TaskDispatcher(22, job), new ConfiguredExecutor(2));
        // Constraints are checked once at start. If they are unmet now, the work asks to be
        // retried instead of starting the delegate.
        boolean constraintsMet = filterHolder.isSatisfied(workSpec);
        if (!constraintsMet) {
            int i7 = WorkerLog.level;
            ValueFuture valueFuture4 = constraintTrackingWorker.r;
            valueFuture4.getClass();
            valueFuture4.set(new RetryMarker());
            return;
        }
        // The delegate's future is watched by DispatchRunnable2 (kind 25) on the background
        // executor, which runs when that future completes.
        try {
            delegate.getClass();
            com.google.common.util.concurrent.ListenableFuture startWork = delegate.startWork();
            startWork.getClass();
            startWork.addListener(new DispatchRunnable2(constraintTrackingWorker, startWork, 25), constraintTrackingWorker.getBackgroundExecutor());
        } catch (Throwable th) {
            // If starting the delegate throws, the flag q, read under lock p, picks the marker:
            // set gives retry, clear gives failure.
            int i8 = WorkerLog.level;
            synchronized (constraintTrackingWorker.p) {
                if (constraintTrackingWorker.q) {
                    ValueFuture valueFuture5 = constraintTrackingWorker.r;
                    valueFuture5.getClass();
                    valueFuture5.set(new RetryMarker());
                } else {
                    ValueFuture valueFuture6 = constraintTrackingWorker.r;
                    valueFuture6.getClass();
                    valueFuture6.set(new FailureMarker());
                }
            }
        }
    }

    @Override
    public final void run() {
        // Kinds 0, 4, 8 and 27 were copies of library tasks and stand in TaskDispatcherLibraryCopies.
        // Any kind outside 0–28 falls to `default`, which treats target as a Subscription. Source
        // order of the cases has no effect.
        switch (this.kind) {
            // Kind 17 asks the RefreshController for a refresh, passing true.
            case 17:
                ((RefreshController) this.target).refresh(true);
                return;
            case 18:
                ((androidx.core.view.MenuHost) this.target).invalidateMenu();
                return;
            // Kind 19 runs the held runnable once and then clears it; with nothing pending it does
            // nothing. If run() throws, pending stays set.
            case 19:
                PendingRunnableHolder holder = (PendingRunnableHolder) this.target;
                Runnable runnable = holder.pending;
                if (runnable != null) {
                    runnable.run();
                    holder.pending = null;
                    return;
                }
                return;
            case 20:
                ((DeferredAction) this.target).run();
                return;
            // Kind 21 lets any Throwable from runDelegateWork escape run() unchanged, including
            // checked ones.
            case 21:
                try {
                    runDelegateWork();
                    return;
                } catch (Throwable th) {
                    throw rethrowUnchecked(th);
                }
            // Kind 22 is the listener registered in runDelegateWork; it stops constraint tracking
            // once the worker's result is set.
            case 22:
                JobImpl emptyJobScope = (JobImpl) this.target;
                emptyJobScope.cancel(null);
                return;
            case 23:
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                // Cancellation is forwarded to the job only when the future ended in the cancelled
                // state; any other result is ignored here.
                if (coroutineWorker.future.value instanceof Outcome) {
                    coroutineWorker.job.cancel(null);
                    return;
                }
                return;
            case 24:
                CustomCheckbox.refreshTheme((CustomCheckbox) this.target);
                return;
            case 25:
                CustomMediaRouteButton.applyDialogThemeTo((AppActivity) this.target);
                return;
            // Kind 26 reports cancellation to the callback, then drops every pending callback and
            // message on the session handler and clears it. A repeat run still calls onCancel if
            // the callback remains set, but skips the handler.
            case 26:
                CallbackSession session = (CallbackSession) this.target;
                StatusCallback statusCallback = session.callback;
                if (statusCallback != null) {
                    statusCallback.onCancel();
                }
                Handler handler = session.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    session.handler = null;
                    return;
                }
                return;
            // Kind 28 fires once 300000 ms (five minutes) have built up. For example, elapsedMs
            // 299999 does nothing, while 300000 flags the host screen for refresh and restarts the
            // count at 0.
            case 28:
                PlaybackProgressTracker tracker = (PlaybackProgressTracker) this.target;
                if (tracker.elapsedMs >= 300000) {
                    ((PlayerScreen) tracker.hostRef.host).refreshPending = true;
                    tracker.elapsedMs = 0L;
                    return;
                }
                return;
            // Default closes a subscription at most once, guarded by closed. It notifies the
            // listener with the key, removes the subscription from its owner's active collection,
            // then marks it closed; a second run is a no-op.
            default:
                ClosableSubscription subscription = (ClosableSubscription) this.target;
                if (!subscription.closed) {
                    CloseListener closeListener = subscription.listener;
                    if (closeListener != null) {
                        closeListener.onClose(subscription.key);
                    }
                    subscription.owner.active.remove(subscription);
                    subscription.closed = true;
                    return;
                }
                return;
            // Kind 1 rebuilds the banner only while the view is not released, has a non-empty ad
            // unit id and canLoadAds() allows it.
            case 1:
                AdMobBannerPromoView adMobBannerPromoView = (AdMobBannerPromoView) this.target;
                if (adMobBannerPromoView.released || TextUtils.isEmpty(adMobBannerPromoView.adUnitId) || !adMobBannerPromoView.canLoadAds()) {
                    return;
                }
                adMobBannerPromoView.recreateBannerView();
                return;
            // Kind 2 is one animation frame for the handler reached through the target's provider.
            // Finished animators are nulled in the callback list instead of removed, so the
            // indexes in this loop stay valid; nulls are compacted after the loop.
            case 2:
                FrameAnimationHandler animationHandler = (FrameAnimationHandler) ((FrameAnimationHandler) this.target).provider.handler;
                long updateTime = SystemClock.uptimeMillis();
                ArrayList arrayList = animationHandler.callbacks;
                long updatesNow = SystemClock.uptimeMillis();
                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                    SpringAnimator animator = (SpringAnimator) arrayList.get(i3);
                    if (animator != null) {
                        // An animator with a delayed start time not yet passed is skipped this
                        // frame. Once that time has passed, its entry is removed and it animates
                        // normally.
                        ArrayMapBase startTimes = animationHandler.delayedStartTimes;
                        Long l = (Long) startTimes.get(animator);
                        if (l != null) {
                            if (l >= updatesNow) {
                                continue;
                            }
                            startTimes.remove(animator);
                        }
                        long lastFrameTime = animator.lastFrameTime;
                        // The first frame after a start only records the time and applies the
                        // current value, because there is no earlier frame to measure elapsed time
                        // from.
                        if (lastFrameTime == 0) {
                            animator.lastFrameTime = updateTime;
                            animator.applyValue(animator.value);
                        } else {
                            animator.lastFrameTime = updateTime;
                            float f = FrameAnimationHandler.getInstance().durationScale;
                            // Wall time is divided by the duration scale. For example, 16 ms at
                            // scale 0.5 gives 32 ms of animation time. A scale of 0 gives
                            // Integer.MAX_VALUE, which drives the spring to its end at once.
                            long rawAnimationTime = f == 0.0f ? Integer.MAX_VALUE : (long) ((updateTime - lastFrameTime) / f);
                            float endValue = animator.pendingPosition;
                            boolean done;
                            // A requested end skips the physics step: any pending position becomes
                            // the final position, and the value snaps there with zero velocity.
                            if (animator.endRequested) {
                                if (endValue != Float.MAX_VALUE) {
                                    animator.spring.finalPosition = endValue;
                                    animator.pendingPosition = Float.MAX_VALUE;
                                }
                                animator.value = (float) animator.spring.finalPosition;
                                animator.velocity = 0.0f;
                                animator.endRequested = false;
                                done = true;
                            } else {
                                SpringModel shapeAppearance = animator.spring;
                                float startValue = animator.value;
                                float startVelocity = animator.velocity;
                                // A pending target splits the step. The first half moves toward
                                // the old final position, then the pending position becomes final
                                // and the second half continues from the intermediate state. For
                                // example, 33 ms becomes two 16 ms halves, because integer
                                // division drops 1 ms.
                                if (endValue != Float.MAX_VALUE) {
                                    long j = rawAnimationTime / 2;
                                    MotionState halfState = shapeAppearance.update(startValue, startVelocity, j);
                                    shapeAppearance = animator.spring;
                                    shapeAppearance.finalPosition = animator.pendingPosition;
                                    animator.pendingPosition = Float.MAX_VALUE;
                                    MotionState fullState = shapeAppearance.update(halfState.value, halfState.velocity, j);
                                    animator.value = fullState.value;
                                    animator.velocity = fullState.velocity;
                                } else {
                                    MotionState motionState = shapeAppearance.update(startValue, startVelocity, rawAnimationTime);
                                    animator.value = motionState.value;
                                    animator.velocity = motionState.velocity;
                                }
                                // Clamps the value into [-Float.MAX_VALUE, Float.MAX_VALUE] so it
                                // stays finite.
                                float m = Math.max(animator.value, -3.4028235E38f);
                                animator.value = m;
                                float max = Math.min(m, Float.MAX_VALUE);
                                animator.value = max;
                                SpringModel shapeAppearance2 = animator.spring;
                                shapeAppearance2.getClass();
                                // The spring counts as settled only when both the speed and the
                                // distance to the final position are under their thresholds; it
                                // then snaps exactly to the final position.
                                if (Math.abs(animator.velocity) < shapeAppearance2.velocityThreshold && Math.abs(max - (float) shapeAppearance2.finalPosition) < shapeAppearance2.valueThreshold) {
                                    animator.value = (float) animator.spring.finalPosition;
                                    animator.velocity = 0.0f;
                                    done = true;
                                } else {
                                    done = false;
                                }
                            }
                            float min2 = Math.min(animator.value, Float.MAX_VALUE);
                            animator.value = min2;
                            float clamped = Math.max(min2, -3.4028235E38f);
                            animator.value = clamped;
                            animator.applyValue(clamped);
                            // A finished animator stops running, leaves the delayed-start map and
                            // the callback list, and gets lastFrameTime 0, so a later restart is
                            // treated as a first frame again.
                            if (done) {
                                ArrayList endListeners = animator.endListeners;
                                animator.running = false;
                                FrameAnimationHandler instance = FrameAnimationHandler.getInstance();
                                instance.delayedStartTimes.remove(animator);
                                ArrayList callbacks = instance.callbacks;
                                int v = callbacks.indexOf(animator);
                                if (v >= 0) {
                                    callbacks.set(v, null);
                                    instance.listDirty = true;
                                }
                                animator.lastFrameTime = 0;
                                // Any non-null end listener causes the error built by
                                // ThrowHelper.listenerError to be thrown.
                                for (int i5 = 0; i5 < endListeners.size(); i5++) {
                                    if (endListeners.get(i5) != null) {
                                        throw ThrowHelper.listenerError(i5, endListeners);
                                    }
                                }
                                // Nulls are removed back to front, so each removal does not shift
                                // entries still to be visited.
                                for (int i8 = endListeners.size() - 1; i8 >= 0; i8--) {
                                    if (endListeners.get(i8) == null) {
                                        endListeners.remove(i8);
                                    }
                                }
                            }
                        }
                    }
                }
                // Compaction also runs back to front. When the list ends empty on API 33 or later,
                // the duration-scale observer is unregistered.
                if (animationHandler.listDirty) {
                    for (int i3a = arrayList.size() - 1; i3a >= 0; i3a--) {
                        if (arrayList.get(i3a) == null) {
                            arrayList.remove(i3a);
                        }
                    }
                    if (arrayList.size() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        animationHandler.scaleObserver.unregister();
                    }
                    animationHandler.listDirty = false;
                }
                // Frames continue only while animators remain. An empty list stops the loop until
                // something reposts frameRunnable.
                if (arrayList.size() > 0) {
                    FrameScheduler scheduler = animationHandler.frameScheduler;
                    TaskDispatcher frameRunnable = animationHandler.frameRunnable;
                    ((Choreographer) scheduler.choreographer).postFrameCallback(new FrameCallbackAdapter(frameRunnable));
                    return;
                }
                return;
            // Kind 3 always throws. An OutOfMemoryError is rethrown as a new OutOfMemoryError that
            // keeps the original as its cause; any other Throwable is wrapped in a
            // RuntimeException.
            case 3:
                Throwable th2 = (Throwable) this.target;
                if (th2 instanceof OutOfMemoryError) {
                    OutOfMemoryError th3 = new OutOfMemoryError("Firestore (26.1.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    th3.initCause(th2);
                    throw th3;
                }
                throw new RuntimeException("Internal error in Cloud Firestore (26.1.0).", th2);
            // Kind 5 counts down one unit under the operation's lock. For example, with remaining
            // 2, the first run leaves 1 and the second reaches 0 and calls complete(). A count
            // that drops below zero fails the operation with IllegalStateException instead.
            // Nothing changes once finished is set.
            case 5:
                CountedOperation operation = (CountedOperation) this.target;
                synchronized (operation.lock) {
                    if (!operation.finished) {
                        operation.remaining--;
                        long remainingCount = operation.remaining;
                        // i4 is the sign of the new count, so i4 <= 0 covers both zero and
                        // negative.
                        int i4 = (remainingCount > 0L) ? 1 : (remainingCount == 0L) ? 0 : -1;
                        if (i4 <= 0) {
                            if (remainingCount < 0L) {
                                operation.fail(new IllegalStateException());
                                return;
                            }
                            operation.complete();
                            return;
                        }
                        return;
                    }
                    return;
                }
            // Kind 6 sends command 3 with false, but only while the state is active.
            case 6:
                PlayerStateCheck check = (PlayerStateCheck) this.target;
                if (check.state.active) {
                    check.host.player.sendCommand(3, false);
                    return;
                }
                return;
            case 7:
                ((AudioSpectrumView) this.target).invalidate();
                return;
            // Kind 9 cancels the scheduled future only if its run-once task has neither started
            // nor been cancelled. pendingCall is cleared in every case.
            case 9:
                RetryingOwner retryingOwner = (RetryingOwner) this.target;
                CallbackHandler2 callbackHandler = retryingOwner.callbackHandler;
                if (callbackHandler != null) {
                    RunOnceRunnable runOnce = (RunOnceRunnable) callbackHandler.target;
                    if (!runOnce.started && !runOnce.cancelled) {
                        callbackHandler.cancelFuture();
                    }
                }
                retryingOwner.pendingCall = null;
                return;
            case 10:
                BaseFragment.applyPendingThemeRefresh((BaseFragment) this.target);
                return;
            case 11:
                BehaviorAnalytics.recordEvent((String) this.target);
                return;
            case 12:
                BreadcrumbView.handlePostedUpdate((BreadcrumbView) this.target);
                return;
            // Kind 13 fetches the RecyclerView lazily and skips the relayout if the getter returns
            // null.
            case 13:
                RecyclerView recyclerView = (RecyclerView) ((RecyclerProvider) this.target).viewGetter.invoke();
                if (recyclerView != null) {
                    recyclerView.requestLayout();
                    return;
                }
                return;
            // Kind 14 scrolls the chip row so that the selected chip is centred. If no chip is
            // selected yet, it re-arms a deferred restore of pendingIndex through a layout
            // listener and a posted runnable.
            case 14:
                ChipScrollRow chipRow = (ChipScrollRow) this.target;
                LinearLayout trackRow = chipRow.container;
                HorizontalScrollView hsvTracks = chipRow.scrollView;
                // Find the first child whose tag marks it as the selected one
                Iterator iterator = MusicUtils.toExclusiveRange(0, trackRow.getChildCount()).iterator();
                Object found;
                do {
                    kotlin.collections.IntIterator rangeIterator = (kotlin.collections.IntIterator) iterator;
                    if (!rangeIterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = rangeIterator.next();
                } while (!PlaybackUtils.objectsEqual(trackRow.getChildAt(((Number) found).intValue()).getTag(), Boolean.TRUE));
                // found is the index of the first tagged child, or null if none matched.
                Integer activeIndex = (Integer) found;
                if (activeIndex == null) {
                    Integer num = chipRow.pendingIndex;
                    if (num != null) {
                        int backupIndex = num;
                        chipRow.pendingIndex = num;
                        chipRow.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutRestoreListener(chipRow, backupIndex));
                        chipRow.post(new ScrollRestoreRunnable(backupIndex, chipRow));
                        chipRow.requestLayout();
                        return;
                    }
                    return;
                }
                // The label comes from a TextView's text, or otherwise from the content
                // description, and falls back to "".
                View activeChild = trackRow.getChildAt(activeIndex);
                activeChild.getClass();
                String label = "";
                String text;
                if (activeChild instanceof TextView) {
                    CharSequence textValue = ((TextView) activeChild).getText();
                    if (textValue != null) {
                        text = textValue.toString();
                    } else {
                        text = null;
                    }
                    if (text != null) {
                        label = text;
                    }
                } else {
                    CharSequence description = activeChild.getContentDescription();
                    if (description != null) {
                        text = description.toString();
                    } else {
                        text = null;
                    }
                    if (text != null) {
                        label = text;
                    }
                }
                // The selection key combines index and label, for example "2:Rock", so relabelling
                // the same index also counts as a new selection.
                String str = String.valueOf(activeIndex).concat(":").concat(label);
                boolean sameSelection = PlaybackUtils.objectsEqual(chipRow.lastSelectionKey, str);
                chipRow.lastSelectionKey = str;
                // A new key, or no pending restore, means the row scrolls now and the pending
                // index is dropped. The same key while a restore is pending falls through and
                // re-arms the restore.
                if (!sameSelection || chipRow.pendingIndex == null) {
                    chipRow.pendingIndex = null;
                    int maxHorizontalScroll = trackRow.getWidth() - hsvTracks.getWidth();
                    int maxScroll = maxHorizontalScroll < 0 ? 0 : maxHorizontalScroll;
                    int left = activeChild.getLeft();
                    // This is the scroll that centres the chip, clamped to [0, rowWidth -
                    // viewportWidth], or to 0 if the row is narrower than the viewport. For
                    // example, left 300, width 100, viewport 400 and row 1000 give 350 - 200 = 150
                    // within [0, 600].
                    int targetScroll = MusicUtils.coerceInInt(activeChild.getWidth() / 2 + left - hsvTracks.getWidth() / 2, 0, maxScroll);
                    // If the row is within 1 px of the target, it jumps there instead of starting
                    // a smooth scroll.
                    if (Math.abs(hsvTracks.getScrollX() - targetScroll) <= 1) {
                        hsvTracks.scrollTo(targetScroll, 0);
                        return;
                    } else {
                        hsvTracks.smoothScrollTo(targetScroll, 0);
                        return;
                    }
                }
                // The selection is unchanged but a restore is still pending, so the layout
                // listener and the posted restore are registered again with the same index.
                int backupIndex2 = chipRow.pendingIndex.intValue();
                chipRow.pendingIndex = Integer.valueOf(backupIndex2);
                chipRow.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutRestoreListener(chipRow, backupIndex2));
                chipRow.post(new ScrollRestoreRunnable(backupIndex2, chipRow));
                chipRow.requestLayout();
                return;
            // Kind 15 asks the carousel layout manager to lay out again; kind 16 lets
            // CircleImageView handle its posted update.
            case 15:
                ((CarouselLayoutManager) this.target).requestLayout();
                return;
            case 16:
                CircleImageView.handlePostedUpdate((CircleImageView) this.target);
                return;
        }
    }

    /**
     * The cast to T is unchecked and erased, so th is thrown exactly as given, checked or not,
     * without being wrapped. The method never returns; its return type lets callers write `throw`
     * to end the branch.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * The target must be the type that the kind's case casts to; no check happens until run().
     */
    public TaskDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
