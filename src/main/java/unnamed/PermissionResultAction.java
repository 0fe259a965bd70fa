package unnamed;

/**
 * The user's answer to the media permission request of the local browse screen.
 */
public final class PermissionResultAction {
    public final boolean granted;

    public PermissionResultAction(boolean granted) {
        this.granted = granted;
    }
}
