/*
 * When a transition ends, removes it from the list kept in the map under the host's root view and
 * stops listening to it.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

public final class ViewGroupDetachTransition extends TransitionAdapter {
    public final TransitionHost host;
    public final ArrayMap childMap;

    public ViewGroupDetachTransition(TransitionHost transitionHost, ArrayMap arrayList2) {
        this.host = transitionHost;
        this.childMap = arrayList2;
    }

    @Override
    public final void onTransitionEnd(TransitionItem child) {
        ViewGroup root = host.root;
        ((ArrayList) childMap.get(root)).remove(child);
        child.removeListener(this);
    }
}
