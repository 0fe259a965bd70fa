package unnamed;

/**
 * The sources of the genre screen's breadcrumb: its view and readiness, whether the local stack is
 * used, the text colour, the stack, the view model's state, the per-genre counts and what a tap on
 * a level does.
 */
public final class ActionSet {
    public Object viewSource;
    public Object readyCheck;
    public Object useLocalStack;
    public Object textColorSource;
    public Object stackSource;
    public Object stateSource;
    public Object countsSource;
    public Object levelClick;

    public ActionSet() {
    }

    public ActionSet(Object viewSource, Object readyCheck, Object useLocalStack, Object textColorSource,
            Object stackSource, Object stateSource, Object countsSource, Object levelClick) {
        this.viewSource = viewSource;
        this.readyCheck = readyCheck;
        this.useLocalStack = useLocalStack;
        this.textColorSource = textColorSource;
        this.stackSource = stackSource;
        this.stateSource = stateSource;
        this.countsSource = countsSource;
        this.levelClick = levelClick;
    }
}
