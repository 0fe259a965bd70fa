/*
 * Reacts when the country or language override changes in shared preferences. It posts a
 * DispatchRunnable2 carrying the store, the reloader and code 21 to the handler, so the follow-up
 * runs on the handler's thread and not inside the change callback.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class OverrideChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Handler handler;
    public final LifecycleOwner store;
    public final ZeroArgAction reloader;

    public OverrideChangeListener(Handler handler, LifecycleOwner store, ZeroArgAction reloader) {
        this.handler = handler;
        this.store = store;
        this.reloader = reloader;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Set overrideKeys = SettingsKeys.PREFERENCE_KEYS;
        // areEqual accepts a null key, which matches neither name; every other key is ignored.
        if (Intrinsics.areEqual(key, "override_country_code") || Intrinsics.areEqual(key, "override_language_code")) {
            this.handler.post(new DispatchRunnable2(this.store, this.reloader, 21));
        }
    }
}
