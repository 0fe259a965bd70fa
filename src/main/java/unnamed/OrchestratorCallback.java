package unnamed;

/** A step of the station playback orchestrator that takes one value (a station, an index, a reason). */
public interface OrchestratorCallback {
    Object invoke(Object value);
}
