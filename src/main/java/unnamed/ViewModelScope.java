package unnamed;

/**
 * What a selection action on the radio genre screen hands to the step that follows it on the main
 * thread (SuspendBlocks kinds 13 and 14): the screen's station selection, whose callbacks show the
 * result and refresh the lists.
 */
public final class ViewModelScope {
    public final StationMenuController controller;

    public ViewModelScope(StationMenuController controller) {
        this.controller = controller;
    }
}
