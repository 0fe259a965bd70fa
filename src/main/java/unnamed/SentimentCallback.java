package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.RatePromptFlow;

/**
 * Follows the sentiment dialog that RatingPrompts shows once in-app reviews are used up: showing
 * it counts as a shown prompt, and a store visit snoozes the prompt. The dialog itself stores a
 * negative answer.
 */
public final class SentimentCallback implements RatePromptFlow.RatePromptListener {
    public final RatingPrompts prompts;

    public SentimentCallback(RatingPrompts prompts) {
        this.prompts = prompts;
    }

    @Override
    public void onShown() {
        synchronized (RatingPrompts.LOCK) {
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
