/*
 * A set of near-identical routines stops an executor and blocks the caller until it terminates,
 * each routine typed to a different executor or wrapper class; two small factories build
 * MediaCodec encryption patterns. Every shutdown routine follows the same order: skip the common
 * ForkJoinPool on newer API levels, return at once if already terminated, call shutdown, then loop
 * on awaitTermination until it reports true. The routines differ only in which object receives
 * shutdown and shutdownNow and which object is polled for termination. In those that poll a field,
 * the loop ends only once shutdown on the wrapper has reached that field's executor.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;

import com.google.android.gms.internal.ads.zzgbc;
import com.google.android.gms.internal.cast.zzwd;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/**
 * Utilities to help manage ExecutorServices
 */
public abstract class ExecutorUtils {

    /**
     * Both the encrypted-block count and the skipped-block count of the pattern are zero.
     */
    public static MediaCodec.CryptoInfo.Pattern emptyPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0,0);
    }

    /**
     * i is passed as the count of encrypted blocks and j as the count of skipped blocks, in that
     * order, with no range check here.
     */
    public static MediaCodec.CryptoInfo.Pattern newPattern(int i,int j) {
        return new MediaCodec.CryptoInfo.Pattern(i,j);
    }

    public static void noOp() {
    }

    /*
     * Shuts down an executor and waits until it has terminated, one day per wait. If the
     * waiting thread is interrupted, running tasks are cancelled with shutdownNow and the
     * interrupt flag is restored once the executor has terminated. The common ForkJoinPool
     * is left running on API levels above 23.
     */

    public static void shutdownAndAwait(TerminableExecutor executor) {
        // VERSION_CODES.M is API 23, so the common-pool exemption applies from API 24 up; on API
        // 23 and below the common pool is shut down and awaited like any other executor. The test
        // is a reference comparison, so only that exact pool object is skipped.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && executor == ForkJoinPool.commonPool()) {
            return;
        }

        // An executor that already reports terminated skips every later step, so a second call
        // returns without touching it.
        boolean isShutdown = executor.isTerminated();
        if (!isShutdown) {
            executor.shutdown();
            // large records whether an interrupt has arrived; on an uninterrupted run it stays
            // false, so neither shutdownNow nor the interrupt restore happens.
            boolean large = false;
            while (!isShutdown) {
                try {
                    // The one-day timeout is re-armed on each pass, so there is no overall
                    // deadline: a task that never finishes keeps this thread blocked. A false
                    // return after a day simply leads to another wait.
                    isShutdown = executor.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException ignored) {
                    // awaitTermination clears the interrupt status when it throws, which lets the
                    // next wait block normally instead of throwing again at once. The flag makes
                    // shutdownNow run on the first interrupt only, however many interrupts follow.
                    if (!large) {
                        executor.shutdownNow();
                        large = true;
                    }
                }
            }
            // Re-setting the interrupt only after the loop keeps it from cutting the remaining
            // waits short, while callers further up still see that an interrupt occurred.
            if (large) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Same sequence, but the common-pool test and the termination polling use the executor field,
     * shutdown goes to the TaskExecutor itself, and shutdownNow is sent straight to the field.
     */
    public static void shutdownIfStuck(TaskExecutor executor) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && executor.executor == ForkJoinPool.commonPool()) {
            return;
        }

        boolean isShutdown = executor.executor.isTerminated();
        if (!isShutdown) {
            executor.shutdown();
            boolean large = false;
            while (!isShutdown) {
                try {
                    isShutdown = executor.executor.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException ignored) {
                    if (!large) {
                        executor.executor.shutdownNow();
                        large = true;
                    }
                }
            }
            if (large) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Same sequence for a WorkerExecutorService, with every call made on the object passed in.
     */
    public static void shutdownAndAwait(WorkerExecutorService executor) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && executor == ForkJoinPool.commonPool()) {
            return;
        }

        boolean isShutdown = executor.isTerminated();
        if (!isShutdown) {
            executor.shutdown();
            boolean large = false;
            while (!isShutdown) {
                try {
                    isShutdown = executor.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException ignored) {
                    if (!large) {
                        executor.shutdownNow();
                        large = true;
                    }
                }
            }
            if (large) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * The common-pool check compares the wrapper object itself, cast only for that comparison,
     * while termination polling and shutdownNow go to its executor field and shutdown goes to the
     * wrapper.
     */
    public static void shutdownIfStuck(ForwardingTaskExecutor executor) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && (ExecutorService) executor == ForkJoinPool.commonPool()) {
            return;
        }

        boolean isShutdown = executor.executor.isTerminated();
        if (!isShutdown) {
            executor.shutdown();
            boolean large = false;
            while (!isShutdown) {
                try {
                    isShutdown = executor.executor.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException ignored) {
                    if (!large) {
                        executor.executor.shutdownNow();
                        large = true;
                    }
                }
            }
            if (large) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void shutdownAndAwaitField(DelegatingExecutorService group) {
        // The delegate is read once at entry, so termination is polled on the executor held at
        // that moment even if the field changes later; shutdown and shutdownNow go through group.
        ExecutorService delegate = group.executor;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && (ExecutorService) group == ForkJoinPool.commonPool()) {
            return;
        }

        boolean isShutdown = delegate.isTerminated();
        if (!isShutdown) {
            group.shutdown();
            boolean large = false;
            while (!isShutdown) {
                try {
                    isShutdown = delegate.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException ignored) {
                    if (!large) {
                        group.shutdownNow();
                        large = true;
                    }
                }
            }
            if (large) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void shutdownAndAwaitField(WrappedExecutorService group) {
        // As in the DelegatingExecutorService version, group receives shutdown and shutdownNow,
        // and subDep, read once at entry, is polled for termination.
        ExecutorService subDep = group.executor;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && (ExecutorService) group == ForkJoinPool.commonPool()) {
            return;
        }

        boolean isShutdown = subDep.isTerminated();
        if (!isShutdown) {
            group.shutdown();
            boolean large = false;
            while (!isShutdown) {
                try {
                    isShutdown = subDep.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException ignored) {
                    if (!large) {
                        group.shutdownNow();
                        large = true;
                    }
                }
            }
            if (large) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void shutdownAndAwait(zzgbc executor) {
        // The cast serves only the reference comparison with the common pool; every later call is
        // made on the argument.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && (ExecutorService) executor == ForkJoinPool.commonPool()) {
            return;
        }

        boolean isShutdown = executor.isTerminated();
        if (!isShutdown) {
            executor.shutdown();
            boolean large = false;
            while (!isShutdown) {
                try {
                    isShutdown = executor.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException ignored) {
                    if (!large) {
                        executor.shutdownNow();
                        large = true;
                    }
                }
            }
            if (large) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void shutdownAndAwait(zzwd executor) {
        // Same steps as the zzgbc overload, all made on the argument.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && (ExecutorService) executor == ForkJoinPool.commonPool()) {
            return;
        }

        boolean isShutdown = executor.isTerminated();
        if (!isShutdown) {
            executor.shutdown();
            boolean large = false;
            while (!isShutdown) {
                try {
                    isShutdown = executor.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException ignored) {
                    if (!large) {
                        executor.shutdownNow();
                        large = true;
                    }
                }
            }
            if (large) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Shutdown, polling and shutdownNow all act on the same object here. Example: if the thread is
     * interrupted during the first one-day wait, shutdownNow runs, large becomes true and the loop
     * waits again; once awaitTermination returns true, the interrupt is set again before
     * returning.
     */
    public static void shutdownAndAwait(ExecutorService executor) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && executor == ForkJoinPool.commonPool()) {
            return;
        }

        boolean isShutdown = executor.isTerminated();
        if (!isShutdown) {
            executor.shutdown();
            boolean large = false;
            while (!isShutdown) {
                try {
                    isShutdown = executor.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException ignored) {
                    if (!large) {
                        executor.shutdownNow();
                        large = true;
                    }
                }
            }
            if (large) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Same sequence for a BackgroundExecutor, every call made on the argument.
     */
    public static void shutdownAndAwait(BackgroundExecutor executor) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && executor == ForkJoinPool.commonPool()) {
            return;
        }

        boolean isShutdown = executor.isTerminated();
        if (!isShutdown) {
            executor.shutdown();
            boolean large = false;
            while (!isShutdown) {
                try {
                    isShutdown = executor.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException ignored) {
                    if (!large) {
                        executor.shutdownNow();
                        large = true;
                    }
                }
            }
            if (large) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void shutdownAndAwaitField(ExecutorServiceHolder group) {
        // The cast runs before the common-pool check, so a delegate that is not an ExecutorService
        // throws ClassCastException before anything is shut down.
        ExecutorService delegate = (ExecutorService) group.delegate;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && (ExecutorService) group == ForkJoinPool.commonPool()) {
            return;
        }

        boolean isShutdown = delegate.isTerminated();
        if (!isShutdown) {
            group.shutdown();
            boolean large = false;
            while (!isShutdown) {
                try {
                    isShutdown = delegate.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException ignored) {
                    if (!large) {
                        group.shutdownNow();
                        large = true;
                    }
                }
            }
            if (large) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void shutdownAndAwaitField(DecoratedExecutorService group) {
        // The field is read at entry and polled, while group receives shutdown and shutdownNow, as
        // in the other Field variants.
        ExecutorService delegate = group.executor;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && (ExecutorService) group == ForkJoinPool.commonPool()) {
            return;
        }

        boolean isShutdown = delegate.isTerminated();
        if (!isShutdown) {
            group.shutdown();
            boolean large = false;
            while (!isShutdown) {
                try {
                    isShutdown = delegate.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException ignored) {
                    if (!large) {
                        group.shutdownNow();
                        large = true;
                    }
                }
            }
            if (large) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Same steps as shutdownAndAwait(ExecutorService), under a separate name.
     */
    public static void shutdownAndAwait2(ExecutorService executor) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && executor == ForkJoinPool.commonPool()) {
            return;
        }

        boolean isShutdown = executor.isTerminated();
        if (!isShutdown) {
            executor.shutdown();
            boolean large = false;
            while (!isShutdown) {
                try {
                    isShutdown = executor.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException ignored) {
                    if (!large) {
                        executor.shutdownNow();
                        large = true;
                    }
                }
            }
            if (large) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
