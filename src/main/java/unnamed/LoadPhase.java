package unnamed;

/** The load phase of browse content that PlayerReducer sets while a page or skeleton loads. */
public enum LoadPhase {
    Loading
}
