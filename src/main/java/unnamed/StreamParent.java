package unnamed;

/**
 * The enclosing node a StreamState points back to (its parentNode); StreamState reads nothing of it.
 */
public class StreamParent {
}
