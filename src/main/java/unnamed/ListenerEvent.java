package unnamed;

/**
 * A step applied to one value, giving its result; Preconditions2 and SongListHandler implement it.
 */
public interface ListenerEvent {
    Object apply(Object obj);
}
