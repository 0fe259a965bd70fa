/*
 * Carries a time in microseconds, an int index and a target object, and acts on them through five
 * callback interfaces. Each callback casts target to its own type, so an instance can only serve
 * the callback whose type matches its constructor's target. seekTo, seekToItem and resolveRequest
 * use the time and index as a position. The cue writer uses them as sample time and flags, and the
 * stats counter uses them as amounts to add.
 */
package unnamed;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.List;

public final class TimedActionHandler implements Invoker, RemoteSessionTask, SizeCallback, SessionCommand, Consumer4 {
    public final long timeUs;
    public final int index;
    public final Object target;

    public TimedActionHandler(long j, int i, Object obj) {
        this.target = obj;
        this.index = i;
        this.timeUs = j;
    }

    /**
     * The fourth argument is ignored.
     */
    public TimedActionHandler(PlaybackEvent playbackEvent, int i, long j, long unused) {
        this.target = playbackEvent;
        this.index = i;
        this.timeUs = j;
    }

    public TimedActionHandler(SampleWriter sampleWriter, long j, int i) {
        this.target = sampleWriter;
        this.timeUs = j;
        this.index = i;
    }

    @Override
    public void onSize(WrappedPlayer listener, ControllerRequest controllerRequest) {
        ControllerCallbackHandler handler = (ControllerCallbackHandler) this.target;
        // The controller handler turns the requested index into a real item index for this player.
        // The player then seeks there at timeUs.
        listener.seekTo(handler.resolveItemIndex(controllerRequest, listener, this.index), this.timeUs);
    }

    @Override
    public void accept(Object obj) {
        SampleWriter writer = (SampleWriter) this.target;
        TimeWindow timeWindow = (TimeWindow) obj;
        // Throws NullPointerException early when the writer has no format.
        writer.format.getClass();
        byte[] data = CueEncoder.encode(timeWindow.cues, timeWindow.durationUs);
        ParsableBuffer buffer = writer.buffer;
        buffer.getClass();
        // The buffer is refilled with the encoded cues and handed whole to the output as sample
        // data.
        buffer.reset(data.length, data);
        writer.output.writeData(data.length, buffer);
        long startTimeUs = timeWindow.startTimeUs;
        TrackFormat format = writer.format;
        long sampleTimeUs = this.timeUs;
        // -9223372036854775807L marks an unset start time
        if (startTimeUs == -9223372036854775807L) {
            // An unset start time is allowed only when the format's offset is also unset
            // (Long.MAX_VALUE). Otherwise checkState fails. In that case the sample time stays
            // timeUs.
            Checks.checkState(format.offsetUs == Long.MAX_VALUE);
        } else {
            long offsetUs = format.offsetUs;
            // With no format offset, the start is added to timeUs: 1,000,000 + 200,000 =
            // 1,200,000. With an offset, timeUs is dropped and the time becomes start + offset,
            // e.g. 200,000 + 50,000 = 250,000.
            if (offsetUs == Long.MAX_VALUE) {
                sampleTimeUs += startTimeUs;
            } else {
                sampleTimeUs = startTimeUs + offsetUs;
            }
        }
        // The index supplies the sample flags with bit 0 forced on. Size is the encoded length and
        // the offset is 0.
        writer.output.writeMetadata(sampleTimeUs, this.index | 1, data.length, 0, null);
    }

    @Override
    public void dispatch(RemoteEventSink remoteEventSink, int i) throws RemoteException {
        BinderHolder proxy = (BinderHolder) this.target;
        // Passes the proxy's binder stub and the sequence number i along with the stored index and
        // time.
        remoteEventSink.seekToItem(proxy.stub, i, this.index, this.timeUs);
    }

    @Override
    public Object runOnSession(MediaSessionServiceImpl mediaSessionServiceImpl, ControllerRequest controllerRequest, int i) {
        List items = (List) this.target;
        int startIndex = this.index;
        // an index of -1 keeps the player's current item and position
        return mediaSessionServiceImpl.resolveRequest(controllerRequest, items,
                startIndex == -1 ? mediaSessionServiceImpl.player.getCurrentMediaItemIndex() : startIndex,
                startIndex == -1 ? mediaSessionServiceImpl.player.getCurrentPosition() : this.timeUs);
    }

    @Override
    public void invoke(Object obj) {
        PlaybackEvent event = (PlaybackEvent) this.target;
        StatsListener listener = (StatsListener) obj;
        HashMap counts = listener.countsBySession;
        HashMap durations = listener.durationsBySession;
        PeriodId periodId = event.periodId;
        // Events without a period id cannot be mapped to a session and are not counted.
        if (periodId != null) {
            String sessionId = listener.sessionManager.getSessionId(event.timeline, periodId);
            Long duration = (Long) durations.get(sessionId);
            Long count = (Long) counts.get(sessionId);
            // A session with no entry starts from 0. timeUs is added to its duration and index to
            // its count, e.g. a count of 3 with index 2 becomes 5.
            durations.put(sessionId, (duration == null ? 0L : duration.longValue()) + this.timeUs);
            counts.put(sessionId, (count != null ? count.longValue() : 0L) + this.index);
        }
    }
}
