/*
 * Carries a fixed width and height into three callback roles on a ControllerCallbackHandler. The
 * two media-item callbacks map each dimension through the handler's resolveSize for the given
 * request and player, then call the player with the results. accept instead writes the raw,
 * unresolved values to the handler's surface holder.
 */
package unnamed;

import java.util.List;

public final class ImageSizeCallbacks implements SizeCallback, DimensionCallback, Consumer4 {
    public final ControllerCallbackHandler owner;
    public final int width;
    public final int height;

    public ImageSizeCallbacks(ControllerCallbackHandler owner, int width, int height) {
        this.owner = owner;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onSize(WrappedPlayer listener, ControllerRequest request) {
        ControllerCallbackHandler handler = owner;
        // Each dimension is resolved by its own call, using the same request and player.
        int controllerWidth = handler.resolveSize(request, listener, width);
        int controllerHeight = handler.resolveSize(request, listener, height);
        listener.removeMediaItems(controllerWidth, controllerHeight);
    }

    @Override
    public void onDimensions(WrappedPlayer listener, ControllerRequest request, List list) {
        ControllerCallbackHandler handler = owner;
        int controllerWidth = handler.resolveSize(request, listener, width);
        int controllerHeight = handler.resolveSize(request, listener, height);
        listener.replaceMediaItems(controllerWidth, controllerHeight, list);
    }

    @Override
    public void accept(Object listener) {
        ControllerCallbackHandler handler = owner;

        // accept ignores its argument, and when no surface holder is set it does nothing.
        FakeSurfaceHolder holder = handler.surfaceHolder;
        if (holder != null) {
            holder.setFixedSize(width, height);
        }
    }
}
