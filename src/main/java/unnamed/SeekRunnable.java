package unnamed;

/** The task MultiRoleAdapter.clear posts to its executor with the position and flag it was given. */
public final class SeekRunnable implements Runnable {
    public final MultiRoleAdapter adapter;
    public final long position;
    public final boolean flag;
    public final int kind;

    public SeekRunnable(MultiRoleAdapter adapter, long position, boolean flag, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        // No code of the program builds a kind-7 MultiRoleAdapter or calls clear.
        throw new UnsupportedOperationException("SeekRunnable.run: not in the first commit");
    }
}
