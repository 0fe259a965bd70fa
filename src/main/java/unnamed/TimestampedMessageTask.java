/*
 * Runnable that appends the stored event name and timestamp to the request's EventLog. It then
 * calls finish on that log with the request's toString() text, in that order.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaph;

public final class TimestampedMessageTask implements Runnable {
    public final zzaph request;
    public final String eventName;
    public final long timestamp;

    public TimestampedMessageTask(zzaph zzaph, String str, long j) {
        this.eventName = str;
        this.timestamp = j;
        this.request = zzaph;
    }

    @Override
    public final void run() {
        String str = this.eventName;
        long j = this.timestamp;
        zzaph zzaph = this.request;
        EventLog eventLog = zzaph.i;
        eventLog.add(str, j);
        eventLog.finish(zzaph.toString());
    }
}
