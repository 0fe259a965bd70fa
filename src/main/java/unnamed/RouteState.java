package unnamed;

/**
 * A member route of a dynamic group as its provider reports it: the route's descriptor, its
 * selection state (2 and 3 count as selected), and whether it is selected and may be changed.
 */
public final class RouteState {
    public final RouteDescriptor descriptor;
    public final int state;
    public final boolean selected;
    public final boolean enabled;

    public RouteState(RouteDescriptor descriptor, int state, boolean selected, boolean enabled) {
        this.descriptor = descriptor;
        this.state = state;
        this.selected = selected;
        this.enabled = enabled;
    }
}
