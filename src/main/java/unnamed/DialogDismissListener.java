/*
 * Handles a dialog's dismissal by running one of five handlers, chosen by kind, on the single
 * target given to the constructor. Both fields are fixed at construction, so one instance always
 * runs the same handler on the same target.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.internal.Ref;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.ChangelogDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.UpgradeDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackPresenter;

/**
 * The kind value decides what target must be: 0 a WebView, 1 a DialogRequest, 2 a
 * PodcastPlayerFragment, 3 the suppressed flag of a failure dialog (Ref.BooleanRef), any other
 * value a View. A mismatch fails with ClassCastException on dismiss.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;

    public final Object target;

    public DialogDismissListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ChangelogDialog.handleDismiss((WebView) this.target, dialogInterface);
                return;
            case 1:
                DialogRequest request = (DialogRequest) this.target;
                request.host.onDismissed(request);
                return;
            case 2:
                PodcastPlayerFragment podcastPlayerFragment = (PodcastPlayerFragment) this.target;
                // All three references are cleared together, so the fragment keeps none of them
                // after its dialog is dismissed.
                podcastPlayerFragment.queueDialog = null;
                podcastPlayerFragment.queueRecycler = null;
                podcastPlayerFragment.queueNameText = null;
                return;
            case 3:
                Ref.BooleanRef suppressed = (Ref.BooleanRef) this.target;
                // A true flag leaves the last error message and the buffering suppression as they
                // were; only a false flag clears both.
                if (!suppressed.element) {
                    PlaybackUiHelper.lastErrorMessage = null;
                    RadioBufferingFeedbackPresenter.clearBufferingSuppression();
                    return;
                }
                return;
            default:
                // Reached by every kind other than 0 to 3, negative kinds included.
                UpgradeDialog.onPaywallDismissed((View) this.target, dialogInterface);
                return;
        }
    }
}
