package unnamed;

import kotlinx.coroutines.Job;

/**
 * A snapshot that is being shown; its owner's job ends when a newer snapshot replaces it.
 */
public final class ActiveSnapshot {
    public final Owner owner;

    public ActiveSnapshot(Job job) {
        this.owner = new Owner(job);
    }

    /** Holds the job of the snapshot's loads. */
    public static final class Owner {
        public final Job job;

        public Owner(Job job) {
            this.job = job;
        }
    }
}
