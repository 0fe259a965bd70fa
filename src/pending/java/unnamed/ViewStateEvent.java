package unnamed;

/**
 * Tells the podcast browse screen that its selection changed. kind tells where from: 0 a
 * restored selection, 1 a user choice, 2 an update from the repository.
 */
public final class ViewStateEvent {
    public final PodcastSelection selection;
    public final int kind;

    public ViewStateEvent(PodcastSelection selection, int kind) {
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "ViewStateEvent(selection=" + selection + ", kind=" + kind + ")";
    }
}
