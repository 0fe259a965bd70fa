package unnamed;

/**
 * How a value is written to JSON, chosen from its descriptor's kind: an object, a list, a map
 * (an object keyed by the map's keys) or a polymorphic object.
 */
public enum WriteMode {
    OBJ,
    LIST,
    MAP,
    POLY_OBJ
}
