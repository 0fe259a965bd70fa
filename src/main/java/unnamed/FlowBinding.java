package unnamed;

/**
 * The binding of one of a screen's flows to its view model.
 */
public final class FlowBinding {
}
