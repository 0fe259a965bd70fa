/*
 * Keeps interleaved float frames, intermediateColor values per frame, for code using the
 * SampleHistory interface: readSamples appends input into samples, period searches run on samples
 * or on the downsampled averages, and interpolate and mixFrames build output in interpolated,
 * which writeSamples copies out. Each search leaves the best and worst normalised difference in
 * lagEnergy and meanDiff; commitEnergy saves the best as prevEnergy so isStable can compare one
 * search with the one before, and flush zeroes all three.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.Arrays;

public final class SampleHistoryBuffer implements SampleHistory {
    public final AutoDetectInput config;
    public double lagEnergy;
    public double prevEnergy;
    public float[] samples;
    public final float[] averages;
    public float[] interpolated;
    public float[] previous;
    public double meanDiff;

    public SampleHistoryBuffer(AutoDetectInput autoDetectInput) {
        this.config = autoDetectInput;
        int frames = autoDetectInput.rateAppearanceIndex;
        this.averages = new float[frames];
        int size = frames * autoDetectInput.intermediateColor;
        this.samples = new float[size];
        this.interpolated = new float[size];
        this.previous = new float[size];
    }

    @Override // unnamed.SampleHistory
    public final void readSamples(ByteBuffer byteBuffer, int i) {
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        // i is a byte count, read as i/4 floats into samples from frame cropHorMax on; the float
        // view keeps its own position, so the byte buffer is advanced by hand.
        floatBuffer.get(this.samples, this.config.cropHorMax * this.config.intermediateColor, i / 4);
        ((Buffer) byteBuffer).position(byteBuffer.position() + i);
    }

    @Override // unnamed.SampleHistory
    public final void writeSamples(ByteBuffer byteBuffer, int i) {
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        floatBuffer.put(this.interpolated, 0, i * this.config.intermediateColor);
        ((Buffer) byteBuffer).position((i * 4 * this.config.intermediateColor) + byteBuffer.position());
    }

    @Override // unnamed.SampleHistory
    public final int getBytesPerSample() {
        return 4;
    }

    @Override // unnamed.SampleHistory
    public final int findPeriod(int i, int i2, int i3) {
        return searchPeriod(i, i2, i3, this.samples);
    }

    @Override // unnamed.SampleHistory
    public final Object getInterpolated() {
        return this.interpolated;
    }

    @Override // unnamed.SampleHistory
    public final Object getPrevious() {
        return this.previous;
    }

    @Override // unnamed.SampleHistory
    public final void clear(int i, int i2) {
        // i is an index into the float array, not a frame number, while i2 counts frames.
        for (int i3 = 0; i3 < this.config.intermediateColor * i2; i3++) {
            this.samples[i + i3] = 0.0f;
        }
    }

    @Override // unnamed.SampleHistory
    public final int findShortPeriod(int i, int i2) {
        return searchPeriod(0, i, i2, this.averages);
    }

    @Override // unnamed.SampleHistory
    public final Object getSamples() {
        return this.samples;
    }

    @Override // unnamed.SampleHistory
    public final void downsample(int i, int i2) {
        // Example: 1000 frames, i2 of 4 and 2 values per frame give 250 averages, each the mean of
        // 8 floats, starting i frames into samples.
        int i3 = this.config.rateAppearanceIndex / i2;
        int i4 = this.config.intermediateColor;
        int i5 = i4 * i2;
        int i6 = i * i4;
        for (int i7 = 0; i7 < i3; i7++) {
            double d = 0.0d;
            for (int i8 = 0; i8 < i5; i8++) {
                d += this.samples[(i7 * i5) + i6 + i8];
            }
            this.averages[i7] = (float) (d / i5);
        }
    }

    @Override // unnamed.SampleHistory
    public final void commitEnergy() {
        this.prevEnergy = this.lagEnergy;
    }

    @Override // unnamed.SampleHistory
    public final boolean isStable() {
        double d = this.lagEnergy;
        // Stable needs nonzero lagEnergy and expectedLiteRectangles, meanDiff at most three times
        // lagEnergy, and 2 * lagEnergy above 3 * prevEnergy; e.g. lag 1, prev 0.5 and meanDiff 2
        // pass, since 2 > 1.5 and 2 <= 3.
        return (d == 0.0d || this.config.expectedLiteRectangles == 0 || this.meanDiff > d * 3.0d || d * 2.0d <= this.prevEnergy * 3.0d) ? false : true;
    }

    @Override // unnamed.SampleHistory
    public final void flush() {
        this.prevEnergy = 0.0d;
        this.lagEnergy = 0.0d;
        this.meanDiff = 0.0d;
    }

    @Override // unnamed.SampleHistory
    public final void growSamples(int i) {
        this.samples = growArray(this.samples, this.config.cropHorMax, i);
    }

    @Override // unnamed.SampleHistory
    public final void growInterpolated(int i) {
        this.interpolated = growArray(this.interpolated, this.config.expectedLiteSquares, i);
    }

    @Override // unnamed.SampleHistory
    public final void growPrevious(int i) {
        this.previous = growArray(this.previous, this.config.targetPosition, i);
    }

    @Override // unnamed.SampleHistory
    public final void interpolate(int i, long j, long j2) {
        // For each channel this blends frames i and i+1 of previous into frame expectedLiteSquares
        // of interpolated; j6 reduces to j2, so the weight on frame i is j5 / j2. Example: j2 =
        // 10, accidentalRatio 1 and intermediateTonic * j = 15 give j4 = 20 and j5 = 5, so the
        // result is the mean of the two frames.
        for (int i2 = 0; i2 < this.config.intermediateColor; i2++) {
            AutoDetectInput autoDetectInput = this.config;
            int channels = autoDetectInput.intermediateColor;
            float[] fArr = this.interpolated;
            int i3 = (autoDetectInput.expectedLiteSquares * channels) + i2;
            float[] fArr2 = this.previous;
            int i4 = (i * channels) + i2;
            float f = fArr2[i4];
            float f2 = fArr2[i4 + channels];
            long j3 = autoDetectInput.intermediateTonic * j;
            int ratio = autoDetectInput.accidentalRatio;
            long j4 = (ratio + 1) * j2;
            long j5 = j4 - j3;
            long j6 = j4 - ratio * j2;
            fArr[i3] = (((j6 - j5) * f2) + (j5 * f)) / j6;
        }
    }

    @Override // unnamed.SampleHistory
    public final void mixFrames(int i, int i2, int i3, int i4, int i5) {
        float[] fArr = this.interpolated;
        float[] fArr2 = this.samples;
        // Cross-fades i frames of i2 channels into interpolated from frame i3 on, fading the
        // frames from i4 out and those from i5 in; with i = 4 the third output frame (i10 = 2) is
        // half of each.
        for (int i6 = 0; i6 < i2; i6++) {
            int i7 = (i2 * i3) + i6;
            int i8 = (i5 * i2) + i6;
            int i9 = (i4 * i2) + i6;
            for (int i10 = 0; i10 < i; i10++) {
                fArr[i7] = (fArr2[i9] * (i - i10)) + (fArr2[i8] * i10);
                fArr[i7] = fArr[i7] / i;
                i7 += i2;
                i8 += i2;
                i9 += i2;
            }
        }
    }

    public final float[] growArray(float[] fArr, int i, int i2) {
        int length = fArr.length / this.config.intermediateColor;
        // The array is kept while i + i2 frames fit; otherwise it grows to 1.5 times its frame
        // count plus i2, e.g. 100 frames needing 120 become 170.
        if (i + i2 <= length) {
            return fArr;
        }
        return Arrays.copyOf(fArr, ((length * 3 / 2) + i2) * this.config.intermediateColor);
    }

    public final int searchPeriod(int i, int i2, int i3, float[] fArr) {
        int i4 = this.config.intermediateColor * i;
        double d = 1.0d;
        int i5 = 0;
        double dAbs = 0.0d;
        int iAbs = 255;
        // Each lag from i2 to i3 is scored by the summed absolute difference of its first i6
        // floats against the floats i6 further on, divided by the lag, with cross-multiplying in
        // place of the division. The starting i5 = 0 and iAbs = 255 with dAbs = 0 make the first
        // positive lag win the minimum and any nonzero score win the maximum.
        for (int i6 = i2; i6 <= i3; i6++) {
            double dAbs2 = 0.0d;
            for (int i7 = 0; i7 < i6; i7++) {
                dAbs2 += Math.abs(fArr[i4 + i7] - fArr[i4 + i6 + i7]);
            }
            if (i5 * dAbs2 < d * i6) {
                i5 = i6;
                d = dAbs2;
            }
            if (iAbs * dAbs2 > i6 * dAbs) {
                iAbs = i6;
                dAbs = dAbs2;
            }
        }
        // The best score becomes lagEnergy and the worst meanDiff; if i2 > i3 no lag is tried and
        // the method returns 0.
        this.lagEnergy = d / i5;
        this.meanDiff = dAbs / iAbs;
        return i5;
    }
}
