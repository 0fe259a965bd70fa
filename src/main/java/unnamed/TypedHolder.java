/*
 * Reuses one class for many unrelated jobs: each constructor fixes a type code and fills the two
 * untyped slots, primary and secondary, and each method casts those slots to the types it needs. A
 * method therefore works only on an instance built for its job, and a mismatched pairing throws
 * ClassCastException. The jobs are gradient color stops, stack-trace trimming, HLS playlist parser
 * wrapping, reading bytes into a buffer, retry and hedging decisions for a substream of a
 * RetriableStream, event routing, attribute-map building, cached digests, a rename dialog and a
 * Messenger holder. Only toString reads the type code after construction, and only for codes 8 and
 * 23.
 */
package unnamed;

import com.google.common.io.Closeables;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.fragment.app.Fragment;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;
import androidx.media3.exoplayer.offline.FilteringManifestParser;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import io.grpc.StatusRuntimeException;


import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

import unnamed.RetriableStream.RetryPlan;
import unnamed.RetriableStream.RetryPolicy;
import unnamed.RetriableStream.Substream;

/**
 * Multi-purpose holder whose behaviour is selected by {@link #type}.
 */
public final class TypedHolder implements ClientStreamListener, StreamConsumer, StackTraceFilter, HlsPlaylistParserSource, InstanceProvider {

    /**
     * Set by every constructor; toString gives special output only for 8 and 23, and the first
     * constructor also uses it to choose the slot contents.
     */
    public int type;

    /**
     * What both slots hold depends on the constructor that was used; each method below documents
     * the layout it expects.
     */
    public Object primary;
    public Object secondary;

    /**
     * Code 21 gets two counters. Code 28 gets the layout that getCachedDigest and computeDigest
     * rely on: a BoundedCache built with 1000L in primary and, in secondary, the holder that
     * computeDigest casts to MultiRoleHolder to borrow digest containers. Any other code gets two
     * empty Rects.
     */
    public TypedHolder(int type) {
        this.type = type;
        switch (type) {
            case 21:
                primary = new AtomicInteger();
                secondary = new AtomicInteger();
                break;

            case 28:
                primary = new BoundedCache(1000L);
                secondary = MediaUtils.createRoleHolder(10, new PooledObjectFactory(4));
                break;

            default:
                primary = new Rect();
                secondary = new Rect();
                break;
        }
    }

    /**
     * secondary stays null here.
     */
    public TypedHolder(int type, Object primary) {
        this.type = type;
        this.primary = primary;
    }

    /**
     * The argument order is the reverse of the slots' order: secondary comes before primary.
     */
    public TypedHolder(int type, Object secondary, Object primary, boolean b) {
        this.type = type;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * primary stays null; only secondary is filled.
     */
    public TypedHolder(boolean b, int type, Object secondary) {
        this.type = type;
        this.secondary = secondary;
    }

    /**
     * Both slots stay null.
     */
    public TypedHolder(int type, boolean b) {
        this.type = type;
    }

    public TypedHolder(Object primary, Object secondary, int type) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Type 19 layout for filter: primary holds the filter array, and secondary holds an ObjectPool
     * built with 25 that trims frames as the last resort.
     */
    public TypedHolder(StackTraceFilter[] elements) {
        type = 19;

        this.primary = elements;
        this.secondary = new ObjectPool(25);
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] elements) {
        // Traces of at most 1024 frames pass through untouched. Example: with 3000 frames, if the
        // first filter returns 800, those 800 are returned; if it returns 1500, ObjectPool.trim
        // gets them.
        if (elements.length <= 1024) {
            return elements;
        }

        StackTraceElement[] mapElements = elements;

        // The loop body runs only for index 0, so only the first filter is consulted, and the
        // array must hold at least one element.
        for (int i = 0; i < 1; i++) {
            StackTraceFilter filter = ((StackTraceFilter[]) primary)[i];

            if (mapElements.length > 1024) {
                mapElements = filter.filter(elements);
            } else {
                break;
            }
        }

        if (mapElements.length <= 1024) {
            return mapElements;
        }

        // Reached only when filtering still leaves more than 1024 frames.
        return ((ObjectPool) secondary).trim(mapElements);
    }

    /**
     * Type 14 layout: parallel arrays of colors and stop offsets. stops must hold at least as many
     * entries as colors, and a null entry in either list fails on unboxing.
     */
    public TypedHolder(ArrayList colors, ArrayList stops) {
        type = 14;

        int size = colors.size();
        primary = new int[size];
        secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) primary)[i] = (Integer) colors.get(i);
            ((float[]) secondary)[i] = (Float) stops.get(i);
        }
    }

    /**
     * Two colors spread over the full range, at stops 0 and 1.
     */
    public TypedHolder(int color0, int color1) {
        type = 14;

        primary = new int[] { color0, color1 };
        secondary = new float[] { 0.0f, 1.0f };
    }

    /**
     * Three evenly spaced stops, with the middle color at 0.5.
     */
    public TypedHolder(int color0, int color1, int color2) {
        type = 14;

        primary = new int[] { color0, color1, color2 };
        secondary = new float[] { 0.0f, 0.5f, 1.0f };
    }

    @Override
    public ParsingLoadable.Parser createPlaylistParser() {
        // Wraps the parser from primary (an HlsPlaylistParserSource) in media3's
        // FilteringManifestParser, which keeps only the streams whose keys are in the list held by
        // secondary.
        return new FilteringManifestParser(((HlsPlaylistParserSource) this.primary).createPlaylistParser(), (List) this.secondary);
    }

    @Override
    public ParsingLoadable.Parser createPlaylistParser(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist mediaPlaylist) {
        // Same wrapping as above, for the overload that takes both playlists.
        return new FilteringManifestParser(((HlsPlaylistParserSource) this.primary).createPlaylistParser(multivariantPlaylist, mediaPlaylist), (List) this.secondary);
    }

    /**
     * Layout: primary is the target byte array, and secondary is a one-element int array holding
     * the write offset. Example: offset 0 with length 100 fills bytes 0 to 99 and leaves the
     * offset at 100.
     */
    @Override
    public void consume(ReadableStream stream, int length) throws IOException {
        final int[] pos = (int[]) this.secondary;
        try {
            stream.read((byte[]) this.primary, pos[0], length);
            // The offset moves only if read returns normally, and it moves by the requested
            // length.
            pos[0] += length;
        }
        finally {
            // The stream is closed even when read throws, so each call owns and ends its stream.
            stream.close();
        }
    }

    /**
     * Leaves both slots null; any method that reads a slot afterwards fails, except buildMap,
     * which then returns null.
     */
    public void clear() {
        this.primary = null;
        this.secondary = null;
    }

    @Override
    public Object get() {
        // No code of the program builds this provider; its body stands in TypedHolderLibraryCopies.
        throw new UnsupportedOperationException("TypedHolder.get: not in the first commit");
    }

    /**
     * Type 1 layout: the delegate goes in primary, and every such instance shares DEFAULT_FACTORY
     * in secondary.
     */
    public TypedHolder(Delegate delegate) {
        type = 1;

        primary = delegate;
        secondary = DEFAULT_FACTORY;
    }

    public TypedHolder(ValueRegistry value) {
        this.type = 22;
        // Type 22: the map is synchronized, so single calls on it from several threads are
        // serialized.
        this.secondary = Collections.synchronizedMap(new HashMap<>());
        this.primary = value;
    }

    /**
     * Listener layout for this and the next three methods: primary is this attempt's Substream,
     * and secondary is the owning RetriableStream. When headers arrive, the attempt is committed,
     * and the winner also refills throttle tokens and forwards the headers.
     */
    @Override
    public void headersRead(final Metadata metadata) {
        // Retries tag their headers with the number of earlier attempts. discardAll runs before
        // put, so exactly one value remains.
        if (((Substream) this.primary).attemptCount > 0) {
            metadata.discardAll(RetriableStream.PREVIOUS_ATTEMPTS);
            metadata.put(RetriableStream.PREVIOUS_ATTEMPTS, String.valueOf(((Substream) this.primary).attemptCount));
        }
        final RetriableStream secondary = (RetriableStream) this.secondary;
        final Substream itemState = (Substream) this.primary;
        final MetadataKey key = RetriableStream.PREVIOUS_ATTEMPTS;
        // commit returns work that must run on callExecutor, or null when there is nothing to run.
        final Runnable task = secondary.commit(itemState);
        if (task != null) {
            secondary.callExecutor.execute(task);
        }
        // Only the winning substream refunds tokens and reports headers; a loser's headers go no
        // further.
        if (((RetriableStream) this.secondary).state.winner == (Substream) this.primary) {
            final Throttle throttle = ((RetriableStream) this.secondary).throttle;
            if (throttle != null) {
                final AtomicInteger count = throttle.tokenCount;
                int current;
                int max;
                do {
                    current = count.get();
                    max = throttle.maxTokens;
                } while (current != max && !count.compareAndSet(current, Math.min(throttle.tokenRatio + current, max)));
            }
            ((RetriableStream) this.secondary).listenerExecutor.execute(new StreamListenerTask(this, metadata, 15));
        }
    }

    @Override
    public void onReady() {
        final RetriableStream secondary = (RetriableStream) this.secondary;
        // Readiness is forwarded only while the whole RetriableStream reports ready, not merely
        // this attempt.
        if (!secondary.isReady()) {
            return;
        }
        secondary.listenerExecutor.execute(new StreamListenerTask(this, 1));
    }

    @Override
    public void messagesAvailable(final TaggedWrapper producer) {
        final RetriableStream.State state = ((RetriableStream) this.secondary).state;
        // Throws if no winner has been chosen, because messages must follow committed headers.
        Checks.checkState(state.winner != null, "Headers should be received prior to messages.");
        if (state.winner != (Substream) this.primary) {
            final Logger logger = Logger.getLogger(TypedHolder.class.getName());
            // messages of a substream that did not win are drained and dropped
            while (true) {
                final InputStream stream = producer.takeStream();
                if (stream == null) {
                    return;
                }
                // closeQuietly swallows close failures, so a single failure cannot stop the drain.
                Closeables.closeQuietly(stream);
            }
        }
        ((RetriableStream) this.secondary).listenerExecutor.execute(new StreamListenerTask(this, producer, 16));
    }

    /**
     * Routes an event bundle to one of two receivers: primary when the params' "_o" entry equals
     * "clx", and secondary otherwise. A bundle without "name" is ignored, and missing params
     * become an empty Bundle.
     */
    public void logEvent(final int n, final Bundle o) {
        final Locale us = Locale.US;
        o.toString();
        final String string = o.getString("name");
        if (string == null) {
            return;
        }
        Bundle bundle;
        if ((bundle = o.getBundle("params")) == null) {
            bundle = new Bundle();
        }
        EventReceiver receiver;
        if ("clx".equals(bundle.getString("_o"))) {
            receiver = (EventReceiver) this.primary;
        }
        else {
            receiver = (EventReceiver) this.secondary;
        }
        if (receiver != null) {
            receiver.onEvent(string, bundle);
        }
    }

    @Override
    public void processStreamClose(Status status, final RpcProgress progress, final Metadata trailers) {
        // Starts at -1, which both retry paths below treat as a negative pushback when the header
        // is present but cannot be parsed.
        Integer pushback = -1;
        // The state change and the status-code log happen under the stream's lock, so concurrent
        // closes of sibling substreams update state one at a time.
        synchronized (((RetriableStream) this.secondary).lock) {
            final RetriableStream stream = (RetriableStream) this.secondary;
            stream.state = stream.state.substreamClosed((Substream) this.primary);
            final CodeLog insight = ((RetriableStream) this.secondary).closedInsight;
            final StatusCode code = status.code;
            insight.entries.add(String.valueOf(code));
        }
        final int inFlight = ((RetriableStream) this.secondary).inFlightCount.decrementAndGet();
        // Becomes 1 only in the hedging path, when the status is non-fatal and not throttled.
        int hedgeable = 0;
        // Reaching Integer.MIN_VALUE hands closing to StreamListenerTask kind 0 and skips all retry
        // handling.
        if (inFlight == Integer.MIN_VALUE) {
            ((RetriableStream) this.secondary).listenerExecutor.execute(new StreamListenerTask(this, 0));
            return;
        }
        final Substream substream = (Substream) this.primary;
        // An attempt that went over its limit is committed at once. If it wins, the original
        // status goes to the listener; otherwise nothing more happens.
        if (substream.limitExceeded) {
            final RetriableStream stream = (RetriableStream) this.secondary;
            final Runnable task = stream.commit(substream);
            if (task != null) {
                stream.callExecutor.execute(task);
            }
            if (((RetriableStream) this.secondary).state.winner == (Substream) this.primary) {
                ((RetriableStream) this.secondary).closeListener(status, progress, trailers);
                return;
            }
        }
        else {
            final RpcProgress miscarried = RpcProgress.MISCARRIED;
            // The counter is incremented only for MISCARRIED closes, so the 1001st such close ends
            // the call with an INTERNAL status that keeps the original code as its cause.
            if (progress == miscarried && ((RetriableStream) this.secondary).transparentRetryCount.incrementAndGet() > 1000) {
                final RetriableStream stream = (RetriableStream) this.secondary;
                final Runnable task = stream.commit((Substream) this.primary);
                if (task != null) {
                    stream.callExecutor.execute(task);
                }
                if (((RetriableStream) this.secondary).state.winner == (Substream) this.primary) {
                    final Status tooManyRetries = Status.INTERNAL.withDescription("Too many transparent retries. Might be a bug in gRPC")
                            .withCause(new StatusRuntimeException(io.grpc.Status.Code.valueOf(status.code.name()).toStatus()));
                    ((RetriableStream) this.secondary).closeListener(tooManyRetries, progress, trailers);
                    return;
                }
            }
            else {
                // Retrying and hedging are considered only while no substream has won; once a
                // winner exists, control drops straight to the final commit.
                if (((RetriableStream) this.secondary).state.winner == null) {
                    // MISCARRIED always retries transparently at this point, while REFUSED does so
                    // only once: the compareAndSet flips the flag from false to true a single
                    // time.
                    if (progress == miscarried || progress == RpcProgress.REFUSED && ((RetriableStream) this.secondary).noMoreTransparentRetry.compareAndSet(false, true)) {
                        // transparent retry keeps the attempt count
                        final Substream next = ((RetriableStream) this.secondary).createSubstream(((Substream) this.primary).attemptCount, true);
                        if (next == null) {
                            return;
                        }
                        final RetriableStream stream = (RetriableStream) this.secondary;
                        // With hedging, the new substream takes this one's place in the active
                        // hedges under the lock.
                        if (stream.hedging) {
                            synchronized (stream.lock) {
                                final RetriableStream current = (RetriableStream) this.secondary;
                                current.state = current.state.replaceActiveHedge((Substream) this.primary, next);
                            }
                        }
                        ((RetriableStream) this.secondary).callExecutor.execute(new SubstreamTask(this, next, 1));
                        return;
                    }
                    final RpcProgress dropped = RpcProgress.DROPPED;
                    final RetriableStream stream = (RetriableStream) this.secondary;
                    // A DROPPED close never retries; it freezes hedging and then commits.
                    if (progress == dropped) {
                        if (stream.hedging) {
                            stream.freezeHedging();
                        }
                    }
                    else {
                        // After any other close, transparent retries stop for this call.
                        stream.noMoreTransparentRetry.set(true);
                        final RetriableStream current = (RetriableStream) this.secondary;
                        if (current.hedging) {
                            final String value = (String) trailers.get(RetriableStream.RETRY_PUSHBACK_MS);
                            if (value != null) {
                                try {
                                    pushback = Integer.valueOf(value);
                                }
                                catch (NumberFormatException e) {
                                    // an unparsable pushback keeps its initial value
                                }
                            }
                            else {
                                pushback = null;
                            }
                            final RetriableStream hedged = (RetriableStream) this.secondary;
                            final boolean nonFatal = hedged.hedgingPolicy.nonFatalStatusCodes.contains(status.code);
                            final boolean throttled;
                            // Throttle accounting happens only for a non-fatal code or a negative
                            // pushback; recordFailure returning false marks the call as throttled.
                            if (hedged.throttle != null && (nonFatal || pushback != null && pushback.intValue() < 0)) {
                                throttled = !hedged.throttle.recordFailure();
                            }
                            else {
                                throttled = false;
                            }
                            // A positive pushback after a non-fatal error is replaced by 0 before
                            // pushbackHedging receives it.
                            if (nonFatal && !throttled && !status.isOk() && pushback != null && pushback.intValue() > 0) {
                                pushback = 0;
                            }
                            if (nonFatal && !throttled) {
                                hedgeable = 1;
                            }
                            if (hedgeable != 0) {
                                ((RetriableStream) this.secondary).pushbackHedging(pushback);
                            }
                            synchronized (((RetriableStream) this.secondary).lock) {
                                final RetriableStream locked = (RetriableStream) this.secondary;
                                locked.state = locked.state.removeActiveHedge((Substream) this.primary);
                                if (hedgeable != 0) {
                                    final RetriableStream check = (RetriableStream) this.secondary;
                                    // A hedgeable failure returns without committing while more
                                    // hedges can start or others are still active; otherwise the
                                    // loop falls through and this attempt is committed.
                                    if (check.hasPotentialHedging(check.state) || !((RetriableStream) this.secondary).state.activeHedges.isEmpty()) {
                                        return;
                                    }
                                }
                            }
                        }
                        else {
                            final RetryPolicy policy = current.retryPolicy;
                            long backoff = 0L;
                            final RetryPlan plan;
                            // Without a retry policy, the plan never retries.
                            if (policy == null) {
                                plan = new RetryPlan(false, 0L);
                            }
                            else {
                                final boolean retryable = policy.retryableCodes.contains(status.code);
                                final String value = (String) trailers.get(RetriableStream.RETRY_PUSHBACK_MS);
                                if (value != null) {
                                    try {
                                        pushback = Integer.valueOf(value);
                                    }
                                    catch (NumberFormatException e) {
                                        // an unparsable pushback keeps its initial value
                                    }
                                }
                                else {
                                    pushback = null;
                                }
                                final boolean throttled = current.throttle != null && (retryable || pushback != null && pushback.intValue() < 0)
                                        ? !current.throttle.recordFailure() : false;
                                final boolean shouldRetry;
                                // Retries are allowed while attempts remain. Example: with
                                // maxAttempts 3, attemptCount 1 passes (3 > 2), and attemptCount 2
                                // does not.
                                if (current.retryPolicy.maxAttempts > ((Substream) this.primary).attemptCount + 1 && !throttled) {
                                    if (pushback == null) {
                                        if (!retryable) {
                                            shouldRetry = false;
                                        }
                                        else {
                                            final double nextBackoff = current.nextBackoffNanos;
                                            // The delay is a random fraction of the current
                                            // backoff, which then grows by the multiplier up to
                                            // the cap. Example: 1e9 ns with multiplier 2 and cap
                                            // 5e9 gives a delay below 1e9, and the next backoff
                                            // becomes 2e9.
                                            backoff = (long) (RetriableStream.RANDOM.nextDouble() * nextBackoff);
                                            final double previousBackoff = current.nextBackoffNanos;
                                            final RetryPolicy retryPolicy = current.retryPolicy;
                                            current.nextBackoffNanos = Math.min((long) (previousBackoff * retryPolicy.backoffMultiplier), retryPolicy.maxBackoffNanos);
                                            shouldRetry = true;
                                        }
                                    }
                                    else if (pushback.intValue() < 0) {
                                        shouldRetry = false;
                                    }
                                    else {
                                        // A pushback of "250" waits 250,000,000 ns and resets the
                                        // backoff to its initial value.
                                        backoff = TimeUnit.MILLISECONDS.toNanos(pushback.intValue());
                                        current.nextBackoffNanos = current.retryPolicy.initialBackoffNanos;
                                        shouldRetry = true;
                                    }
                                }
                                else {
                                    shouldRetry = false;
                                }
                                plan = new RetryPlan(shouldRetry, backoff);
                            }
                            if (plan.shouldRetry) {
                                // A normal retry counts as a new attempt; createSubstream
                                // returning null ends the handling here.
                                final Substream next = ((RetriableStream) this.secondary).createSubstream(((Substream) this.primary).attemptCount + 1, false);
                                if (next == null) {
                                    return;
                                }
                                RetriableStream scheduling;
                                RetriableStream.FutureCanceller canceller;
                                synchronized (((RetriableStream) this.secondary).lock) {
                                    scheduling = (RetriableStream) this.secondary;
                                    // The canceller is stored under the lock so cancelling the
                                    // call can reach the pending retry, and its future is attached
                                    // after the lock is released.
                                    canceller = scheduling.scheduledRetry = new RetriableStream.FutureCanceller(scheduling.lock);
                                }
                                canceller.setFuture(scheduling.scheduler.schedule(new SubstreamTask(this, next, 0), plan.backoffNanos, TimeUnit.NANOSECONDS));
                                return;
                            }
                        }
                    }
                }
                // Reached when a winner already exists, after a DROPPED close, after a hedge that
                // can go no further, or when no retry is planned; the listener is closed only if
                // this attempt won.
                final RetriableStream committing = (RetriableStream) this.secondary;
                final Runnable task = committing.commit((Substream) this.primary);
                if (task != null) {
                    committing.callExecutor.execute(task);
                }
                if (((RetriableStream) this.secondary).state.winner == (Substream) this.primary) {
                    ((RetriableStream) this.secondary).closeListener(status, progress, trailers);
                }
            }
        }
    }

    /**
     * Merges the pending overrides from set() with the base ResultMetadata in primary; keys are
     * compared by identity and overrides win. The merged result replaces primary and secondary is
     * cleared, so later calls return the same object until set() is called again.
     */
    public ResultMetadata buildMap() {
        if ((IdentityHashMap) this.secondary != null) {
            for (final Map.Entry entry : (Set<Map.Entry>) ((ResultMetadata) this.primary).data.entrySet()) {
                if (!((IdentityHashMap) this.secondary).containsKey(entry.getKey())) {
                    ((IdentityHashMap) this.secondary).put((AttributeKey) entry.getKey(), entry.getValue());
                }
            }
            this.primary = new ResultMetadata((IdentityHashMap) this.secondary);
            this.secondary = null;
        }
        return (ResultMetadata) this.primary;
    }

    public void set(AttributeKey key, Object value) {
        if ((IdentityHashMap) this.secondary == null) {
            // The map is created only on the first set(), with capacity 1; setting the same key
            // again replaces its value.
            this.secondary = new IdentityHashMap<>(1);
        }
        ((IdentityHashMap) this.secondary).put(key, value);
    }

    /**
     * Borrows a digest container from the MultiRoleHolder in secondary, feeds the key into it and
     * hex-encodes the result, returning the container in finally even when hashing throws.
     */
    public String computeDigest(final Key key) {
        final MultiRoleHolder ai = (MultiRoleHolder) this.secondary;
        final DigestContainer dq = (DigestContainer) ai.acquire();
        try {
            key.updateDigest(dq.digest);
            final byte[] digest = dq.digest.digest();
            final char[] b = BitmapUtils.charBuffer;
            synchronized (b) {
                for (int i = 0; i < digest.length; ++i) {
                    final byte value = digest[i];
                    final int n = i * 2;
                    final char[] a = BitmapUtils.HEX_DIGITS;
                    // Masking with 0xFF first keeps negative bytes in range. Example: byte -1
                    // becomes 255, so both characters come from index 15, the high nibble first.
                    b[n] = a[(value & 0xFF) >>> 4];
                    b[n + 1] = a[value & 0xF];
                }
                // The whole shared buffer becomes the string, so its length sets the result's
                // length. The lock stops another thread from overwriting the buffer before it is
                // copied.
                return new String(b);
            }
        }
        finally {
            ((MultiRoleHolder) this.secondary).release(dq);
        }
    }

    /**
     * Looks up the key in the bounded cache in primary and computes the digest on a miss. The
     * computation runs outside the lock, so concurrent misses on one key may compute it twice; the
     * value is put back even on a hit.
     */
    public String getCachedDigest(final Key key) {
        String digest;
        synchronized ((BoundedCache) this.primary) {
            digest = (String) ((BoundedCache) this.primary).get(key);
        }
        if (digest == null) {
            digest = computeDigest(key);
        }
        synchronized ((BoundedCache) this.primary) {
            ((BoundedCache) this.primary).put(key, digest);
            return digest;
        }
    }

    /**
     * Type 17: wraps the binder in a Messenger and keeps the bundle alongside it.
     */
    public TypedHolder(IBinder binder, Bundle bundle) {
        type = 17;
        
        primary = new Messenger(binder);
        secondary = bundle;
    }

    /**
     * primary must be a Fragment that is attached, since requireContext throws otherwise. The
     * title comes from the resource id n, and the text starts as the given text with the cursor at
     * its end.
     */
    public void showRenameDialog(final int n, final String text, final OneArgFunction callback) {
        final Fragment fragment = (Fragment) this.primary;
        final View inflate = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_playlist, null);
        final EditText editText = (EditText) inflate.findViewById(R.id.editText);
        editText.setText(text);
        editText.setSelection(editText.getText().length());
        final DialogBuilder builder = new DialogBuilder(fragment.requireContext());
        builder.setTitleResource(n);
        // Both buttons get null listeners; the callback reaches only DialogShowListener, which is
        // attached before show() so it is in place when the dialog appears.
        final AppAlertDialog show = builder.setView(inflate).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.save, null).create();
        show.getClass();
        show.setOnShowListener(new DialogShowListener(show, callback, fragment.requireContext(), editText));
        show.show();
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 8:
                return "DatabaseInfo(databaseId:" + (DatabaseId) this.primary + " host:firestore.googleapis.com)";

            case 23:
                String s = "[ ";
                if ((SolverVariable) this.primary != null) {
                    // Prints the first nine strength values, so the vector needs at least nine
                    // entries; a null variable skips them.
                    for (int i = 0; i < 9; i++) {
                        s = AppUtils2.newBuilderFrom(s).append(((SolverVariable) this.primary).strengthVector[i]).append(" ").toString();
                    }
                }

                return CommonUtils2.newBuilderWith(s, "] ").append((SolverVariable) this.primary).toString();

            default:
                return super.toString();
        }
    }

    /**
     * Shared by every instance built from a Delegate.
     */
    public static final ConfigHelper DEFAULT_FACTORY = new ConfigHelper(23);
}
