package unnamed;

import java.nio.ByteBuffer;

/**
 * The sample buffers of a time-stretching processor: input, pitch-period search, interpolation and
 * output, in the processor's sample format.
 */
public interface SampleHistory {
    void readSamples(ByteBuffer byteBuffer, int count);

    void writeSamples(ByteBuffer byteBuffer, int count);

    int getBytesPerSample();

    int findPeriod(int position, int minPeriod, int maxPeriod);

    Object getInterpolated();

    Object getPrevious();

    void clear(int position, int count);

    int findShortPeriod(int minPeriod, int maxPeriod);

    Object getSamples();

    void downsample(int position, int skip);

    void commitEnergy();

    boolean isStable();

    void flush();

    void growSamples(int count);

    void growInterpolated(int count);

    void growPrevious(int count);

    void interpolate(int period, long rate, long newRate);

    void mixFrames(int count, int channels, int output, int rampDown, int rampUp);
}
