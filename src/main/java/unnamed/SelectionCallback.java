package unnamed;

/**
 * The choice of the podcast category dialog (kind 10): the category of the option at the picked
 * index is browsed.
 */
public final class SelectionCallback implements OneArgFunction {
    public final java.util.List options;
    public final PodcastScreenComposer composer;
    public final int kind;

    public SelectionCallback(java.util.List options, PodcastScreenComposer composer, int kind) {
        this.options = options;
        this.composer = composer;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        int which = ((Integer) index).intValue();
        if (which >= 0 && which < this.options.size()) {
            this.composer.selectCategory(((PodcastFilterOption) this.options.get(which)).id);
        }
        return kotlin.Unit.INSTANCE;
    }
}
