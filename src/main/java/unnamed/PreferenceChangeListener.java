/*
 * Routes shared preference changes to a static handler on the owning fragment, chosen by kind, and
 * passes the preferences and the changed key unchanged.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import android.content.SharedPreferences;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.PlayerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.ProEqualizerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsParentFragment;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final Fragment owner;

    /**
     * kind and owner must match: 0 needs a PlayerFragment, 1 a ProEqualizerFragment, and any other
     * value a SettingsParentFragment.SettingsFragment.
     */
    public PreferenceChangeListener(Fragment baseFragment2, int i) {
        this.kind = i;
        this.owner = baseFragment2;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // The cast happens on each change, so a mismatched owner throws ClassCastException only
        // when a preference changes, not at construction.
        switch (this.kind) {
            case 0:
                PlayerFragment.invokePlayerPreferenceChanged((PlayerFragment) this.owner, sharedPreferences, str);
                return;
            case 1:
                ProEqualizerFragment.onPreferenceChanged((ProEqualizerFragment) this.owner, sharedPreferences, str);
                return;
            default:
                SettingsParentFragment.SettingsFragment.onPreferenceChanged((SettingsParentFragment.SettingsFragment) this.owner, sharedPreferences, str);
                return;
        }
    }
}
