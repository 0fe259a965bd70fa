/*
 * As each activity is created, checks it for null and applies the app theme to it through
 * ActivityThemer.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedCallback extends ActivityLifecycleAdapter
{
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState)
	{
		activity.getClass();
		int mode = ThemeSettings.mode;
		ActivityThemer.apply(activity);
	}
}
