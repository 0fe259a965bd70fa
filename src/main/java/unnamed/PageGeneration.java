package unnamed;

import kotlinx.coroutines.Job;

/**
 * One generation of a paged source: its snapshot (fDt) and the job that ends with it (fValue).
 */
public final class PageGeneration {
    public final PageSnapshot fDt;
    public final Job fValue;

    public PageGeneration(PageSnapshot snapshot, Job job) {
        this.fDt = snapshot;
        this.fValue = job;
    }
}
