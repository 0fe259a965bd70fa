package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A call stream that retries or hedges its attempts (substreams) by the call's retry or hedging
 * policy. Each substream's listener (TypedHolder) reads and changes this state as headers,
 * messages and closes arrive; a subclass opens, cancels and polls the substreams on its transport
 * and hands the winner's close to the call's listener.
 */
public abstract class RetriableStream {
    public static final MetadataKey PREVIOUS_ATTEMPTS = new MetadataKey("grpc-previous-rpc-attempts");
    public static final MetadataKey RETRY_PUSHBACK_MS = new MetadataKey("grpc-retry-pushback-ms");
    public static final Random RANDOM = new Random();

    public final Object lock = new Object();
    public volatile State state = new State(null, Collections.<Substream>emptyList(), Collections.<Substream>emptyList(), false);
    public final CodeLog closedInsight = new CodeLog();
    /** Open substreams; Integer.MIN_VALUE once the call is closed, so no substream starts. */
    public final AtomicInteger inFlightCount = new AtomicInteger();
    public final AtomicInteger transparentRetryCount = new AtomicInteger();
    public final AtomicBoolean noMoreTransparentRetry = new AtomicBoolean();
    public final Executor callExecutor;
    public final Executor listenerExecutor;
    public final ScheduledExecutorService scheduler;
    public final RetryPolicy retryPolicy;
    public final HedgingPolicy hedgingPolicy;
    public final boolean hedging;
    public final Throttle throttle;
    public long nextBackoffNanos;
    public FutureCanceller scheduledRetry;
    public FutureCanceller scheduledHedging;
    /** The call's listener, whether it was closed, and the reason saved for closing it. */
    public ClientStreamListener masterListener;
    public volatile boolean isClosed;
    public Status savedStatus;
    public RpcProgress savedProgress;
    public Metadata savedTrailers;
    private int hedgingAttemptCount;

    protected RetriableStream(Executor callExecutor, Executor listenerExecutor, ScheduledExecutorService scheduler, RetryPolicy retryPolicy, HedgingPolicy hedgingPolicy, Throttle throttle) {
        this.callExecutor = callExecutor;
        this.listenerExecutor = listenerExecutor;
        this.scheduler = scheduler;
        this.retryPolicy = retryPolicy;
        this.hedgingPolicy = hedgingPolicy;
        this.hedging = hedgingPolicy != null;
        this.throttle = throttle;
        this.nextBackoffNanos = retryPolicy != null ? retryPolicy.initialBackoffNanos : 0L;
    }

    /** Starts the substream's stream on the transport and replays the call's messages onto it. */
    protected abstract void start(Substream substream);

    /** Cancels the substream's stream, which lost to the winner. */
    protected abstract void cancel(Substream substream);

    protected abstract boolean isReady(Substream substream);

    /** Hands the winner's close to the call's listener. */
    public abstract void closeListener(Status status, RpcProgress progress, Metadata trailers);

    /** A new attempt, or null once the call is closed; drain starts it. */
    public Substream createSubstream(int attemptCount, boolean transparentRetry) {
        int inFlight;
        do {
            inFlight = inFlightCount.get();
            if (inFlight < 0) {
                return null;
            }
        } while (!inFlightCount.compareAndSet(inFlight, inFlight + 1));
        Substream substream = new Substream(attemptCount);
        synchronized (lock) {
            state = state.substreamOpened(substream);
        }
        return substream;
    }

    /** Starts the substream unless a winner is already chosen or the call is closed. */
    public void drain(Substream substream) {
        State current = state;
        if (current.winner == null && inFlightCount.get() >= 0) {
            start(substream);
        } else if (current.winner != substream) {
            cancel(substream);
        }
    }

    public boolean isReady() {
        for (Substream substream : state.substreams) {
            if (isReady(substream)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes the substream the winner; the returned task cancels the other substreams and the
     * scheduled attempts. Null when a winner is already chosen.
     */
    public Runnable commit(final Substream winner) {
        synchronized (lock) {
            if (state.winner != null) {
                return null;
            }
            final Collection<Substream> losers = state.substreams;
            state = state.committed(winner);
            final FutureCanceller retry = scheduledRetry;
            final FutureCanceller hedge = scheduledHedging;
            scheduledRetry = null;
            scheduledHedging = null;
            return () -> {
                for (Substream substream : losers) {
                    if (substream != winner) {
                        cancel(substream);
                    }
                }
                for (FutureCanceller canceller : new FutureCanceller[] {retry, hedge}) {
                    Future<?> future = canceller != null ? canceller.cancel() : null;
                    if (future != null) {
                        future.cancel(false);
                    }
                }
            };
        }
    }

    public void freezeHedging() {
        Future<?> future = null;
        synchronized (lock) {
            if (scheduledHedging != null) {
                future = scheduledHedging.cancel();
                scheduledHedging = null;
            }
            state = state.freezeHedging();
        }
        if (future != null) {
            future.cancel(false);
        }
    }

    public boolean hasPotentialHedging(State state) {
        return state.winner == null && hedgingAttemptCount < hedgingPolicy.maxAttempts && !state.hedgingFrozen;
    }

    /** Moves the next hedge to the server's pushback: none for null, never for a negative delay. */
    public void pushbackHedging(Integer delayMillis) {
        if (delayMillis == null) {
            return;
        }
        if (delayMillis.intValue() < 0) {
            freezeHedging();
            return;
        }
        FutureCanceller canceller;
        synchronized (lock) {
            if (scheduledHedging == null) {
                return;
            }
            Future<?> future = scheduledHedging.cancel();
            if (future != null) {
                future.cancel(false);
            }
            canceller = scheduledHedging = new FutureCanceller(lock);
        }
        canceller.setFuture(scheduler.schedule(this::hedge, delayMillis.intValue(), TimeUnit.MILLISECONDS));
    }

    private void hedge() {
        int attempt;
        synchronized (lock) {
            if (!hasPotentialHedging(state)) {
                return;
            }
            attempt = ++hedgingAttemptCount;
        }
        Substream next = createSubstream(attempt, false);
        if (next != null) {
            synchronized (lock) {
                state = state.addActiveHedge(next);
            }
            callExecutor.execute(() -> drain(next));
        }
    }

    /** One attempt of the call. */
    public static final class Substream {
        public final int attemptCount;
        public boolean closed;
        /** Set when the attempt's buffered messages outgrew the call's limit: it is never retried. */
        public boolean limitExceeded;

        public Substream(int attemptCount) {
            this.attemptCount = attemptCount;
        }
    }

    /** The stream's state; every change makes a new one under the lock. */
    public static final class State {
        public final Substream winner;
        public final Collection<Substream> substreams;
        public final Collection<Substream> activeHedges;
        public final boolean hedgingFrozen;

        State(Substream winner, Collection<Substream> substreams, Collection<Substream> activeHedges, boolean hedgingFrozen) {
            this.winner = winner;
            this.substreams = substreams;
            this.activeHedges = activeHedges;
            this.hedgingFrozen = hedgingFrozen;
        }

        private static Collection<Substream> with(Collection<Substream> from, Substream removed, Substream added) {
            ArrayList<Substream> list = new ArrayList<>(from);
            list.remove(removed);
            if (added != null) {
                list.add(added);
            }
            return Collections.unmodifiableCollection(list);
        }

        State substreamOpened(Substream substream) {
            return new State(winner, with(substreams, null, substream), activeHedges, hedgingFrozen);
        }

        public State substreamClosed(Substream substream) {
            substream.closed = true;
            return new State(winner, with(substreams, substream, null), activeHedges, hedgingFrozen);
        }

        State committed(Substream winner) {
            Collection<Substream> one = Collections.singletonList(winner);
            return new State(winner, substreams.contains(winner) ? one : Collections.<Substream>emptyList(),
                    activeHedges.contains(winner) ? one : Collections.<Substream>emptyList(), hedgingFrozen);
        }

        State freezeHedging() {
            return new State(winner, substreams, activeHedges, true);
        }

        State addActiveHedge(Substream substream) {
            return new State(winner, substreams, with(activeHedges, null, substream), hedgingFrozen);
        }

        public State removeActiveHedge(Substream substream) {
            return new State(winner, substreams, with(activeHedges, substream, null), hedgingFrozen);
        }

        public State replaceActiveHedge(Substream closed, Substream next) {
            return new State(winner, substreams, with(activeHedges, closed, next), hedgingFrozen);
        }
    }

    /** The call's retry policy; maxAttempts counts the first attempt. */
    public static final class RetryPolicy {
        public final int maxAttempts;
        public final long initialBackoffNanos;
        public final long maxBackoffNanos;
        public final double backoffMultiplier;
        public final Set<StatusCode> retryableCodes;

        public RetryPolicy(int maxAttempts, long initialBackoffNanos, long maxBackoffNanos, double backoffMultiplier, Set<StatusCode> retryableCodes) {
            this.maxAttempts = maxAttempts;
            this.initialBackoffNanos = initialBackoffNanos;
            this.maxBackoffNanos = maxBackoffNanos;
            this.backoffMultiplier = backoffMultiplier;
            this.retryableCodes = retryableCodes;
        }
    }

    /** Whether to retry, and after how long. */
    public static final class RetryPlan {
        public final boolean shouldRetry;
        public final long backoffNanos;

        public RetryPlan(boolean shouldRetry, long backoffNanos) {
            this.shouldRetry = shouldRetry;
            this.backoffNanos = backoffNanos;
        }
    }

    /** A scheduled attempt that the commit cancels. */
    public static final class FutureCanceller {
        private final Object lock;
        private Future<?> future;
        private boolean cancelled;

        public FutureCanceller(Object lock) {
            this.lock = lock;
        }

        public void setFuture(Future<?> future) {
            synchronized (lock) {
                if (cancelled) {
                    future.cancel(false);
                } else {
                    this.future = future;
                }
            }
        }

        /** Marks it cancelled; the caller cancels the returned future outside the lock. */
        public Future<?> cancel() {
            synchronized (lock) {
                cancelled = true;
                return future;
            }
        }
    }
}
