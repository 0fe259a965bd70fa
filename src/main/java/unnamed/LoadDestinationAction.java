package unnamed;

/**
 * Opens a destination of the local browse screen when the screen starts or resumes; without the
 * media permission the screen shows that it is missing.
 */
public final class LoadDestinationAction {
    public final BrowseTarget destination;
    public final boolean hasPermission;
    public final boolean isResume;

    public LoadDestinationAction(BrowseTarget destination, boolean hasPermission, boolean isResume) {
        this.destination = destination;
        this.hasPermission = hasPermission;
        this.isResume = isResume;
    }
}
