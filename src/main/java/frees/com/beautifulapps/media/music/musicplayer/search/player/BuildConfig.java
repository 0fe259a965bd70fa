package frees.com.beautifulapps.media.music.musicplayer.search.player;

/**
 * Build constants, as the Android build would generate them: the release build of version 8060,
 * the version the app records as current.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "frees.com.beautifulapps.media.music.musicplayer.search.player";
    public static final int VERSION_CODE = 8060;

    private BuildConfig() {
    }
}
