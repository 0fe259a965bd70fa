/*
 * Groups child TransitionItems and plays them either all at once or one after another. Each setter
 * stores its value on the set and forwards it to every child. changeFlags remembers which
 * properties have been set, so addTransition can repeat them for children added later. The capture
 * methods pass values only to children that accept the view, and clone copies the children as
 * well. The set's start delay is added to its children when createAnimators runs.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public class TransitionSet extends TransitionItem {
	// Properties to pass on to children added later: 1 interpolator, 2 propagation, 4 path motion, 8 epicenter.
	public int changeFlags;
	/**
	 * Set to the number of children each time runAnimators starts.
	 */
	public int childCount;
	public boolean started = false;
	public ArrayList transitions;
	/**
	 * true plays children at once, false plays them in sequence; it is changed through
	 * setOrdering.
	 */
	public boolean together;
	public TransitionSet() {
		transitions = new ArrayList();
		together = true;
		started = false;
		changeFlags = 0;
	}

	@Override
	public final void pause(View view) {
		super.pause(view);
		int size = transitions.size();
		for (int i = 0; i < size; i++) {
			((TransitionItem) transitions.get(i)).pause(view);
		}
	}


	@Override
	public final TransitionItem removeListener(TransitionListener transitionListener) {
		super.removeListener(transitionListener);
		return this;
	}

	@Override
	public final void removeTarget(View view) {
		for (int i = 0; i < transitions.size(); i++) {
			((TransitionItem) transitions.get(i)).removeTarget(view);
		}
		targets.remove(view);
	}

	@Override
	public final void resume(View view) {
		super.resume(view);
		int size = transitions.size();
		for (int i = 0; i < size; i++) {
			((TransitionItem) transitions.get(i)).resume(view);
		}
	}


	@Override
	public final void runAnimators() {
		// An empty set calls start() and end() at once, so its listeners still see it begin and
		// finish.
		if (transitions.isEmpty()) {
			start();
			end();
			return;
		}
		// One shared listener pointing back at this set is added to every child before any of them
		// runs.
		final CountingTransitionListener countingTransitionListener = new CountingTransitionListener();
		countingTransitionListener.target = this;
		Iterator iterator = transitions.iterator();
		while (iterator.hasNext()) {
			final TransitionItem transition = (TransitionItem) iterator.next();
			transition.addListener(countingTransitionListener);
		}
		childCount = transitions.size();
		if (!together) {
			// Sequential: each child starts the next one when it finishes.
			int i = 1;
			while (i < transitions.size()) {
				TransitionItem transitionFrom = (TransitionItem) transitions.get(i - 1);
				TransitionItem transitionTo = (TransitionItem) transitions.get(i);
				// For children A, B and C, this adds a listener on A holding B and one on B
				// holding C; only A is run below.
				transitionFrom.addListener(new CountingTransitionListener(transitionTo));
				i++;
			}
			TransitionItem transition = (TransitionItem) transitions.get(0);
			if (transition != null) {
				transition.runAnimators();
			}
		} else {
			final Iterator iteratorTrans = transitions.iterator();
			while (iteratorTrans.hasNext()) {
				final TransitionItem transitionItem = (TransitionItem) iteratorTrans.next();
				transitionItem.runAnimators();
			}
		}
	}

	@Override
	public final void setDuration(long j) { applyDuration(j); }

	@Override
	public final void setEpicenterCallback(AudioUtil pathMotion) {
		epicenterCallback = pathMotion;
		// Each setter sets its own bit in changeFlags, so addTransition repeats the value for
		// children added later.
		changeFlags |= 8;
		int size = transitions.size();
		for (int i = 0; i < size; i++) {
			final TransitionItem transitionItem = (TransitionItem) transitions.get(i);
			transitionItem.setEpicenterCallback(pathMotion);
		}
	}

	@Override
	public final void setInterpolator(TimeInterpolator timeInterpolator) {
		applyInterpolator(timeInterpolator);
	}

	@Override
	public final void setPathMotion(RadioStations pathMotion) {
		super.setPathMotion(pathMotion);
		changeFlags |= 4;
		if (transitions != null) {
			for (int i = 0; i < transitions.size(); i++) {
				final TransitionItem transitionItem = (TransitionItem) transitions.get(i);
				transitionItem.setPathMotion(pathMotion);
			}
		}
	}

	@Override
	public final void setPropagation() {
		changeFlags |= 2;
		final int size = transitions.size();
		for (int i = 0; i < size; i++) {
			((TransitionItem) transitions.get(i)).setPropagation();
		}
	}

	@Override
	public final void setStartDelay(long j) {
		// The delay is only stored on the set; createAnimators adds it to the children.
		startDelay = j;
	}

	@Override
	public final String toString(String string) {
		// Children go on new lines with two more spaces of indent per level. With prefix "", a
		// child gets "  " and a grandchild "    ".
		String result = super.toString(string);
		for (int i = 0; i < transitions.size(); i++) {
			StringBuilder builder = CommonUtils2.newBuilderWith(result, "\n");
			TransitionItem transitionItem = (TransitionItem) transitions.get(i);
			result = builder.append(transitionItem.toString(string.concat("  "))).toString();
		}
		return result;
	}

	/**
	 * Copies the set's settings to the new child: the duration when it is 0 or more, and each
	 * property whose changeFlags bit is set. For example, after setInterpolator and setPropagation
	 * changeFlags is 3, so a later child gets the interpolator and propagation but not path motion
	 * or epicenter.
	 */
	public final void addTransition(TransitionItem transition) {
		transitions.add(transition);
		transition.parent = this;
		long j = duration;
		if (j >= 0) {
			transition.setDuration(j);
		}
		if ((changeFlags & 1) != 0) {
			transition.setInterpolator(interpolator);
		}
		if ((changeFlags & 2) != 0) {
			transition.setPropagation();
		}
		if ((changeFlags & 4) != 0) {
			transition.setPathMotion(pathMotion);
		}
		if ((changeFlags & 8) != 0) {
			transition.setEpicenterCallback(epicenterCallback);
		}
	}

	public final void applyDuration(long j) {
		duration = j;
		// A negative duration is stored on the set but not passed on, and addTransition skips it
		// too.
		if (j >= 0) {
			ArrayList arraylist = transitions;
			if (arraylist != null) {
				final int size = arraylist.size();
				int i = 0;

				for (; i < size; ++i) {
					TransitionItem transitionitem = (TransitionItem)transitions.get(i);
					transitionitem.setDuration(j);
				}
			}
		}
	}

	public final void applyInterpolator(TimeInterpolator timeInterpolator) {
		changeFlags |= 1;
		ArrayList arraylist = transitions;
		if (arraylist != null) {
			final int size = arraylist.size();
			int i = 0;

			for (; i < size; ++i) {
				TransitionItem transitionitem = (TransitionItem)transitions.get(i);
				transitionitem.setInterpolator(timeInterpolator);
			}
		}
		interpolator = timeInterpolator;
	}

	public final void setOrdering(int i) {
		// 0 plays children together and 1 in sequence. Any other value throws
		// AndroidRuntimeException and leaves the ordering unchanged.
		switch (i) {
			case 0: together = true; break;
			case 1: together = false; break;
			default: throw new AndroidRuntimeException(MessageFormatter.format(i, "Invalid parameter for TransitionSet ordering: "));
		}
	}

	@Override
	public final void addTarget(View view) {
		for (int i = 0; i < transitions.size(); i++) {
			final TransitionItem transitionItem = (TransitionItem) transitions.get(i);
			transitionItem.addTarget(view);
		}
		targets.add(view);
	}

	@Override
	public final void cancel() {
		super.cancel();
		int size = transitions.size();
		for (int i = 0; i < size; i++) {
			((TransitionItem) transitions.get(i)).cancel();
		}
	}

	@Override
	public final void captureEndValues(final TransitionValues transitionValues) {
		final View v1 = transitionValues.view;
		// Values are captured only when the set itself accepts the view. Each child that also
		// accepts it captures them and is recorded in targetedTransitions.
		if (isValidTarget(v1)) {
			final Iterator iterator = transitions.iterator();
			while (iterator.hasNext()) {
				final TransitionItem next = (TransitionItem) iterator.next();
				if (next.isValidTarget(v1)) {
					next.captureEndValues(transitionValues);
					transitionValues.targetedTransitions.add(next);
				}
			}
		}
	}

	@Override
	public final void capturePropagationValues(final TransitionValues transitionValues) {
		// Propagation values go to every child without a target check.
		final Iterator iterator = transitions.iterator();
		while (iterator.hasNext()) {
			((TransitionItem) iterator.next()).capturePropagationValues(transitionValues);
		}
	}

	@Override
	public final void captureStartValues(final TransitionValues transitionValues) {
		final View v1 = transitionValues.view;
		if (isValidTarget(v1)) {
			final Iterator iterator = transitions.iterator();
			while (iterator.hasNext()) {
				final TransitionItem next = (TransitionItem) iterator.next();
				if (next.isValidTarget(v1)) {
					next.captureStartValues(transitionValues);
					transitionValues.targetedTransitions.add(next);
				}
			}
		}
	}

	@Override
	public final TransitionItem clone() {
		final TransitionSet set;
		set = (TransitionSet) super.clone();
		// The copy gets a list of its own, holding cloned children whose parent is the copy, so
		// changes to one set's children do not reach the other.
		set.transitions = new ArrayList();
		final int count = transitions.size();
		int index = 0;
		while (index < count) {
			final TransitionItem clone = ((TransitionItem) transitions.get(index)).clone();
			set.transitions.add(clone);
			clone.parent = set;
			++index;
		}
		return set;
	}

	@Override
	public final void createAnimators(final ViewGroup viewGroup, final ConnectionManager connectionManager, final ConnectionManager connectionManager2, final ArrayList list, final ArrayList list2) {
		final long p2 = startDelay;
		final int count = transitions.size();
		int index = 0;
		while (index < count) {
			final TransitionItem transitionItem = (TransitionItem) transitions.get(index);
			// The set's start delay is added to every child when played together, else only to the first.
			if (p2 > 0L && (together || index == 0)) {
				// For example, a set delay of 100 turns a child delay of 50 into 150 and a child
				// delay of 0 into 100. The children's stored delays are changed in place.
				final long p3 = transitionItem.startDelay;
				if (p3 > 0L) {
					transitionItem.setStartDelay(p3 + p2);
				}
				else {
					transitionItem.setStartDelay(p2);
				}
			}
			transitionItem.createAnimators(viewGroup, connectionManager, connectionManager2, list, list2);
			++index;
		}
	}

	@Override
	public final void forceToEnd() {
		// Children are forced to their end before the set itself.
		for (int i = 0; i < transitions.size(); i++) {
			final TransitionItem transitionItem = (TransitionItem) transitions.get(i);
			transitionItem.forceToEnd();
		}
		super.forceToEnd();
	}

}
