package unnamed;

public final class ToggleCondition {

    public final int kind;

    public final PodcastRadioContext owner;

    /** Switched on by activity and off by the poll that waits for it (CoroutineTask kind 10). */
    public final State state = new State();

    public ToggleCondition(PodcastRadioContext podcastRadioContext, int i) {
        this.kind = i;
        this.owner = podcastRadioContext;
    }

    /**
     * Kind 0 evaluates isPodcastCheck on every call, and a null result fails on unboxing. Other
     * kinds read snapshotStore.enabled.
     */
    public boolean isEnabled() {
        switch (this.kind) {
            case 0:
                return (Boolean) this.owner.isPodcastCheck.invoke();
            default:
                return this.owner.snapshotStore.enabled;
        }
    }

    /** An on/off flag. */
    public static final class State {
        private volatile boolean active;

        public void setActive(boolean active) {
            this.active = active;
        }

        public boolean isActive() {
            return active;
        }
    }
}
