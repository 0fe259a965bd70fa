package unnamed;

/**
 * A shared holder with nothing to release; kind tells which holder it stands for.
 */
public final class SharedActions implements ReleasableHolder {
    public final int kind;

    public SharedActions(int kind) {
        this.kind = kind;
    }

    @Override
    public void release() {
    }
}
