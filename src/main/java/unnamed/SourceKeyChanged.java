package unnamed;

/**
 * The values of SourceKeyChanged that PlayerReducer reads.
 */
public class SourceKeyChanged {
    public String sourceKey;
}
