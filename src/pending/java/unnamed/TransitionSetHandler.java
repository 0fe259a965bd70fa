package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Implements the oy1 operations for TransitionItem objects. A di6 is handled as a container whose
 * children are in Q and are added with O.
 */
public class TransitionSetHandler extends oy1 {
    @Override // unnamed.oy1
    public final void a(View view, Object obj) {
        ((TransitionItem) obj).b(view);
    }

    @Override // unnamed.oy1
    public final void b(Object obj, ArrayList arrayList) {
        // Recursive. A set passes the views on to each child; a null item ends that branch.
        TransitionItem transitionItem = (TransitionItem) obj;
        if (transitionItem == null) {
            return;
        }
        if (transitionItem instanceof di6) {
            di6 transitionSet = (di6) transitionItem;
            int size = transitionSet.Q.size();
            for (int i2 = 0; i2 < size; i2++) {
                // The index is checked against the current Q size, so a child removed during the
                // loop becomes null and is skipped.
                b(i2 >= 0 && i2 < transitionSet.Q.size() ? (TransitionItem) transitionSet.Q.get(i2) : null, arrayList);
            }
        } else if (oy1.h(transitionItem.s) && oy1.h(transitionItem.t)) {
            int size2 = arrayList.size();
            for (int i3 = 0; i3 < size2; i3++) {
                transitionItem.b((View) arrayList.get(i3));
            }
        }
    }

    @Override // unnamed.oy1
    public final void c(ViewGroup viewGroup, Object obj) {
        bi6.a(viewGroup, (TransitionItem) obj);
    }

    @Override // unnamed.oy1
    public final boolean e(Object obj) {
        return obj instanceof TransitionItem;
    }

    @Override // unnamed.oy1
    public final Object f(Object obj) {
        if (obj == null) {
            return null;
        }
        // The caller gets its own clone, and null stays null.
        return ((TransitionItem) obj).clone();
    }

    @Override // unnamed.oy1
    public final Object i(Object obj, Object obj2, Object obj3) {
        TransitionItem transitionItem = (TransitionItem) obj;
        TransitionItem transitionItem2 = (TransitionItem) obj2;
        TransitionItem transitionItem3 = (TransitionItem) obj3;
        // If both of the first two exist, they are combined in a new set with R(1). Otherwise
        // whichever exists is used.
        if (transitionItem == null || transitionItem2 == null) {
            if (transitionItem == null) {
                transitionItem = null;
                if (transitionItem2 != null) {
                    transitionItem = transitionItem2;
                }
            }
        } else {
            di6 mergeTransitionsInSequence = new di6();
            mergeTransitionsInSequence.O(transitionItem);
            mergeTransitionsInSequence.O(transitionItem2);
            mergeTransitionsInSequence.R(1);
            transitionItem = mergeTransitionsInSequence;
        }
        // A third transition is wrapped with the result in a further set. The result is null only
        // when all three are null.
        if (transitionItem3 != null) {
            di6 mergeTransitionsInSequence2 = new di6();
            if (transitionItem != null) {
                mergeTransitionsInSequence2.O(transitionItem);
            }
            mergeTransitionsInSequence2.O(transitionItem3);
            return mergeTransitionsInSequence2;
        }
        return transitionItem;
    }

    @Override // unnamed.oy1
    public final Object j(Object obj, Object obj2) {
        di6 mergeTransitionsTogether = new di6();
        if (obj != null) {
            mergeTransitionsTogether.O((TransitionItem) obj);
        }
        mergeTransitionsTogether.O((TransitionItem) obj2);
        return mergeTransitionsTogether;
    }

    @Override // unnamed.oy1
    public final void k(Object obj, View view, ArrayList arrayList) {
        ((TransitionItem) obj).a(new TransitionVisibilityListener(view, arrayList));
    }

    @Override // unnamed.oy1
    public final void l(Object obj, Object obj2, ArrayList arrayList, Object obj3, ArrayList arrayList2) {
        ((TransitionItem) obj).a(new TransitionPair(this, obj2, arrayList, obj3, arrayList2));
    }

    @Override // unnamed.oy1
    public final void m(View view, Object obj) {
        if (view != null) {
            TransitionItem transitionItem = (TransitionItem) obj;
            Rect rect = new Rect();
            oy1.g(view, rect);
            transitionItem.H(new py1());
        }
    }

    @Override // unnamed.oy1
    public final void n(Object obj, Rect rect) {
        ((TransitionItem) obj).H(new py1());
    }

    @Override // unnamed.oy1
    public final void o(Object obj, ng0 ng0Var, x61 x61Var) {
        TransitionItem transitionItem = (TransitionItem) obj;
        ng0Var.a(new au(transitionItem, x61Var, 10));
        transitionItem.a(new sy1(x61Var));
    }

    @Override // unnamed.oy1
    public final void p(Object obj, View view, ArrayList arrayList) {
        // Resets this set's targets to the given views plus view. view is also appended to the
        // caller's list, which is then applied to every leaf.
        di6 transitionSet = (di6) obj;
        ArrayList targets = transitionSet.t;
        targets.clear();
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            oy1.d(targets, (View) arrayList.get(i2));
        }
        targets.add(view);
        arrayList.add(view);
        b(transitionSet, arrayList);
    }

    @Override // unnamed.oy1
    public final void q(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        di6 transitionSet = (di6) obj;
        // A null set is ignored. Otherwise its own targets become the new list before its children
        // are updated.
        if (transitionSet != null) {
            ArrayList list = transitionSet.t;
            list.clear();
            list.addAll(arrayList2);
            replaceTargets(transitionSet, arrayList, arrayList2);
        }
    }

    @Override // unnamed.oy1
    public final Object r(Object obj) {
        // Wraps a single transition in a new set; null passes through unchanged.
        if (obj == null) {
            return null;
        }
        di6 wrapTransitionInSet = new di6();
        wrapTransitionInSet.O((TransitionItem) obj);
        return wrapTransitionInSet;
    }

    /**
     * Swaps old target views (arrayList) for new ones (arrayList2), recursing through sets.
     */
    public final void replaceTargets(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        TransitionItem transitionItem = (TransitionItem) obj;
        int i2 = 0;
        if (transitionItem instanceof di6) {
            di6 transitionSet = (di6) transitionItem;
            int size = transitionSet.Q.size();
            while (i2 < size) {
                replaceTargets(i2 >= 0 && i2 < transitionSet.Q.size() ? (TransitionItem) transitionSet.Q.get(i2) : null, arrayList, arrayList2);
                i2++;
            }
        } else if (oy1.h(transitionItem.s)) {
            ArrayList list = transitionItem.t;
            // A leaf changes only when its targets hold exactly the old views: same count and all
            // contained.
            if (list.size() == arrayList.size() && list.containsAll(arrayList)) {
                // A null new list adds nothing, so the old views are only removed.
                int i3 = arrayList2 == null ? 0 : arrayList2.size();
                while (i2 < i3) {
                    transitionItem.b((View) arrayList2.get(i2));
                    i2++;
                }
                for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                    transitionItem.D((View) arrayList.get(size2));
                }
            }
        }
    }
}
