/*
 * Immutable value holding one trace entry: a description, a severity, a nanosecond timestamp and a
 * session reference. equals, hashCode and toString each cover the same five slots, one of which is
 * a fixed null in all three, so equal objects hash alike and print alike.
 */
package unnamed;

import java.util.Arrays;

public final class ChannelTraceEvent {
    public final String description;
    public final TraceSeverity severity;
    public final long timestampNanos;
    public final SessionController subchannelRef;

    public ChannelTraceEvent(String str, TraceSeverity traceSeverity, long j, SessionController sessionController) {
        this.description = str;
        this.severity = traceSeverity;
        this.timestampNanos = j;
        this.subchannelRef = sessionController;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ChannelTraceEvent) {
            ChannelTraceEvent channelTraceEvent = (ChannelTraceEvent) obj;
            // The null-to-null comparison is always true, so equality rests on the other four
            // fields; the timestamps must match exactly as longs.
            if (CodeUtils.equalsNullable(this.description, channelTraceEvent.description) && CodeUtils.equalsNullable(this.severity, channelTraceEvent.severity) && this.timestampNanos == channelTraceEvent.timestampNanos && CodeUtils.equalsNullable((Object) null, (Object) null) && CodeUtils.equalsNullable(this.subchannelRef, channelTraceEvent.subchannelRef)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // The null in the fourth slot mirrors the fixed channel reference, keeping the hash in
        // step with equals.
        return Arrays.hashCode(new Object[]{this.description, this.severity, Long.valueOf(this.timestampNanos), null, this.subchannelRef});
    }

    public final String toString() {
        NameTag simpleNameTag = AppHelpers.simpleNameTag(this);
        simpleNameTag.addValue(this.description, "description");
        simpleNameTag.addValue(this.severity, "severity");
        simpleNameTag.addLong(this.timestampNanos, "timestampNanos");
        // The channel reference is always printed as null; only the subchannel reference carries a
        // value.
        simpleNameTag.addValue(null, "channelRef");
        simpleNameTag.addValue(this.subchannelRef, "subchannelRef");
        return simpleNameTag.toString();
    }
}
