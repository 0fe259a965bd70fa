package unnamed;

/**
 * Load states changed: the source states and the mediator states (null without a mediator).
 */
public final class LoadStatesUpdateEvent extends PageEvent {
    public final StateGroup sourceStates;
    public final StateGroup mediatorStates;

    public LoadStatesUpdateEvent(StateGroup sourceStates, StateGroup mediatorStates) {
        this.sourceStates = sourceStates;
        this.mediatorStates = mediatorStates;
    }
}
