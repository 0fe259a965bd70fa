package unnamed;

import com.google.common.collect.ImmutableMap;

/**
 * The surround audio encodings that direct playback is probed for, each with the most channels
 * it carries (the media engine's table: AC-3, AC-4, DTS, E-AC-3 JOC at 6, DTS:X at 10, DTS-HD,
 * E-AC-3 and TrueHD at 8).
 */
public final class SurroundEncodings {
    public static final ImmutableMap encodingTable = new ImmutableMap.Builder()
            .put(5, 6).put(17, 6).put(7, 6).put(30, 10).put(18, 6).put(6, 8).put(8, 8).put(14, 8)
            .buildOrThrow();
}
