/*
 * Dialog click handler for Play services errors. It closes the dialog and asks
 * GoogleApiAvailability for a resolution PendingIntent for the stored activity and request code.
 * It then wraps that intent's IntentSender in an IntentSenderRequest and hands the request to the
 * callback.
 */
package unnamed;

import androidx.activity.result.IntentSenderRequest;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.IntentSender;

import com.google.android.gms.common.GoogleApiAvailability;

public final class ErrorResolutionListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int requestCode;
    public final Callback resultCallback;
    public final GoogleApiAvailability availability;

    public ErrorResolutionListener(GoogleApiAvailability availability, Activity activity, int requestCode, Callback resultCallback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.resultCallback = resultCallback;
        this.availability = availability;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first, whichever button was clicked, so it closes even when no
        // resolution turns out to exist.
        dialog.dismiss();
        PendingIntent pendingIntent = availability.getErrorResolutionPendingIntent(this.activity, this.requestCode, 0);
        // A null PendingIntent means there is nothing to resolve, and the callback is then never
        // invoked.
        if (pendingIntent == null)
            return;
        IntentSender intentSender = pendingIntent.getIntentSender();
        intentSender.getClass();
        // The null fill-in intent and zero flag mask and values launch the sender unchanged.
        IntentSenderRequest request = new IntentSenderRequest(intentSender, null, 0, 0);
        this.resultCallback.onResult(request);
    }
}
