package unnamed;

/**
 * Which load of a paged list a state belongs to, in the order of StateGroup's slots.
 */
public enum StateSlot {
    REFRESH,
    PREPEND,
    APPEND
}
