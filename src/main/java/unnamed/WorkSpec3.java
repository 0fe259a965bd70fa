package unnamed;

/**
 * A class without state that the shrinker merged from several; kind tells the uses apart (the
 * work schedulers' clock, a splice command's component).
 */
public final class WorkSpec3 {
    public static final WorkSpec3 shared = new WorkSpec3(0);

    public final int kind;

    public WorkSpec3(int kind) {
        this.kind = kind;
    }
}
