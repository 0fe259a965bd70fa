/*
 * Runs when the artwork chooser dialog closes. It sends a FirstActionEvent for the request only if
 * the current screen state still holds that request's session in the choosing phase.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Kind 4: when the artwork chooser closes, ends its session if the screen is still choosing
 * artwork for that request.
 */
public final class ArtworkDismissListener implements DialogInterface.OnDismissListener {
    public final PlaybackTransferController controller;
    public final ArtworkChooseRequest request;
    public final int kind;

    public ArtworkDismissListener(PlaybackTransferController controller, ArtworkChooseRequest request, int kind) {
        this.controller = controller;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        LocalMusicLibrarySession session = ((LocalMusicUiState) ((ValueProvider3) controller.stateProvider).invoke()).libraryActionSession;
        // The id check keeps the dismissal of an older dialog from ending a newer session. The
        // phase check leaves alone a session that has already moved past choosing.
        if (session != null && session.requestId == request.requestId && session.phase == MutationState.CHOOSING_ARTWORK) {
            ((ValueConsumer) controller.eventCallback).invoke(new FirstActionEvent(request.requestId));
        }
    }
}
