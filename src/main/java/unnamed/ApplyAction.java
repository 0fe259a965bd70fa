package unnamed;

/** What a personal source or playlist choice of the radio browse screen asks for. */
public enum ApplyAction {
    /** Open the selection the result carries. */
    ApplySelection
}
