package unnamed;

/**
 * The values of RenderStateChanged that PlayerReducer reads.
 */
public class RenderStateChanged {
    public Object renderState;
}
