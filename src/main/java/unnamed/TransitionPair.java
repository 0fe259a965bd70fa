/*
 * Transition listener that, when a transition starts, has the handler swap in the stored item
 * lists as targets of up to two transitions. It detaches itself when the transition ends.
 */
package unnamed;

import java.util.ArrayList;

public final class TransitionPair extends TransitionAdapter {

	public final TransitionSetHandler handler;
	public final Object first;
	public final ArrayList firstItems;
	public final Object second;
	public final ArrayList secondItems;

	public TransitionPair(TransitionSetHandler transitionSetHandler, Object first, ArrayList firstItems, Object second, ArrayList secondItems) {
		this.handler = transitionSetHandler;
		this.first = first;
		this.firstItems = firstItems;
		this.second = second;
		this.secondItems = secondItems;
	}

	@Override
	public final void onTransitionStart(TransitionItem item) {
		TransitionSetHandler transitionSetHandler = this.handler;
		Object transition = this.first;
		// Either transition may be null and is then skipped; replaceTargets always receives null
		// as its third argument.
		if (transition != null) {
			transitionSetHandler.replaceTargets(transition, firstItems, null);
		}
		Object transition2 = this.second;
		if (transition2 != null) {
			transitionSetHandler.replaceTargets(transition2, secondItems, null);
		}
	}

	@Override
	public final void onTransitionEnd(TransitionItem item) {
		// Unregistering here means the listener acts for a single start and end only.
		item.removeListener(this);
	}

}
