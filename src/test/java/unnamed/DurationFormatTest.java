/*
 * Checks two duration formatters: one takes seconds and allows negatives, the other takes
 * milliseconds for song rows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DurationFormatTest {

    @Test
    public void durationsUnderAnHourShowMinutesAndLongerOnesHours() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("0:59", DurationFormat.formatMediaDuration(app, 59));
        assertEquals("59:59", DurationFormat.formatMediaDuration(app, 3599));
        // 3725 s is 1 h 2 min 5 s, so hours appear and minutes are padded.
        assertEquals("1:02:05", DurationFormat.formatMediaDuration(app, 3725));
        assertEquals("- 1:01", DurationFormat.formatMediaDuration(app, -61));
        // The song rows' duration: whole seconds, hours only when there are any.
        assertEquals("3:07", CommonUtils.formatDuration(187_999L));
        assertEquals("1:00:00", CommonUtils.formatDuration(3_600_000L));
    }
}
