/*
 * Runs the app's rating prompt. A sentiment dialog sends a positive answer to the Play Store
 * listing and a negative one to a star-and-text feedback form, which is written to Firestore.
 * Other entry points start the Play in-app review or open the store listing directly, and every
 * path reports progress through an optional RatePromptListener and analytics events. Both dialogs
 * are non-cancelable and close on a second back press within a short window. Each dialog keeps an
 * AtomicBoolean that its buttons set, so its dismiss listener can tell an explicit choice from a
 * plain dismissal, while snooze and stop-asking state lives in the RatingPrompts shared
 * preferences.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AlertDialogBuilder;
import unnamed.AnalyticsLogger;
import unnamed.AppAlertDialog;
import unnamed.RatingPrompts;
import unnamed.Checks;
import unnamed.Delays;
import unnamed.DialogStyler;
import unnamed.FeedbackSubmitListener;
import unnamed.FilePath;
import unnamed.CollectionReference;
import unnamed.FirestoreRegistry;
import unnamed.ShuttleUtils;
import unnamed.StringUtils;
import unnamed.RadioStreamUtils;
import unnamed.ViewCompatHelper;

/**
 * Holds only static members; the private constructor keeps it from being instantiated.
 */
public final class RatePromptFlow {

    private static final String TAG = "RatePromptFlow";
    private static final String RATE_REVIEW_TRACE_TAG = "RATE_REVIEW_TRACE";
    /**
     * Package id used for both store intents and as the appId field of each submitted feedback
     * document.
     */
    private static final String PLAY_STORE_MUSIC_PLAYER_PACKAGE = "frees.com.beautifulapps.media.music.musicplayer.search.player";
    private static final String FEEDBACK_SOURCE_RATE_PROMPT = "rate_prompt";
    /**
     * Maximum gap in elapsedRealtime milliseconds between two back releases for the second to
     * close a dialog.
     */
    private static final long DOUBLE_BACK_DISMISS_WINDOW_MS = 1500L;
    /**
     * ARGB text colours for the feedback dialog's send and close buttons, applied after dialog
     * styling.
     */
    private static final int RATE_PRIMARY_TEXT_COLOR = 0xFF111111;
    private static final int RATE_SECONDARY_TEXT_COLOR = 0xFFF3F4F6;

    /**
     * Outcome callbacks; every call site in this class checks for null first, so any entry point
     * accepts a null listener.
     */
    public interface RatePromptListener {
        void onShown();

        void onPositiveReviewCompleted();

        void onInAppReviewFailed();

        void onNegativeFeedbackChosen();

        void onStoreListingOpened();
    }

    private RatePromptFlow() {
    }

    /**
     * Leaves only afterTextChanged to implement, so an anonymous subclass supplies just that
     * method; the private constructor limits subclassing to code inside RatePromptFlow.
     */
    public static abstract class SimpleTextWatcher implements TextWatcher {
        private SimpleTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Starts the Play in-app review by reporting the prompt as shown, then asking the
     * ReviewManager for a ReviewInfo asynchronously. The completed request goes to
     * requestInAppReview, which launches the flow. The catch below only sees exceptions thrown
     * while the manager or request is being created; a request that fails later is reported by
     * requestInAppReview instead.
     */
    public static void launchInAppReview(Activity activity, @Nullable RatePromptListener listener) {
        AppLog.d(RATE_REVIEW_TRACE_TAG, "event=rate_in_app_requested");
        AnalyticsLogger.trackPromptShown();

        if (listener != null) {
            listener.onShown();
        }

        try {
            // Prefer the application context, falling back to the activity.
            Context appContext = activity.getApplicationContext();
            if (appContext == null) {
                appContext = activity;
            }
            ReviewManager reviewManager = ReviewManagerFactory.create(appContext);
            Task<ReviewInfo> request = reviewManager.requestReviewFlow();
            request.addOnCompleteListener(task -> requestInAppReview(listener, reviewManager, activity, task));
        } catch (Throwable exception) {
            AppLog.e(TAG, "rate_in_app_exception message=" + sanitizeMessage(exception.getMessage()), exception);
            AnalyticsLogger.logEvent(null, AnalyticsLogger.formatEvent("rate_in_app_exception", exception.getMessage()));
            AnalyticsLogger.logException(TAG, "launchInAppReview", exception);
            if (listener != null) {
                listener.onInAppReviewFailed();
            }
        }
    }

    /**
     * Skips both the sentiment dialog and in-app review; the prompt is reported as shown before
     * the listing opens.
     */
    public static void launchPlayStoreDirect(Activity activity, @Nullable RatePromptListener listener) {
        AppLog.d(RATE_REVIEW_TRACE_TAG, "event=rate_store_direct_requested");
        AnalyticsLogger.trackPromptShown();

        if (listener != null) {
            listener.onShown();
        }

        openPlayStoreListing(activity, listener);
    }

    /**
     * Asks whether the user likes the app; positive leads to the store listing, negative records a
     * snooze or opt-out and opens the feedback form.
     */
    public static void showSentimentDialog(Activity activity, @Nullable RatePromptListener listener) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
        builder.setTitle(R.string.rate_sentiment_title);
        builder.setMessage(R.string.rate_sentiment_message);
        // Real click handlers are attached below, after show(), when the buttons can be looked up
        // with getButtonByWhich.
        builder = builder.setPositiveButton(R.string.rate_sentiment_positive, null)
                .setNegativeButton(R.string.rate_sentiment_negative, null);
        // Cancelability is turned off on the builder params, on the created dialog and for outside
        // touches, so the double back press is the only way out besides the buttons.
        builder.params.cancelable = false;

        AppAlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        attachDoubleBackToDismiss(activity, dialog);

        // Set by either button before it dismisses, so handleSentimentDismiss logs
        // rate_dialog_dismissed only when the dialog closed another way, such as the double back
        // press.
        AtomicBoolean actionHandled = new AtomicBoolean(false);
        dialog.setOnDismissListener(dialogInterface -> handleSentimentDismiss(actionHandled, dialogInterface));
        dialog.show();
        DialogStyler.applyColors(dialog);

        dialog.getButtonByWhich(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(v -> handleSentimentPositive(actionHandled, dialog, activity, listener, v));
        dialog.getButtonByWhich(DialogInterface.BUTTON_NEGATIVE)
                .setOnClickListener(v -> handleSentimentNegative(actionHandled, activity, listener, dialog, v));

        // Shown-tracking runs once the dialog is up, with the same trackPromptShown and onShown
        // calls as the direct launch paths.
        AppLog.d(RATE_REVIEW_TRACE_TAG, "event=rate_dialog_shown");
        AnalyticsLogger.trackPromptShown();
        if (listener != null) {
            listener.onShown();
        }
    }

    private static void showDebugInAppReviewDummy(Activity activity, @Nullable RatePromptListener listener) {
        AppLog.d(RATE_REVIEW_TRACE_TAG, "event=rate_in_app_debug_dummy_shown");
        AnalyticsLogger.logEvent(null, "rate_in_app_debug_dummy");

        AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0)
                .setTitleText("Debug in-app review");
        builder.params.message = "Google may suppress the real in-app review UI in debug/local builds. This dummy confirms our review prompt path was reached.";
        builder.setPositiveButtonText("Looks good",
                (dialogInterface, which) -> showDebugDummyConfirmed(listener, dialogInterface, which));
        builder.create().show();
    }

    /**
     * Installs a key listener that consumes back releases and closes the dialog only on the second
     * one within the window. The one-element array holds the last press time for this dialog,
     * because a lambda can capture only effectively final locals. Starting at 0 puts the first
     * press outside the window whenever elapsedRealtime exceeds 1500 ms.
     */
    private static void attachDoubleBackToDismiss(Activity activity, AppAlertDialog dialog) {
        long[] lastBackPressTime = new long[]{0L};
        dialog.setOnKeyListener((dialogInterface, keyCode, event) ->
                handleDoubleBackKey(lastBackPressTime, dialog, activity, dialogInterface, keyCode, event));
    }

    private static boolean handleDoubleBackKey(long[] lastBackPressTime,
                                               AppAlertDialog dialog,
                                               Activity activity,
                                               DialogInterface dialogInterface,
                                               int keyCode,
                                               KeyEvent event) {
        // Only the back key's ACTION_UP counts, so each physical press is counted once; back
        // ACTION_DOWN and all other keys return false and get the dialog's default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        long now = SystemClock.elapsedRealtime();
        // Example: a release at 10000 ms stores 10000 and shows the toast; a release at 11200 (gap
        // 1200, at most 1500) dismisses. A release at 12000 instead (gap 2000) stores 12000 and
        // shows the toast again.
        if (now - lastBackPressTime[0] <= DOUBLE_BACK_DISMISS_WINDOW_MS) {
            dialog.dismiss();
        } else {
            lastBackPressTime[0] = now;
            RadioStreamUtils.makeStyledToast(
                    activity,
                    "Press back again to close",
                    Toast.LENGTH_SHORT).show();
        }
        // True in both branches, so the back release never reaches the dialog's own handling.
        return true;
    }

    /**
     * Marks the action handled before dismissing, which keeps the dismiss listener silent, then
     * opens the store listing with the same listener.
     */
    public static void handleSentimentPositive(AtomicBoolean actionHandled,
                                                AppAlertDialog dialog,
                                                Activity activity,
                                                @Nullable RatePromptListener listener,
                                                View v) {
        actionHandled.set(true);
        AppLog.d(RATE_REVIEW_TRACE_TAG, "event=rate_dialog_positive_clicked");
        // Direct Firebase events are sent only when AnalyticsLogger reports analytics as enabled.
        if (AnalyticsLogger.isEnabled()) {
            FirebaseAnalytics.getInstance(MusicPlayerApplication.getInstance()).logEvent("rate_dialog_positive", null);
        }
        dialog.dismiss();
        openPlayStoreListing(activity, listener);
    }

    /**
     * Stores the negative answer in preferences before notifying the listener, then replaces the
     * sentiment dialog with the feedback form.
     */
    public static void handleSentimentNegative(AtomicBoolean actionHandled,
                                                Activity activity,
                                                @Nullable RatePromptListener listener,
                                                AppAlertDialog dialog,
                                                View v) {
        actionHandled.set(true);
        AppLog.d(RATE_REVIEW_TRACE_TAG, "event=rate_dialog_negative_clicked");
        if (AnalyticsLogger.isEnabled()) {
            FirebaseAnalytics.getInstance(MusicPlayerApplication.getInstance()).logEvent("rate_dialog_negative", null);
        }
        persistNegativeRateFlowState(activity);
        if (listener != null) {
            listener.onNegativeFeedbackChosen();
        }
        dialog.dismiss();
        if (AnalyticsLogger.isEnabled()) {
            FirebaseAnalytics.getInstance(MusicPlayerApplication.getInstance()).logEvent("rate_feedback_opened", null);
        }
        showFeedbackDialog(activity);
    }

    /**
     * Counts negative answers and chooses between snooze and stop-asking; the same edit also
     * clears pending_rate and rate_blocked.
     */
    private static void persistNegativeRateFlowState(Activity activity) {
        RatingPrompts ratePreferences = RatingPrompts.getInstance(activity);
        SharedPreferences preferences = ratePreferences.getPrefs();
        // Math.max treats a stored negative count as zero. With one negative answer and no store
        // opens, negativeCount is 1 and storeOpenCount is 0, so the snooze branch runs; a second
        // answer makes it 2 and sets rate_never_show.
        int negativeCount = Math.max(0, preferences.getInt("rate_negative_count", 0)) + 1;
        int storeOpenCount = Math.max(0, preferences.getInt("rate_store_open_count", 0));
        SharedPreferences.Editor editor = preferences.edit()
                .putInt("rate_negative_count", negativeCount)
                .putBoolean("pending_rate", false)
                .putBoolean("rate_blocked", false);
        // Snooze for three days until the store was opened or the second negative answer; then stop asking.
        if (storeOpenCount <= 0 && negativeCount < 2) {
            // 259200000 ms is 3 × 24 × 60 × 60 × 1000, measured from the current wall-clock time.
            editor.putLong("rate_snooze_until_time", System.currentTimeMillis() + 259200000L);
        } else {
            editor.putBoolean("rate_never_show", true);
        }
        // apply() updates the in-memory preferences at once and writes to disk asynchronously.
        editor.apply();
    }

    /**
     * Gives the feedback buttons fixed drawables, clears their background tint and sets their text
     * colours. It runs after DialogStyler.applyColors in showFeedbackDialog, so these values are
     * the ones left in place.
     */
    private static void enforceRateDialogButtonColors(TextView positiveButton, TextView negativeButton) {
        positiveButton.setBackground(Delays.getDrawable(R.drawable.bg_rate_button_premium, positiveButton.getContext()));
        negativeButton.setBackground(Delays.getDrawable(R.drawable.bg_paywall_card_dark, negativeButton.getContext()));
        WeakHashMap viewCache = ViewCompatHelper.viewMap;
        ViewCompatHelper.setBackgroundTint(positiveButton, null);
        ViewCompatHelper.setBackgroundTint(negativeButton, null);
        positiveButton.setTextColor(RATE_PRIMARY_TEXT_COLOR);
        negativeButton.setTextColor(RATE_SECONDARY_TEXT_COLOR);
    }

    /**
     * Opens the listing in an app that resolves the market intent, or otherwise through the intent
     * from buildPlayStoreIntent. onStoreListingOpened and the analytics event follow only when
     * startActivity did not throw. Any throwable is logged, and the listener hears nothing.
     */
    private static void openPlayStoreListing(Activity activity, @Nullable RatePromptListener listener) {
        try {
            AppLog.d(RATE_REVIEW_TRACE_TAG, "event=rate_store_launch_start debug=false");

            PackageManager pm = activity.getPackageManager();
            Intent marketIntent = ShuttleUtils.buildMarketIntent(PLAY_STORE_MUSIC_PLAYER_PACKAGE);

            // resolveActivity returns null when no installed activity handles the market intent.
            ResolveInfo resolveInfo = pm.resolveActivity(marketIntent, 0);
            if (resolveInfo == null) {
                Intent webIntent = ShuttleUtils.buildPlayStoreIntent(PLAY_STORE_MUSIC_PLAYER_PACKAGE);
                activity.startActivity(webIntent);
            } else {
                activity.startActivity(marketIntent);
            }
            if (listener != null) {
                listener.onStoreListingOpened();
            }
            AnalyticsLogger.logEvent(null, "rate_store_listing_opened");

        } catch (Throwable t) {
            AppLog.e(TAG, "rate_store_launch_exception message=" + sanitizeMessage(t.getMessage()), t);
            AnalyticsLogger.logEvent(null, AnalyticsLogger.formatEvent("rate_store_launch_exception", t.getMessage()));
            AnalyticsLogger.logException(TAG, "openPlayStoreListing", t);
        }
    }

    /**
     * Fits a message on one log line: null or blank becomes "none" and line breaks become spaces,
     * so "a\nb " gives "a b".
     */
    private static String sanitizeMessage(@Nullable String message) {
        if (message == null || message.trim().isEmpty()) {
            return "none";
        }
        return message.replace('\n', ' ').replace('\r', ' ').trim();
    }

    /**
     * Builds the feedback form from its layout, fills its texts from resources and wires up the
     * rating bar, send and close buttons; send validates the input and uploads through
     * submitFeedback.
     */
    private static void showFeedbackDialog(Activity activity) {
        final View[] views = new View[]{
                LayoutInflater.from(activity).inflate(R.layout.app_dialog_feedback, null, false)
        };
        TextView titleView = views[0].findViewById(R.id.tvFeedbackTitle);
        TextView messageView = views[0].findViewById(R.id.tvFeedbackMessage);
        TextView ratingLabelView = views[0].findViewById(R.id.tvFeedbackRatingLabel);
        TextView ratingHintView = views[0].findViewById(R.id.tvFeedbackRatingHint);
        TextView ratingValueView = views[0].findViewById(R.id.tvFeedbackRatingValue);
        TextView sendButton = views[0].findViewById(R.id.btnFeedbackSend);
        TextView closeButton = views[0].findViewById(R.id.btnFeedbackClose);
        RatingBar feedbackRatingBar = views[0].findViewById(R.id.ratingBarFeedback);
        ProgressBar feedbackProgress = views[0].findViewById(R.id.progressFeedback);
        AppCompatEditText feedbackInput = views[0].findViewById(R.id.editFeedbackInput);
        TextView privacyView = views[0].findViewById(R.id.tvFeedbackPrivacy);

        titleView.setText(R.string.rate_feedback_title);
        messageView.setText(R.string.rate_feedback_message);
        ratingLabelView.setText(R.string.rate_feedback_rating_label);
        ratingHintView.setText(R.string.rate_feedback_rating_hint);
        ratingValueView.setText(R.string.rate_feedback_rating_unselected);
        sendButton.setText(R.string.rate_feedback_send);
        closeButton.setText(R.string.rate_feedback_close);
        privacyView.setText(R.string.rate_feedback_privacy);

        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity, 0)
                .setView(views[0]);
        // Same non-cancelable, double-back setup as the sentiment dialog.
        dialogBuilder.params.cancelable = false;
        AppAlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        attachDoubleBackToDismiss(activity, dialog);

        // Set by a successful submit or by the close button; a dismiss without either, such as the
        // double back press, logs rate_feedback_dismissed.
        AtomicBoolean actionHandled = new AtomicBoolean(false);
        dialog.setOnDismissListener(dialogInterface -> handleFeedbackDismiss(actionHandled, dialogInterface));
        feedbackRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Programmatic rating changes are ignored, so only user input updates the label and
            // logs an event.
            if (!fromUser) {
                return;
            }
            // Math.round turns the bar's float rating into whole stars: 3.5 becomes 4, and 0.4
            // becomes 0, which shows the unselected text.
            updateRatingValue(ratingValueView, Math.round(rating), activity);
            AnalyticsLogger.logEvent(null, "rate_feedback_rating_changed");
        });
        feedbackInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        sendButton.setOnClickListener(v -> submitFeedback(
                feedbackRatingBar,
                feedbackInput,
                activity,
                sendButton,
                closeButton,
                feedbackProgress,
                actionHandled,
                dialog,
                v));
        closeButton.setOnClickListener(v -> closeFeedbackDialog(actionHandled, dialog, v));

        dialog.show();
        DialogStyler.applyColors(dialog);
        // Runs after applyColors so the button backgrounds and colours set here are the final
        // ones.
        enforceRateDialogButtonColors(sendButton, closeButton);
        AnalyticsLogger.logEvent(null, "rate_feedback_shown");
    }

    /**
     * Zero or fewer stars show the unselected text; otherwise the count fills the
     * rate_feedback_rating_value format.
     */
    private static void updateRatingValue(TextView ratingValueView, int rating, Activity activity) {
        if (rating <= 0) {
            ratingValueView.setText(R.string.rate_feedback_rating_unselected);
            return;
        }
        ratingValueView.setText(activity.getString(R.string.rate_feedback_rating_value, rating));
    }

    /**
     * Validates the input, locks the form and adds one document to the app_feedback collection of
     * the feedback database. The Task listeners call submitListener, which either snoozes the
     * prompt and closes the dialog or unlocks the form for another try.
     */
    public static void submitFeedback(RatingBar feedbackRatingBar,
                                       AppCompatEditText feedbackInput,
                                       Activity activity,
                                       TextView sendButton,
                                       TextView closeButton,
                                       ProgressBar feedbackProgress,
                                       AtomicBoolean actionHandled,
                                       AppAlertDialog dialog,
                                       View v) {
        AnalyticsLogger.logEvent(null, "rate_feedback_send_clicked");
        // Same rounding as the label, so a bar showing 0.4 counts as no rating and is rejected
        // below.
        int stars = Math.round(feedbackRatingBar.getRating());
        String message = getText(feedbackInput);

        // Validation failures return before the form is locked, so the user can correct the input
        // without any reset.
        if (stars <= 0) {
            RadioStreamUtils.makeToastFromResource(activity, R.string.rate_feedback_validation_rating, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(message)) {
            feedbackInput.requestFocus();
            RadioStreamUtils.makeToastFromResource(activity, R.string.rate_feedback_validation_message, Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabling send stops a second tap from starting another upload while the Task is
        // pending; success ends this state by dismissing the dialog, failure by re-enabling the
        // form.
        setFeedbackSubmitting(sendButton, closeButton, feedbackProgress, feedbackInput, feedbackRatingBar, true);
        FeedbackSubmitListener submitListener = new FeedbackSubmitListener() {
            @Override
            public void onSuccess() {
                // Only success marks the action handled; after a failure the flag stays false, so
                // a later double-back dismiss still logs as dismissed.
                actionHandled.set(true);
                RatingPrompts ratePreferences = RatingPrompts.getInstance(activity);
                // Snooze the prompt for three days.
                ratePreferences.getPrefs().edit()
                        .putBoolean("rate_blocked", false)
                        .putLong("rate_snooze_until_time", System.currentTimeMillis() + 259200000L)
                        .putBoolean("pending_rate", false)
                        .apply();
                AnalyticsLogger.logEvent(null, "rate_feedback_submit_success");
                RadioStreamUtils.makeToastFromResource(activity, R.string.rate_feedback_submit_success, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

            @Override
            public void onFailure(Exception exception) {
                restoreFeedbackForm(sendButton, closeButton, feedbackProgress, feedbackInput, feedbackRatingBar);
                AnalyticsLogger.logEvent(null, "rate_feedback_submit_failed");
                AnalyticsLogger.logException(TAG, "submitFeedback", exception);
                RadioStreamUtils.makeToastFromResource(activity, R.string.rate_feedback_submit_failed, Toast.LENGTH_SHORT).show();
            }
        };

        // Document fields are the rounded stars and trimmed message plus app and device details; a
        // null Build string is stored as an empty string.
        HashMap<String, Object> feedback = new HashMap<>();
        feedback.put("source", FEEDBACK_SOURCE_RATE_PROMPT);
        feedback.put("stars", stars);
        feedback.put("message", message);
        feedback.put("appId", PLAY_STORE_MUSIC_PLAYER_PACKAGE);
        feedback.put("versionName", "2.1.8060");
        feedback.put("versionCode", 8060);
        feedback.put("debugBuild", Boolean.FALSE);
        feedback.put("locale", Locale.getDefault().toLanguageTag());
        String manufacturer = Build.MANUFACTURER;
        feedback.put("manufacturer", manufacturer == null ? "" : StringUtils.trim(manufacturer).toString());
        String model = Build.MODEL;
        feedback.put("model", model == null ? "" : StringUtils.trim(model).toString());
        feedback.put("sdkInt", Build.VERSION.SDK_INT);
        String device = Build.DEVICE;
        feedback.put("device", device == null ? "" : StringUtils.trim(device).toString());
        // Stores both a server-assigned timestamp and the device clock's current time.
        feedback.put("createdAt", FieldValue.serverTimestamp());
        feedback.put("createdAtClient", new com.google.firebase.Timestamp(new Date()));

        // Feedback is stored in the separate "feedback" Firestore database.
        FirestoreRegistry registry = (FirestoreRegistry) com.google.firebase.FirebaseApp.getInstance().get(FirestoreRegistry.class);
        Checks.checkNotNull(registry, "Firestore component is not present.");
        FirebaseFirestore firestore;
        // The lookup and creation run under the registry's lock, so concurrent callers share one
        // instance for the feedback database.
        synchronized (registry) {
            firestore = (FirebaseFirestore) registry.instances.get("feedback");
            if (firestore == null) {
                firestore = FirebaseFirestore.a(registry.context, registry.firebaseApp, registry.authProvider,
                        registry.appCheckProvider, registry.metadataProvider, "feedback");
                registry.instances.put("feedback", firestore);
            }
        }
        firestore.i.ensureStarted();
        // The add result goes to submitListener: onSuccess for success, onFailure with the
        // exception otherwise.
        Task task = new CollectionReference(FilePath.parse("app_feedback"), firestore).addDocument(feedback);
        task.addOnSuccessListener(result -> submitListener.onSuccess())
                .addOnFailureListener(submitListener::onFailure);
    }

    /**
     * Returns the trimmed text, or "" when the field or its text is null, so whitespace-only input
     * fails the empty check in submitFeedback.
     */
    private static String getText(AppCompatEditText feedbackInput) {
        if (feedbackInput == null || feedbackInput.getText() == null) {
            return "";
        }
        return feedbackInput.getText().toString().trim();
    }

    /**
     * Switches the whole form at once. True disables send, close and input, makes the rating bar
     * indicator-only, shows the progress bar, swaps the send label and dims both buttons to 70%
     * alpha; false reverses each of these.
     */
    private static void setFeedbackSubmitting(TextView sendButton, TextView closeButton, ProgressBar feedbackProgress, AppCompatEditText feedbackInput, RatingBar feedbackRatingBar, boolean submitting) {
        sendButton.setEnabled(!submitting);
        closeButton.setEnabled(!submitting);
        feedbackInput.setEnabled(!submitting);
        feedbackRatingBar.setIsIndicator(submitting);
        feedbackProgress.setVisibility(submitting ? View.VISIBLE : View.GONE);
        sendButton.setText(submitting ? R.string.rate_feedback_send_loading : R.string.rate_feedback_send);
        sendButton.setAlpha(submitting ? 0.7f : 1f);
        closeButton.setAlpha(submitting ? 0.7f : 1f);
    }

    private static void restoreFeedbackForm(TextView sendButton, TextView closeButton, ProgressBar feedbackProgress, AppCompatEditText feedbackInput, RatingBar feedbackRatingBar) {
        setFeedbackSubmitting(sendButton, closeButton, feedbackProgress, feedbackInput, feedbackRatingBar, false);
    }

    /**
     * Closes the form without sending; marking the action handled keeps handleFeedbackDismiss from
     * logging a plain dismissal.
     */
    public static void closeFeedbackDialog(AtomicBoolean actionHandled, AppAlertDialog dialog, View v) {
        actionHandled.set(true);
        AnalyticsLogger.logEvent(null, "rate_feedback_close_clicked");
        dialog.dismiss();
    }

    /**
     * Runs on every dismiss of the feedback form; the event is logged only when neither close nor
     * a successful submit set the flag.
     */
    private static void handleFeedbackDismiss(AtomicBoolean actionHandled, DialogInterface dialogInterface) {
        if (!actionHandled.get()) {
            AnalyticsLogger.logEvent(null, "rate_feedback_dismissed");
        }
    }

    /**
     * Runs on every dismiss of the sentiment dialog; the event is logged only when neither button
     * set the flag.
     */
    private static void handleSentimentDismiss(AtomicBoolean actionHandled, DialogInterface dialogInterface) {
        if (!actionHandled.get()) {
            AnalyticsLogger.logEvent(null, "rate_dialog_dismissed");
        }
    }

    public static void showDebugDummyConfirmed(@Nullable RatePromptListener listener, DialogInterface dialog, int which) {
        AppLog.d(RATE_REVIEW_TRACE_TAG, "event=rate_in_app_debug_dummy_completed");
        if (listener != null) {
            listener.onPositiveReviewCompleted();
        }
    }

    /**
     * Second step of launchInAppReview: a failed ReviewInfo request ends with onInAppReviewFailed,
     * otherwise the review flow is launched on the activity.
     */
    private static void requestInAppReview(@Nullable RatePromptListener listener, ReviewManager reviewManager, Activity activity, Task<ReviewInfo> request) {
        if (!request.isSuccessful()) {
            AppLog.d(RATE_REVIEW_TRACE_TAG, "event=rate_in_app_request_failed");
            AnalyticsLogger.logEvent(null, "rate_in_app_request_failed");
            if (listener != null) {
                listener.onInAppReviewFailed();
            }
            return;
        }

        // Play Core launches the review UI (or completes at once for a no-op review info); the
        // completion listener below runs in both cases.
        Task<Void> flow = reviewManager.launchReviewFlow(activity, request.getResult());
        flow.addOnCompleteListener(completed -> reportInAppReviewCompleted(listener, completed));
    }

    /**
     * Logs the launched flow's outcome as rate_in_app_flow_completed or rate_in_app_flow_failed,
     * while the trace line keeps one event name with a success flag. The listener receives
     * onPositiveReviewCompleted for both outcomes.
     */
    public static void reportInAppReviewCompleted(@Nullable RatePromptListener listener, Task flow) {
        boolean success = flow.isSuccessful();
        String event = success ? "rate_in_app_flow_completed" : "rate_in_app_flow_failed";
        AppLog.d(RATE_REVIEW_TRACE_TAG, "event=rate_in_app_flow_completed success=" + success);
        AnalyticsLogger.logEvent(null, event);
        if (listener != null) {
            listener.onPositiveReviewCompleted();
        }
    }
}
