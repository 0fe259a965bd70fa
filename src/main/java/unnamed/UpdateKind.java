package unnamed;

/**
 * How the browse results' view is to change (VisibilityChange): shown, hidden, or kept visible with
 * only its rows updated.
 */
public enum UpdateKind {
    Show,
    Hide,
    UpdateRows
}
