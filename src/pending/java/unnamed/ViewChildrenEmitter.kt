package unnamed

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

object ViewChildrenEmitter {
    /**
     * Yields the view first, then its children only for ViewGroups.
     */
    suspend fun SequenceScope<View>.emit(view: View) {
        yield(view)
        if (view is ViewGroup) {
            yieldAll(ViewIterator(IndexedLambda(2, view)))
        }
    }
}
