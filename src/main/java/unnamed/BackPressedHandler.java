/*
 * Routes a system back press to a target chosen by an int kind. The target is a source
 * controller's refresh action, a local music fragment's selection and navigation logic, or a
 * TaskDispatcher3 that is handed this callback. The kind-and-target constructor starts the
 * callback disabled, so its owner must enable it. The TaskDispatcher3 constructor starts it
 * enabled and fixes the kind at 3.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;


public final class BackPressedHandler extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public BackPressedHandler(int kind, Object target) {
        super(false);
        this.kind = kind;
        this.target = target;
    }

    public BackPressedHandler(TaskDispatcher3 taskDispatcher) {
        super(true);
        this.kind = 3;
        this.target = taskDispatcher;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 0:
                ((PersonalSourceController) this.target).refreshAction.invoke();
                return;
            case 2:
                // Kind 2 tries each step in turn: clear the selection or let the sections
                // controller take back; pop a saved browse target; close the local music host;
                // finally forward back to the activity.
                LocalMusicFragment localMusicFragment = (LocalMusicFragment) this.target;
                Encoder encoder = localMusicFragment.sectionsController;
                boolean handled = false;
                LocalMusicScreen localMusicScreenState = (LocalMusicScreen) encoder.state;
                // A missing screen state counts as no selection. With items selected, back is
                // consumed only when the selection bar is bound; then the consumer clears it.
                if ((localMusicScreenState != null ? localMusicScreenState.selectedItemCount : 0) == 0) {
                    handled = encoder.handleBack();
                } else {
                    MutableStateHolder mutableStateHolder = (MutableStateHolder) encoder.selectionState;
                    if (((GridHolder) mutableStateHolder.grid) != null) {
                        ((ValueConsumer) mutableStateHolder.consumer).invoke(ClearSelectionEffect.INSTANCE);
                        handled = true;
                    }
                }
                if (!handled) {
                    NavigationStack navigationStack = localMusicFragment.navigationStack;
                    // A non-empty stack yields its last browse target, and the fragment navigates
                    // to it with its current media permission.
                    BrowseTarget browseTarget = (BrowseTarget) (navigationStack.isEmpty() ? null : navigationStack.removeLast());
                    if (browseTarget != null) {
                        localMusicFragment.getViewModel().dispatch(new NavigateEvent(browseTarget, localMusicFragment.hasMediaPermission(), true));
                        localMusicFragment.updateBackCallback(null);
                        return;
                    }
                    // The callback is disabled before forwarding, because the dispatcher only
                    // calls enabled callbacks. Its onBackPressed in the fallback therefore does
                    // not land in this handler again.
                    localMusicFragment.backCallback.setEnabled(false);
                    LocalMusicHost host = localMusicFragment.findHost();
                    if (host != null) {
                        host.closeLocalMusic();
                        return;
                    } else {
                        localMusicFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    }
                }
                return;
            case 3:
                ((TaskDispatcher3) this.target).invoke(this);
                return;
            // Kind 1 and the other kinds are in BackPressedHandlerLibraryCopies; nothing builds them.
            default:
                return;
        }
    }
}
