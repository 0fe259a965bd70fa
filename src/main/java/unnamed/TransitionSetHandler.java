/*
 * Maps FragmentTransitionImpl's untyped transition calls onto TransitionItem by casting the Object
 * arguments, so anything else throws ClassCastException. Target rewriting recurses through nested
 * sets and touches only leaves that declare no target ids. Merge and wrap calls build new
 * TransitionSet containers around existing items. End and cancel handling work through listeners
 * attached to the transition.
 */
package unnamed;

import android.graphics.Rect;
import android.os.CancellationSignal;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Implements the FragmentTransitionImpl operations for TransitionItem objects. A TransitionSet is handled as a container whose
 * children are in transitions and are added with addTransition.
 */
public class TransitionSetHandler extends FragmentTransitionImpl {
    @Override // unnamed.FragmentTransitionImpl
    public final void addTarget(View view, Object obj) {
        ((TransitionItem) obj).addTarget(view);
    }

    /**
     * Recurses into each child of a set. A leaf receives the views only when it has neither target
     * ids nor explicit targets, so transitions already aimed at specific views keep their targets.
     * A null item is ignored.
     */
    @Override // unnamed.FragmentTransitionImpl
    public final void addTargets(Object obj, ArrayList arrayList) {
        TransitionItem transitionItem = (TransitionItem) obj;
        if (transitionItem == null) {
            return;
        }
        if (transitionItem instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transitionItem;
            int size = transitionSet.transitions.size();
            for (int i2 = 0; i2 < size; i2++) {
                addTargets(i2 >= 0 && i2 < transitionSet.transitions.size() ? (TransitionItem) transitionSet.transitions.get(i2) : null, arrayList);
            }
        } else if (FragmentTransitionImpl.isNullOrEmpty(transitionItem.targetIds) && FragmentTransitionImpl.isNullOrEmpty(transitionItem.targets)) {
            int size2 = arrayList.size();
            for (int i3 = 0; i3 < size2; i3++) {
                transitionItem.addTarget((View) arrayList.get(i3));
            }
        }
    }

    @Override // unnamed.FragmentTransitionImpl
    public final void beginDelayedTransition(ViewGroup viewGroup, Object obj) {
        TransitionItem.beginDelayedTransition(viewGroup, (TransitionItem) obj);
    }

    @Override // unnamed.FragmentTransitionImpl
    public final boolean canHandle(Object obj) {
        return obj instanceof TransitionItem;
    }

    @Override // unnamed.FragmentTransitionImpl
    public final Object cloneTransition(Object obj) {
        // A null transition stays null instead of being cloned.
        if (obj == null) {
            return null;
        }
        return ((TransitionItem) obj).clone();
    }

    @Override // unnamed.FragmentTransitionImpl
    public final Object mergeTransitionsInSequence(Object obj, Object obj2, Object obj3) {
        TransitionItem transitionItem = (TransitionItem) obj;
        TransitionItem transitionItem2 = (TransitionItem) obj2;
        TransitionItem transitionItem3 = (TransitionItem) obj3;
        // If both of the first two exist, they are combined in a new set played in sequence. Otherwise
        // whichever exists is used.
        if (transitionItem == null || transitionItem2 == null) {
            if (transitionItem == null) {
                transitionItem = null;
                if (transitionItem2 != null) {
                    transitionItem = transitionItem2;
                }
            }
        } else {
            TransitionSet mergeTransitionsInSequence = new TransitionSet();
            mergeTransitionsInSequence.addTransition(transitionItem);
            mergeTransitionsInSequence.addTransition(transitionItem2);
            mergeTransitionsInSequence.setOrdering(1);
            transitionItem = mergeTransitionsInSequence;
        }
        // A third item goes into a further set without setOrdering, beside the result above. So
        // (a, b, null) gives a sequential set of a then b, (a, null, c) gives a set holding a and
        // c, and three nulls give null.
        if (transitionItem3 != null) {
            TransitionSet mergeTransitionsInSequence2 = new TransitionSet();
            if (transitionItem != null) {
                mergeTransitionsInSequence2.addTransition(transitionItem);
            }
            mergeTransitionsInSequence2.addTransition(transitionItem3);
            return mergeTransitionsInSequence2;
        }
        return transitionItem;
    }

    @Override // unnamed.FragmentTransitionImpl
    public final Object mergeTransitionsTogether(Object obj, Object obj2) {
        // This always returns a new set; a null first item is skipped, but the second is added
        // unconditionally.
        TransitionSet mergeTransitionsTogether = new TransitionSet();
        if (obj != null) {
            mergeTransitionsTogether.addTransition((TransitionItem) obj);
        }
        mergeTransitionsTogether.addTransition((TransitionItem) obj2);
        return mergeTransitionsTogether;
    }

    /**
     * Hiding is left to a TransitionVisibilityListener attached to the transition, built with the
     * fragment view and the given list.
     */
    @Override // unnamed.FragmentTransitionImpl
    public final void scheduleHideFragmentView(Object obj, View view, ArrayList arrayList) {
        ((TransitionItem) obj).addListener(new TransitionVisibilityListener(view, arrayList));
    }

    /**
     * A TransitionPair holding this handler and both target lists is attached to the transition,
     * so target cleanup runs from the transition's own listener callbacks.
     */
    @Override // unnamed.FragmentTransitionImpl
    public final void scheduleRemoveTargets(Object obj, Object obj2, ArrayList arrayList, Object obj3, ArrayList arrayList2) {
        ((TransitionItem) obj).addListener(new TransitionPair(this, obj2, arrayList, obj3, arrayList2));
    }

    @Override // unnamed.FragmentTransitionImpl
    public final void setEpicenter(View view, Object obj) {
        // A null view leaves any earlier epicenter in place; otherwise the view's on-screen bounds
        // become the epicenter.
        if (view != null) {
            TransitionItem transitionItem = (TransitionItem) obj;
            Rect rect = new Rect();
            FragmentTransitionImpl.getBoundsOnScreen(view, rect);
            transitionItem.epicenter = rect;
        }
    }

    @Override // unnamed.FragmentTransitionImpl
    public final void setEpicenter(Object obj, Rect rect) {
        ((TransitionItem) obj).epicenter = rect;
    }

    @Override // unnamed.FragmentTransitionImpl
    public final void setListenerForTransitionEnd(Object obj, CancellationSignal signal, Runnable onEnd) {
        TransitionItem transitionItem = (TransitionItem) obj;
        // Cancelling the signal cancels the transition, and onEnd runs only from onTransitionEnd.
        signal.setOnCancelListener(transitionItem::cancel);
        transitionItem.addListener(new TransitionAdapter() {
            @Override
            public void onTransitionEnd(TransitionItem transition) {
                onEnd.run();
            }
        });
    }

    @Override // unnamed.FragmentTransitionImpl
    public final void setSharedElementTargets(Object obj, View view, ArrayList arrayList) {
        // obj must be a TransitionSet. Its own targets are rebuilt from the views captured under
        // each shared element, plus view. The same view is then appended to the caller's list,
        // which changes in place, and that list is pushed to leaves without targets.
        TransitionSet transitionSet = (TransitionSet) obj;
        ArrayList targets = transitionSet.targets;
        targets.clear();
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            FragmentTransitionImpl.captureTransitioningViews(targets, (View) arrayList.get(i2));
        }
        targets.add(view);
        arrayList.add(view);
        addTargets(transitionSet, arrayList);
    }

    @Override // unnamed.FragmentTransitionImpl
    public final void swapSharedElementTargets(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        TransitionSet transitionSet = (TransitionSet) obj;
        // A null set is ignored. Otherwise the set's own targets become exactly the new list, and
        // each matching leaf moves from the old views to the new ones.
        if (transitionSet != null) {
            ArrayList list = transitionSet.targets;
            list.clear();
            list.addAll(arrayList2);
            replaceTargets(transitionSet, arrayList, arrayList2);
        }
    }

    @Override // unnamed.FragmentTransitionImpl
    public final Object wrapTransitionInSet(Object obj) {
        // Null passes through; anything else is wrapped in a new set with one member.
        if (obj == null) {
            return null;
        }
        TransitionSet wrapTransitionInSet = new TransitionSet();
        wrapTransitionInSet.addTransition((TransitionItem) obj);
        return wrapTransitionInSet;
    }

    /**
     * Recurses like addTargets, but only rewrites a leaf with no target ids whose targets are the
     * same views as arrayList (same size, all contained, any order). Such a leaf first gains every
     * view of arrayList2, then loses each view of arrayList, walked from the end; a null
     * arrayList2 adds nothing. Example: targets [v1, v2], old [v2, v1] and new [v3] leave v3 in
     * place of v1 and v2.
     */
    public final void replaceTargets(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        TransitionItem transitionItem = (TransitionItem) obj;
        int i2 = 0;
        if (transitionItem instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transitionItem;
            int size = transitionSet.transitions.size();
            while (i2 < size) {
                replaceTargets(i2 >= 0 && i2 < transitionSet.transitions.size() ? (TransitionItem) transitionSet.transitions.get(i2) : null, arrayList, arrayList2);
                i2++;
            }
        } else if (FragmentTransitionImpl.isNullOrEmpty(transitionItem.targetIds)) {
            ArrayList list = transitionItem.targets;
            if (list.size() == arrayList.size() && list.containsAll(arrayList)) {
                int i3 = arrayList2 == null ? 0 : arrayList2.size();
                while (i2 < i3) {
                    transitionItem.addTarget((View) arrayList2.get(i2));
                    i2++;
                }
                for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                    transitionItem.removeTarget((View) arrayList.get(size2));
                }
            }
        }
    }
}
