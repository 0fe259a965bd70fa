package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.UpgradeDialog;

/**
 * Records an engagement paywall that RatingPrompts showed: the shown time, which starts the
 * paywall and rate prompt cooldowns, the count for the current day (the launch count), and the
 * pending flag cleared so it shows once.
 */
public final class EngagementPaywallCallback implements UpgradeDialog.EngagementPaywallListener {
    public final RatingPrompts prompts;

    public EngagementPaywallCallback(RatingPrompts prompts) {
        this.prompts = prompts;
    }

    @Override
    public void onShown() {
        synchronized (RatingPrompts.LOCK) {
            prompts.getPrefs().edit()
                    .putLong("last_paywall_shown_time", System.currentTimeMillis())
                    .putBoolean("pending_paywall", false)
                    .apply();
            int today = SettingsManager.getLaunchCount();
            int shownToday = SettingsManager.getIntPref("pref_paywall_shown_day", -1) == today
                    ? Math.max(0, SettingsManager.getIntPref("pref_paywall_shown_count", 0)) : 0;
            SettingsManager.putIntPref(today, "pref_paywall_shown_day");
            SettingsManager.putIntPref(shownToday + 1, "pref_paywall_shown_count");
        }
    }

    @Override
    public void onDismissed() {
    }
}
