package unnamed;

/** A pure function of the station playback orchestrator (a station's check or its resolved stream). */
public interface PlaybackFunction {
    Object apply(Object value);
}
