package unnamed;

import android.app.Application;
import android.content.Context;

import kotlinx.coroutines.Job;

/**
 * The radio screens' activity-scoped view model (RadioGenreFragment.radioViewModel): a station row
 * tap starts playback in its scope (RadioFragmentAction2 13), and playbackJob keeps the one start
 * that may still run, so a new tap cancels the earlier one.
 */
public final class RadioViewModel extends AppViewModel {
    public final Context appContext;
    public Job playbackJob;

    public RadioViewModel(Application application) {
        super(application);
        this.appContext = application.getApplicationContext();
    }
}
