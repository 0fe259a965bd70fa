package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.RatePromptFlow;

/**
 * Follows an in-app review that RatingPrompts launched: each request counts as an attempt (after
 * three the sentiment dialog is used instead) and as a shown prompt; a completed review marks the
 * app rated, and a store visit snoozes the prompt.
 */
public final class InAppReviewCallback implements RatePromptFlow.RatePromptListener {
    public final RatingPrompts prompts;

    public InAppReviewCallback(RatingPrompts prompts) {
        this.prompts = prompts;
    }

    @Override
    public void onShown() {
        synchronized (RatingPrompts.LOCK) {
            int attempts = Math.max(0, prompts.getPrefs().getInt("rate_in_app_attempt_count", 0)) + 1;
            prompts.getPrefs().edit().putInt("rate_in_app_attempt_count", attempts).apply();
            prompts.recordRateShown();
        }
    }

    @Override
    public void onPositiveReviewCompleted() {
        SettingsManager.putBooleanPref("has_rated", true);
        prompts.getPrefs().edit().putBoolean("pending_rate", false).apply();
    }

    @Override
    public void onInAppReviewFailed() {
    }

    @Override
    public void onNegativeFeedbackChosen() {
    }

    @Override
    public void onStoreListingOpened() {
        prompts.recordRateStoreOpened();
    }
}
