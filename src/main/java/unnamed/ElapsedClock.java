/*
 * Reports a time that starts at baseTime and advances at rate times the realtime elapsed since
 * startRealtime; for example, base 1000, rate 2 and 500 ms elapsed give 2000.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedClock implements TimeSource {

	public final long baseTime;
	public final long startRealtime;
	public final float rate;

	public ElapsedClock(long baseTime, long startRealtime, float rate) {
		this.baseTime = baseTime;
		this.startRealtime = startRealtime;
		this.rate = rate;
	}

	@Override
	public final long get() {
		return this.baseTime + ((long) ((SystemClock.elapsedRealtime() - this.startRealtime) * this.rate));
	}
}
