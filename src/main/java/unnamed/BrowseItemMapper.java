package unnamed;

import kotlin.jvm.functions.Function1;

/** SuspendBlocks kind 2's argument: each browse item is handed to transform. No code of the program builds that kind. */
public final class BrowseItemMapper {
    public final Function1 transform;

    public BrowseItemMapper(Function1 transform) {
        this.transform = transform;
    }
}
