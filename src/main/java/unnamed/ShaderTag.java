package unnamed;

/**
 * The log tag of the media engine copy; reading it also makes sure the class is loaded.
 */
public final class ShaderTag {
    public static final String TAG = "MediaEngine";

    private ShaderTag() {
    }
}
