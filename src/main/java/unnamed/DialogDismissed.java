package unnamed;

/**
 * The tag editor dialog of a request was closed without saving (ReleaseOnDismissListener), as the
 * local music screen's controller is told of it.
 */
public final class DialogDismissed {
    public final EditTagsRequest source;

    public DialogDismissed(EditTagsRequest source) {
        this.source = source;
    }
}
