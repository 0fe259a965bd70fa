/*
 * Holds one DebugLogger in a public final field set at construction.
 */
package unnamed;

public final class ViewModelHolder2 implements StateHolder2 {
    public final DebugLogger viewModel;

    public ViewModelHolder2(DebugLogger debugLogger) {
        this.viewModel = debugLogger;
    }
}
