package unnamed;

/** A step of the station playback orchestrator without arguments (cancel a timer, renew a token). */
public interface OrchestratorSignal {
    void signal();
}
