/*
 * Chooses work specs for scheduling and hands them to the given schedulers. Inside one database
 * transaction it loads the eligible specs, stamps them as scheduled with the current time, and
 * loads the larger set meant for schedulers without slot limits. After commit, schedulers with
 * limited slots receive the stamped list and the others receive the larger set.
 */
package unnamed;

import android.os.Build;

import androidx.work.Clock;
import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import java.util.Iterator;
import java.util.List;

public abstract class WorkSchedulers {
    public static final int VERSION;

    static {
        VERSION = 0;
        androidx.work.Logger.tagWithPrefix("Schedulers");
    }

    /**
     * Returns before reading the time on an empty list; otherwise reads System.currentTimeMillis
     * once, so every spec gets the same timestamp.
     */
    public static void setLastEnqueueTime(WorkSpecDao q, Clock clock, List workSpecs) {
        if (workSpecs.size() <= 0) {
            return;
        }
        clock.getClass();
        long time = System.currentTimeMillis();
        Iterator it = workSpecs.iterator();
        while (it.hasNext()) {
            q.markWorkSpecScheduled(((WorkSpec) it.next()).id, time);
        }
    }

    public static void scheduleWork(Configuration configuration, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        // With no schedulers nothing is queried or stamped.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }
        WorkSpecDao q = workDatabase.workSpecDao();
        // Queries and stamps commit together; endTransaction in finally rolls back if
        // setTransactionSuccessful was not reached.
        workDatabase.beginTransaction();
        List eligibleWorks;
        List scheduledWork;
        try {
            List listPct = null;
            // Content-URI work is fetched only on API 24 and above, stamped separately, then added
            // after the capped list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                listPct = q.getEligibleWorkForSchedulingWithContentUris();
                setLastEnqueueTime(q, configuration.getClock(), listPct);
            }
            // Capped by the configuration's maximum scheduler limit.
            eligibleWorks = q.getEligibleWorkForScheduling(configuration.getMaxSchedulerLimit());
            setLastEnqueueTime(q, configuration.getClock(), eligibleWorks);
            if (listPct != null) {
                eligibleWorks.addAll(listPct);
            }
            // This set is fetched with the greedy limit and is not stamped here.
            scheduledWork = q.getAllEligibleWorkSpecsForScheduling(Scheduler.MAX_GREEDY_SCHEDULER_LIMIT);
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        if (eligibleWorks.size() > 0) {
            WorkSpec[] workSpecArr = (WorkSpec[]) eligibleWorks.toArray(new WorkSpec[eligibleWorks.size()]);
            for (Scheduler scheduler : schedulers) {
                // Only schedulers with limited slots receive the stamped list.
                if (scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(workSpecArr);
                }
            }
        }
        if (scheduledWork.size() <= 0) {
            return;
        }
        WorkSpec[] workSpecArr2 = (WorkSpec[]) scheduledWork.toArray(new WorkSpec[scheduledWork.size()]);
        for (Scheduler scheduler2 : schedulers) {
            // All other schedulers receive the greedy set instead.
            if (!scheduler2.hasLimitedSchedulingSlots()) {
                scheduler2.schedule(workSpecArr2);
            }
        }
    }
}
