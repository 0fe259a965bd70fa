package unnamed;

/**
 * The single marker of a default (unnamed) work request.
 */
public final class DefaultMarker {
    public static final DefaultMarker INSTANCE = new DefaultMarker();

    private DefaultMarker() {
    }
}
