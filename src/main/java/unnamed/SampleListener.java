/*
 * Receives float sample arrays with timestamps, then a finish notification.
 */
package unnamed;

public interface SampleListener {
    void onSamples(long timestamp, float[] samples);

    void onFinished();
}
