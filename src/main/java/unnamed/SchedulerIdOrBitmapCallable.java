/*
 * Callable with two modes. Mode 0 hands out the next job scheduler id, kept under
 * "next_job_scheduler_id" in the WorkDatabase preferences and bounded by limit. Any other mode
 * returns SkinFragment.processBitmap applied to the payload Bitmap with limit.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.SkinFragment;

import java.util.concurrent.Callable;

public final class SchedulerIdOrBitmapCallable implements Callable {
    public final int mode;
    public final int limit;
    public final Object payload;

    /**
     * Argument order is (limit, mode, payload), which differs from the field order.
     */
    public SchedulerIdOrBitmapCallable(int i, int i2, Object obj) {
        this.mode = i2;
        this.payload = obj;
        this.limit = i;
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        int limit = this.limit;
        switch (mode) {
            case 0:
                WorkDatabase workDatabase = ((WorkDatabaseHolder) this.payload).workDatabase;
                Long minId = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
                int currentId;
                if (minId != null) {
                    // Narrowing to int keeps only the low 32 bits, and any negative result is
                    // caught by the range check below.
                    currentId = (int) minId.longValue();
                } else {
                    currentId = 0;
                }
                int nextId;
                // Wrapping to 0 at Integer.MAX_VALUE stops currentId + 1 from overflowing into a
                // negative id.
                if (currentId == Integer.MAX_VALUE) {
                    nextId = 0;
                } else {
                    nextId = currentId + 1;
                }
                workDatabase.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", (long) nextId));
                // An out-of-range id overwrites the stored next value with 1 and returns 0. With
                // stored 5 and limit 3, 6 is written, then replaced by 1, and 0 is returned; the
                // next call returns 1. With stored 2 and limit 3, 3 is written and 2 returned.
                if (currentId < 0 || currentId > limit) {
                    workDatabase.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", 1L));
                    return 0;
                }
                return currentId;
            default:
                return SkinFragment.processBitmap((Bitmap) this.payload, limit);
        }
    }
}
