/*
 * Adapts the zzic logger to two interfaces. log passes only status, error and response on to it,
 * dropping name and headers, and zza asks Android whether debug-level logging is on for the tag
 * the logger supplies.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.measurement.internal.zzgm;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjs;

import java.util.Map;

public final class LogSink implements LogWriter, zzgm {
    public final zzic logger;

    public LogSink(zzic logger) {
        this.logger = logger;
    }

    @Override
    public void log(String name, int status, Throwable error, byte[] response, Map headers) {
        this.logger.a(status, error, response);
    }

    @Override
    public boolean zza() {
        return Log.isLoggable(this.logger.zzaV().zzn(), 3);
    }

    public LogSink(zzjs owner, zzic logger) {
        this.logger = logger;
    }
}
