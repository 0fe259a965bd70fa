/*
 * Turns SharedPreferences change callbacks into Unit signals on a coroutine SendChannel, filtering
 * the key by kind. Kind 0 reacts to two folder-browser keys, kind 1 to keys in
 * SyncPreferenceKeys.PREFERENCE_KEYS and kind 2 to keys in SettingsKeys.PREFERENCE_KEYS. Other
 * kinds compare against a single literal key. The signal carries nothing beyond Unit, so receivers
 * must reread the preferences themselves.
 */
package unnamed;

import kotlin.Unit;
import android.content.SharedPreferences;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.SendChannel;

public final class PreferenceChangeListener2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public PreferenceChangeListener2(SendChannel eventBus, int i) {
        this.kind = i;
        this.owner = eventBus;
    }

    public final int kind;
    public final SendChannel owner;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Unit changed = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // The hash comparison picks which of the two names to check with equals, so each
                // key costs at most one string comparison. A null key never signals.
                if (key != null && (key.hashCode() == -352060118 ? key.equals("folder_browser_initial_dir") : key.hashCode() == 561974860 && key.equals("folder_browser_last_dir"))) {
                    // trySendBlocking can block the thread that reported the change while the
                    // channel is full. Its result is ignored.
                    ChannelsKt.trySendBlocking(owner, changed);
                    return;
                }
                return;
            case 1:
                if (CollectionUtils.contains((Iterable) SyncPreferenceKeys.PREFERENCE_KEYS, key)) {
                    ChannelsKt.trySendBlocking(owner, changed);
                    return;
                }
                return;
            case 2:
                if (CollectionUtils.contains((Iterable) SettingsKeys.PREFERENCE_KEYS, key)) {
                    ChannelsKt.trySendBlocking(owner, changed);
                    return;
                }
                return;
            default:
                // A null key is skipped before any hash check.
                if (key != null && key.hashCode() == -1867057351 && key.equals("")) {
                    ChannelsKt.trySendBlocking(owner, changed);
                    return;
                }
                return;
        }
    }
}
