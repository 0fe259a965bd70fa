package unnamed;

/**
 * Sizes of AC-3 sync frames.
 */
public final class AudioFrameUtil {
    /**
     * Sample rates indexed by the 2-bit fscod field.
     */
    public static final int[] SAMPLE_RATE_BY_FSCOD = {48000, 44100, 32000};
    /**
     * Bitrates in kbit/s indexed by half the frmsizecod field.
     */
    public static final int[] BITRATE_BY_HALF_FRMSIZECOD = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    /**
     * Frame sizes in 16-bit words at 44.1 kHz, indexed by half the frmsizecod field.
     */
    public static final int[] WORDS_BY_HALF_FRMSIZECOD_44_1 = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};

    private AudioFrameUtil() {
    }

    /**
     * Returns the size in bytes of an AC-3 sync frame with the given fscod and frmsizecod, or -1 when
     * either is out of range.
     */
    public static int ac3SyncFrameSize(int fscod, int frmsizecod) {
        int halfFrmsizecod = frmsizecod / 2;
        if (fscod < 0 || fscod >= SAMPLE_RATE_BY_FSCOD.length || frmsizecod < 0 || halfFrmsizecod >= BITRATE_BY_HALF_FRMSIZECOD.length) {
            return -1;
        }
        int sampleRate = SAMPLE_RATE_BY_FSCOD[fscod];
        if (sampleRate == 44100) {
            return 2 * (WORDS_BY_HALF_FRMSIZECOD_44_1[halfFrmsizecod] + (frmsizecod % 2));
        }
        int bitrate = BITRATE_BY_HALF_FRMSIZECOD[halfFrmsizecod];
        return sampleRate == 32000 ? bitrate * 6 : bitrate * 4;
    }
}
