package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The library screen's result launchers: kind 0 gets the answer of the system consent screen,
 * kind 1 the storage permission answer. Each is reported for the current library action session.
 */
public final class LibraryActionResultCallback implements ActivityResultCallback {
    public final PlaybackTransferController controller;
    public final int kind;

    public LibraryActionResultCallback(PlaybackTransferController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        LocalMusicLibrarySession session = ((LocalMusicUiState) ((ValueProvider3) controller.stateProvider).invoke()).libraryActionSession;
        if (session == null) {
            return;
        }
        ValueConsumer consumer = (ValueConsumer) controller.eventCallback;
        switch (kind) {
            case 0: {
                boolean granted = ((ActivityResult) result).getResultCode() == Activity.RESULT_OK;
                // A consent answer while awaiting consent is a consent result; otherwise it answers
                // the trash request, and an accepted one has already trashed the songs.
                if (session.phase == MutationState.AWAITING_CONSENT) {
                    consumer.invoke(new DeleteConsentResult(session.requestId, granted));
                } else {
                    consumer.invoke(new TrashResult(session.requestId, granted, granted));
                }
                return;
            }
            default:
                consumer.invoke(new TrashResult(session.requestId, Boolean.TRUE.equals(result), false));
                return;
        }
    }
}
