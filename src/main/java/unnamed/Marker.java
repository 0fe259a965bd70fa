package unnamed;

/**
 * The Marker contract that AbstractEntityMarker and AbstractMeasurementList call: only those members.
 */
public interface Marker {
}
