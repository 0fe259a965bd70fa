package unnamed;

import java.util.Locale;

/**
 * Layout of the equalizer bands kept as text in the audio settings: the band count from
 * "audiofx.eq.band_mode" and the centre frequencies that go with it.
 */
public final class BandLayout {
    /** Band count used when the stored mode is missing or out of range. */
    public static final int DEFAULT_BAND_COUNT = 10;

    private BandLayout() {
    }

    /**
     * The stored band count when it reads as 1 to 31, else DEFAULT_BAND_COUNT, as the playback
     * DSP reads it.
     */
    public static int normalizeBandCount(String value) {
        if (value != null) {
            try {
                int count = Integer.parseInt(value.trim());
                if (count >= 1 && count <= 31) {
                    return count;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return DEFAULT_BAND_COUNT;
    }

    /**
     * Centre frequencies in Hz, evenly spaced on a log scale from 31.25 Hz to 16 kHz, separated
     * by ";".
     */
    public static String centerFrequenciesString(int bandCount) {
        double ratio = Math.pow(16000.0 / 31.25, 1.0 / Math.max(1, bandCount - 1));
        StringBuilder sb = new StringBuilder();
        for (int band = 0; band < bandCount; band++) {
            if (band > 0) {
                sb.append(';');
            }
            sb.append(String.format(Locale.US, "%.1f", 31.25 * Math.pow(ratio, band)));
        }
        return sb.toString();
    }
}
