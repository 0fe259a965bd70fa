/*
 * Measures time from start() with System.nanoTime and prints the elapsed span in the largest unit
 * that fits. elapsed reports 0 until start has run. Nothing in this class clears running, so a
 * second start on the same instance fails the state check.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Stopwatch {
    public boolean running;
    public long startNanos;

    public final long elapsed() {
        if (this.running) {
            return System.nanoTime() - this.startNanos;
        }
        return 0L;
    }

    public final void start() {
        CodeUtils.requireState(!this.running, "This stopwatch is already running.");
        this.running = true;
        this.startNanos = System.nanoTime();
    }

    @Override
    public final String toString() {
        String unit;
        long elapsed = elapsed();
        TimeUnit nanos = TimeUnit.NANOSECONDS;
        // Picks the largest unit with at least one whole count. Example: 1,500,000 ns gives 0 for
        // seconds but 1 for milliseconds, so MILLISECONDS.
        TimeUnit timeUnit = (elapsed / 86400000000000L) > 0L ? TimeUnit.DAYS : ((elapsed / 3600000000000L) > 0L ? TimeUnit.HOURS : ((elapsed / 60000000000L) > 0L ? TimeUnit.MINUTES : ((elapsed / 1000000000L) > 0L ? TimeUnit.SECONDS : ((elapsed / 1000000L) > 0L ? TimeUnit.MILLISECONDS : ((elapsed / 1000L) > 0L ? TimeUnit.MICROSECONDS : TimeUnit.NANOSECONDS)))));
        // Continuing the example, 1,500,000 / 1,000,000 = 1.5, printed below as "1.500 ms".
        double convert = (double) elapsed / nanos.convert(1L, timeUnit);
        // Four significant digits; Locale.ROOT keeps '.' as the decimal separator on every device
        // locale.
        String fastFormat = String.format(Locale.ROOT, "%.4g", Double.valueOf(convert));
        StringBuilder builder = new StringBuilder().append(fastFormat).append(" ");
        switch (timeUnit) {
            case NANOSECONDS:
                unit = "ns";
                break;
            case MICROSECONDS:
                unit = "μs";
                break;
            case MILLISECONDS:
                unit = "ms";
                break;
            case SECONDS:
                unit = "s";
                break;
            case MINUTES:
                unit = "min";
                break;
            case HOURS:
                unit = "h";
                break;
            case DAYS:
                unit = "d";
                break;
            default:
                // Unreachable, since the chooser above yields only the seven units listed.
                throw new AssertionError();
        }
        builder.append(unit);
        return builder.toString();
    }
}
