package unnamed;

/**
 * Told the outcome of a station's asynchronous stream URI resolution (MediaUtils.resolveStationAsync).
 */
public interface ResolutionCallback {
}
