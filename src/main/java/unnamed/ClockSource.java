/*
 * SeekMap extension that also reports first, last and per-position timestamps and an average rate.
 */
package unnamed;

public interface ClockSource extends SeekMap {
    long getFirstTimestamp();

    long getLastTimestamp();

    long getTimestampAt(long position);

    int getAverageRate();
}
