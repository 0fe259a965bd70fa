package unnamed;

/**
 * The values of ToolbarHost that TaggedWrapper reads.
 */
public class ToolbarHost {
    public android.view.Window.Callback windowCallback;
}
