/*
 * Routes short messages to a ProgressMessageView held by the fragment behind stateHolder, and
 * keeps at most one queued message in stateHolder.pending. showMessage resolves a key for the text
 * and lets the policy decide whether to show now, queue or ignore it. showWithKey and showResolved
 * show at once without asking the policy, and dismiss clears the queue and hides the view. Every
 * path that shows or dismisses fires the matching callback on stateHolder before touching the
 * view, and each one copes with the view being absent.
 */
package unnamed;

import android.view.View;

public final class MessagePresenter {
    public final Consumer3 alternateResolver;
    public final EmptyStateController stateHolder;
    public final MessagePolicy policy;
    public final Consumer3 keyResolver;
    public final BrowsePanelSupplier valueProvider;

    /**
     * messageState must be non-null; getClass() makes a null fail here instead of on first use.
     */
    public MessagePresenter(EmptyStateController messageState, Consumer3 consumer3, BrowsePanelSupplier browsePanelSupplier, MessagePolicy messagePolicy, Consumer3 consumer32) {
        messageState.getClass();
        this.stateHolder = messageState;
        this.keyResolver = consumer3;
        this.valueProvider = browsePanelSupplier;
        this.policy = messagePolicy;
        this.alternateResolver = consumer32;
    }

    public final void dismiss() {
        EmptyStateController state = this.stateHolder;
        // Any queued message is dropped before onDismiss runs, so the callback sees no pending
        // entry.
        state.pending = null;
        state.onDismiss.invoke();
        ProgressMessageView progressMessageView = state.host.fragment.adapterHolder;
        if (progressMessageView != null) {
            progressMessageView.hide();
        }
    }

    /** The same as dismiss, under the name the bound references use. */
    public final void hide() {
        dismiss();
    }

    public final void showMessage(CharSequence charSequence, ZeroArgAction zeroArgAction) {
        charSequence.getClass();
        String str = (String) this.keyResolver.invoke(charSequence);
        EmptyStateController state = this.stateHolder;
        ProgressMessageView progressMessageView = (ProgressMessageView) state.host.invoke();
        // A missing view counts as not showing.
        boolean z = progressMessageView != null && progressMessageView.getVisibility() == View.VISIBLE;
        Object invoke = this.valueProvider.invoke();
        MessagePolicy messagePolicy = this.policy;
        // This fixed value is passed unchanged as the policy's fourth argument.
        Long l = 700L;
        MessageDecision decision = (MessageDecision) messagePolicy.decide(str, Boolean.valueOf(z), invoke, l);
        // The action ordinal picks the outcome: 0 shows now and clears any queued entry, 2 queues
        // the message and may hide the current one, 1 leaves everything as it is, and any other
        // value throws.
        int ordinal = decision.action.ordinal();
        if (ordinal == 0) {
            state.pending = null;
            state.onShown.invoke();
            ProgressMessageView progressMessageView2 = state.host.fragment.adapterHolder;
            if (progressMessageView2 != null) {
                progressMessageView2.showMessage(charSequence, zeroArgAction);
            }
        } else if (ordinal == 2) {
            // The queued entry stores the key taken from the decision, not the locally resolved
            // str.
            state.pending = new RadioPendingEmptyPanelRender(decision.key, charSequence, zeroArgAction);
            if (decision.hideCurrent) {
                ProgressMessageView progressMessageView4 = state.host.fragment.adapterHolder;
                if (progressMessageView4 != null) {
                    progressMessageView4.hide();
                }
            }
        } else if (ordinal != 1) {
            Assertions.throwNoWhenBranchMatched();
        }
    }

    /**
     * Shows at once under a caller-supplied key and skips the policy; any queued message is
     * discarded, and onKeyShown receives the key.
     */
    public final void showWithKey(String str, CharSequence charSequence, ZeroArgAction zeroArgAction) {
        EmptyStateController state = this.stateHolder;
        state.getClass();
        str.getClass();
        charSequence.getClass();
        state.pending = null;
        state.onKeyShown.invoke(str);
        ProgressMessageView progressMessageView = state.host.fragment.adapterHolder;
        if (progressMessageView != null) {
            progressMessageView.showMessage(charSequence, zeroArgAction);
        }
    }

    /**
     * Works like showWithKey, but computes the key from the text with keyResolver, as showMessage
     * does.
     */
    public final void showResolved(CharSequence charSequence, ZeroArgAction zeroArgAction) {
        charSequence.getClass();
        showWithKey((String) this.keyResolver.invoke(charSequence), charSequence, zeroArgAction);
    }
}
