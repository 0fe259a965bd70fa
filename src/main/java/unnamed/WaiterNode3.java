package unnamed;

public final class WaiterNode3 {
    /**
     * Shared marker instance; its thread field stays null.
     */
    public static final WaiterNode3 NONE;
    public volatile Thread thread;
    public volatile WaiterNode3 next;

    // Sentinel constructor; does not register the current thread.
    public WaiterNode3(int i) {
    }

    public WaiterNode3() {
        this.thread = Thread.currentThread();
    }

    static {
        NONE = new WaiterNode3(0);
    }
}
