/*
 * Pairs a name with the elapsedRealtime() reading taken through the given service when built.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzpg;

public final class TimestampedName {

	public final String name;
	public final long startedAtMillis;

	public TimestampedName(zzpg service, String name) {
		this.name = name;
		this.startedAtMillis = service.zzaZ().elapsedRealtime();
	}
}
