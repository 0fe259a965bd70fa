package unnamed;

/**
 * Supplies loggers: a default one, or one chosen per snapshot and position.
 */
public interface Dispatcher2
{
    DispatchLogger getDefaultLogger();

    DispatchLogger dispatch(PlaylistTimelineSnapshot snapshot, TimelinePosition position);
}
