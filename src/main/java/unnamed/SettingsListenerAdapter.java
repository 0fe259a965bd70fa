/*
 * Serves one settings fragment through four listener interfaces at once: a Play services task
 * listener and callbacks for preference change, preference click and results. The kind fixed at
 * construction selects, inside whichever method gets called, which static SettingsFragment handler
 * receives the fragment and the event. Kind numbers form one shared space split across the
 * methods: 0 for sign-in, 14 for an activity result, plus the change and click numbers listed
 * below. Each method tests only its own numbers and sends everything else to its default branch.
 */
package unnamed;

import android.net.Uri;

import androidx.preference.Preference;

import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsParentFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SettingsListenerAdapter implements OnCompleteListener, PreferenceListener, PreferenceCallback, EventListener2 {
    public final int kind;
    public final SettingsParentFragment.SettingsFragment fragment;

    /**
     * Fragment comes first and kind second, matching RadioFragmentSupplier.
     */
    public SettingsListenerAdapter(SettingsParentFragment.SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.fragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        int i = this.kind;
        SettingsParentFragment.SettingsFragment settingsFragment = this.fragment;
        // Explicit change kinds are 2 to 7, 19, 20, 27 and 28; any other kind, even a click kind
        // such as 8, reaches onKeepScreenOnChange.
        switch (i) {
            case 2:
                return SettingsParentFragment.SettingsFragment.onThemeChange(settingsFragment, preference, newValue);
            case 3:
                return SettingsParentFragment.SettingsFragment.onAccentColorChange(settingsFragment, preference, newValue);
            case 4:
                return SettingsParentFragment.SettingsFragment.onLanguageChange(settingsFragment, preference, newValue);
            case 5:
                return SettingsParentFragment.SettingsFragment.onAudioFocusChange(settingsFragment, preference, newValue);
            case 6:
                return SettingsParentFragment.SettingsFragment.onGaplessChange(settingsFragment, preference, newValue);
            case 7:
                return SettingsParentFragment.SettingsFragment.onCrossfadeChange(settingsFragment, preference, newValue);
            case 19:
                return SettingsParentFragment.SettingsFragment.onNotificationStyleChange(settingsFragment, preference, newValue);
            case 20:
                return SettingsParentFragment.SettingsFragment.onStartScreenChange(settingsFragment, preference, newValue);
            case 27:
                return SettingsParentFragment.SettingsFragment.onBufferSizeChange(settingsFragment, preference, newValue);
            case 28:
                return SettingsParentFragment.SettingsFragment.onAutoplayChange(settingsFragment, preference, newValue);
            default:
                return SettingsParentFragment.SettingsFragment.onKeepScreenOnChange(settingsFragment, preference, newValue);
        }
    }

    @Override
    public void onResult(Object result) {
        int i = this.kind;
        SettingsParentFragment.SettingsFragment settingsFragment = this.fragment;
        // Only kind 14 treats the result as an ActivityResult; every other kind casts it to Uri,
        // so a non-Uri result under any other kind throws ClassCastException.
        if (i != 14) {
            SettingsParentFragment.SettingsFragment.onUriPicked(settingsFragment, (Uri) result);
        } else {
            SettingsParentFragment.SettingsFragment.onActivityResultReceived(settingsFragment, (ActivityResult) result);
        }
    }

    /**
     * Play services calls this once the Task finishes, whether it succeeded, failed or was
     * canceled. Only kind 0 goes to the sign-in handler, and any other kind goes to the sign-out
     * handler.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        int i = this.kind;
        SettingsParentFragment.SettingsFragment settingsFragment = this.fragment;
        if (i != 0) {
            SettingsParentFragment.SettingsFragment.onSignOutTaskComplete(settingsFragment, task);
        } else {
            SettingsParentFragment.SettingsFragment.onSignInTaskComplete(settingsFragment, task);
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        int i = this.kind;
        SettingsParentFragment.SettingsFragment settingsFragment = this.fragment;
        // Explicit click kinds are 8 to 13, 15 to 18, 21 to 23 and 25; kind 14 is absent here and
        // is the one onResult tests for.
        switch (i) {
            case 8:
                return SettingsParentFragment.SettingsFragment.onRateAppClick(settingsFragment, preference);
            case 9:
                return SettingsParentFragment.SettingsFragment.onShareAppClick(settingsFragment, preference);
            case 10:
                return SettingsParentFragment.SettingsFragment.onFeedbackClick(settingsFragment, preference);
            case 11:
                return SettingsParentFragment.SettingsFragment.onPrivacyPolicyClick(settingsFragment, preference);
            case 12:
                return SettingsParentFragment.SettingsFragment.onLicensesClick(settingsFragment, preference);
            case 13:
                return SettingsParentFragment.SettingsFragment.onBackupClick(settingsFragment, preference);
            case 15:
                return SettingsParentFragment.SettingsFragment.onRestoreClick(settingsFragment, preference);
            case 16:
                return SettingsParentFragment.SettingsFragment.onClearCacheClick(settingsFragment, preference);
            case 17:
                return SettingsParentFragment.SettingsFragment.onEqualizerClick(settingsFragment, preference);
            case 18:
                return SettingsParentFragment.SettingsFragment.onSleepTimerClick(settingsFragment, preference);
            case 21:
                return SettingsParentFragment.SettingsFragment.onLanguageClick(settingsFragment, preference);
            case 22:
                return SettingsParentFragment.SettingsFragment.onThemeClick(settingsFragment, preference);
            case 23:
                return SettingsParentFragment.SettingsFragment.onNotificationSettingsClick(settingsFragment, preference);
            case 25:
                return SettingsParentFragment.SettingsFragment.onBatteryOptimizationClick(settingsFragment, preference);
            // Kinds that appear in no switch, such as 1, 24 and 26, reach a default or else branch
            // in each method; here that branch is onVersionClick.
            default:
                return SettingsParentFragment.SettingsFragment.onVersionClick(settingsFragment, preference);
        }
    }
}
