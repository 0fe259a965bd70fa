package unnamed;

/**
 * Marker type with no members of its own, so it only narrows ContextElement.
 */
public interface ActionMarker extends ContextElement {
}
