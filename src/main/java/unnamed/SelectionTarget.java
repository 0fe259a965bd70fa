package unnamed;

/**
 * The target that stands for the rows selected on the local music screen: what the selection
 * bar's play, shuffle, queue and add-to-playlist buttons act on. There is one instance.
 */
public final class SelectionTarget implements MediaTarget {
    public static final SelectionTarget INSTANCE = new SelectionTarget();

    private SelectionTarget() {
    }

    @Override
    public String toString() {
        return "SelectionTarget";
    }
}
