package unnamed;

/**
 * The values of RadioStateReplaced that PlayerReducer reads.
 */
public class RadioStateReplaced {
    public Object radio;
}
