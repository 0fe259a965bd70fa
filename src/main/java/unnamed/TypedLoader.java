package unnamed;

import java.util.List;

/**
 * A child loader of CompositeLoader with the track types (1 audio, 2 video, 4 image ...) that it
 * loads.
 */
public final class TypedLoader {
    public final SequenceLoader loader;
    public final BundleListFactory types;

    public TypedLoader(SequenceLoader loader, List types) {
        this.loader = loader;
        this.types = BundleListFactory.copyOf(types);
    }

    public void reevaluateBuffer(long positionUs) {
        this.loader.reevaluateBuffer(positionUs);
    }
}
