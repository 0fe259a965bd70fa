package unnamed;

import java.util.List;

/**
 * Runs a controller's request that carries media items on the session's player, as SizeCallback
 * runs one without them.
 */
public interface DimensionCallback {
    void onDimensions(WrappedPlayer player, ControllerRequest request, List items);
}
