package unnamed;

/**
 * The views of a swatch row, as the local music home card binds them; context is its root
 * layout (also root).
 */
public final class SwatchRowBinding {
    public final Object context;
    public final Object root;
    public final Object action;
    public final Object quickActions;
    public final Object quickPlay;
    public final Object quickShuffle;
    public final Object subtitle;
    public final Object title;

    public SwatchRowBinding(Object root, Object action, Object quickActions, Object quickPlay, Object quickShuffle, Object subtitle, Object title) {
        this.context = root;
        this.root = root;
        this.action = action;
        this.quickActions = quickActions;
        this.quickPlay = quickPlay;
        this.quickShuffle = quickShuffle;
        this.subtitle = subtitle;
        this.title = title;
    }
}
