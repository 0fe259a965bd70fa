/*
 * Serves one track group of a y72 wrapper by tying it to an index into the wrapper's J array, then
 * routing readiness, skip and read calls to that entry. queueState starts at -1, meaning unbound.
 * bindSampleQueue replaces it with a J index, with -3 when the group has no index but is in the
 * wrapper's X, or with -2 when binding fails. Any value other than the three markers is used
 * directly as a J index. -3 makes the stream always ready and its reads return -4 at once, and -2
 * is turned into an exception by a().
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession$DrmSessionException;
import androidx.media3.exoplayer.hls.SampleQueueMappingException;

import java.util.ArrayList;

public final class HlsSampleStream implements kq5 {
    public final y72 wrapper;
    public final int groupIndex;
    public int queueState;

    public HlsSampleStream(y72 wrapper, int groupIndex) {
        this.wrapper = wrapper;
        this.groupIndex = groupIndex;
        this.queueState = -1;
    }

    @Override
	public final void a() {
        try {
            int index = this.queueState;
            y72 wrapper = this.wrapper;
            // A -2 state is reported as a SampleQueueMappingException. The message uses the n
            // value of the group's first format as its MIME type.
            if (index == -2) {
                wrapper.t();
                throw new SampleQueueMappingException(StringHelpers.concat("Unable to bind a sample queue to TrackGroup with MIME type ", wrapper.W.a(this.groupIndex).d[0].n, "."));
            }
            // Both -1 and a bound index call wrapper.F(). Only a bound index also checks the
            // entry's h session and throws that session's error when h.e() returns 1. A -3 state
            // does nothing here.
            if (index == -1) {
                wrapper.F();
                return;
            }
            if (index != -3) {
                wrapper.F();
                jq5 sampleQueue = wrapper.J[index];
                ce1 session = sampleQueue.h;
                if (session != null && session.e() == 1) {
                    DrmSession$DrmSessionException error = sampleQueue.h.g();
                    error.getClass();
                    throw error;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including the ones thrown above, leaves through rethrow, so checked
            // exceptions escape a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Passes queueState == -1 to gd0.j and then reads the group's entry in wrapper.Y, where -1
     * means there is no J index. An index is claimed by setting its b0 flag, so a second stream
     * that finds the flag already set gets -2 and each index is claimed by at most one stream. For
     * example, with Y = {2, -1}, group 0 and b0[2] false, the state becomes 2 and b0[2] is set to
     * true. Group 1 gets -3 or -2, depending on whether W.a(1) is in X.
     */
    public final void bindSampleQueue() {
        gd0.j(this.queueState == -1);
        y72 wrapper = this.wrapper;
        wrapper.t();
        wrapper.Y.getClass();
        int[] queueIndices = wrapper.Y;

        int group = this.groupIndex;

        int state = queueIndices[group];
        if (state == -1) {
            if (wrapper.X.contains(wrapper.W.a(group))) {
                state = -3;
            } else {
                state = -2;
            }
        } else {
            boolean[] enabled = wrapper.b0;
            if (!enabled[state]) {
                enabled[state] = true;
            } else {
                state = -2;
            }
        }
        this.queueState = state;
    }

    /**
     * Any state other than -1, -2 or -3 counts as bound, and callers then use that state directly
     * as a J index.
     */
    public final boolean isMappedToSampleQueue() {
        int state = this.queueState;
        return (state == -1 || state == -3 || state == -2) ? false : true;
    }

    @Override
	public final int g(long position) {
        if (isMappedToSampleQueue()) {
            int index = this.queueState;
            y72 wrapper = this.wrapper;
            if (!wrapper.D()) {
                jq5 sampleQueue = wrapper.J[index];
                int skipCount = sampleQueue.t(position, wrapper.h0);
                ArrayList chunks = wrapper.B;
                b72 lastChunk = chunks.isEmpty() ? null : (b72) AppUtils2.getFromEnd(1, chunks);
                if (lastChunk != null && !lastChunk.f()) {
                    int readIndex = sampleQueue.r();
                    skipCount = Math.min(skipCount, lastChunk.e(index) - readIndex);
                }
                sampleQueue.E(skipCount);
                return skipCount;
            }
        }
        return 0;
    }

    @Override
	public final boolean isReady() {
        // A -3 state is always ready. Otherwise the stream must be bound, D() must be false, and
        // the entry's v(h0) must return true.
        if (this.queueState != -3 && (!isMappedToSampleQueue() || this.wrapper.D() || !this.wrapper.J[this.queueState].v(this.wrapper.h0))) {
            return false;
        }
        return true;
    }

    @Override
	public final int l(ww6 holder, y21 buffer, int flags) {
        // A -3 state sets flag 4 on the buffer through c(4) and returns -4 without touching the
        // wrapper. An unbound stream, or D() returning true, gives -3.
        if (this.queueState == -3) {
            buffer.c(4);
            return -4;
        }
        if (isMappedToSampleQueue()) {
            int index = this.queueState;
            y72 wrapper = this.wrapper;
            ArrayList chunks = wrapper.B;
            if (wrapper.D()) {
                return -3;
            }
            // discardTo counts the leading chunks in B that come before the first chunk whose k
            // equals y() of some J entry with its b0 flag set. The scan stops at size - 1, so the
            // last chunk is never counted. For example, with three chunks where only the second
            // matches, discardTo is 1. B, 0 and discardTo are then passed to zm6.c0.
            if (!chunks.isEmpty()) {
                int discardTo = 0;
                while (true) {
                    if (discardTo >= chunks.size() - 1) {
                        break;
                    }
                    int uid = ((b72) chunks.get(discardTo)).k;
                    boolean found = false;
                    int queue = 0;
                    while (true) {
                        jq5[] sampleQueues = wrapper.J;
                        if (queue >= sampleQueues.length) {
                            break;
                        }
                        if (wrapper.b0[queue] && sampleQueues[queue].y() == uid) {
                            found = true;
                            break;
                        }
                        queue++;
                    }
                    if (found) {
                        break;
                    }
                    discardTo++;
                }
                zm6.c0(chunks, 0, discardTo);
                b72 firstChunk = (b72) chunks.get(0);
                pv1 format = firstChunk.d;
                // The event is passed to y.f only when the first chunk's d differs from U.
                // Updating U afterwards keeps an unchanged d from being sent again.
                if (!format.equals(wrapper.U)) {
                    oy0 dispatcher = wrapper.y;
                    gf3 event = new gf3(1, wrapper.p, format, firstChunk.e, firstChunk.f, zm6.l0(firstChunk.g), -9223372036854775807L);
                    dispatcher.f(new sk3(dispatcher, event, 5));
                }
                wrapper.U = format;
            }
            // The method returns -3 while the first remaining chunk's f() is false.
            if (!chunks.isEmpty() && !((b72) chunks.get(0)).f()) {
                return -3;
            }
            int result = wrapper.J[index].z(holder, buffer, flags, wrapper.h0);
            // When z returns -5, the holder's q is cast to pv1. For the index equal to wrapper.P,
            // q is replaced by q.e() applied to the d of the chunk whose k matches j32.h of the
            // entry's y(), or to wrapper.T when no chunk matches.
            if (result == -5) {
                pv1 readFormat = (pv1) holder.q;
                readFormat.getClass();
                if (index == wrapper.P) {
                    int uid = j32.h(wrapper.J[index].y());
                    int chunkIndex = 0;
                    while (chunkIndex < chunks.size() && ((b72) chunks.get(chunkIndex)).k != uid) {
                        chunkIndex++;
                    }
                    pv1 chunkFormat;
                    if (chunkIndex < chunks.size()) {
                        chunkFormat = ((b72) chunks.get(chunkIndex)).d;
                    } else {
                        chunkFormat = wrapper.T;
                        chunkFormat.getClass();
                    }
                    readFormat = readFormat.e(chunkFormat);
                }
                holder.q = readFormat;
            }
            return result;
        }
        return -3;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked after erasure, so no cast check runs and
        // thrown propagates as it is. The RuntimeException return type is only there so callers
        // can write throw rethrow(...).
        throw (T) thrown;
    }
}
