/*
 * Yields a view, then all descendants when it is a view group, into a sequence.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.sequences.SequenceScope

object ViewChildrenEmitter {
    suspend fun SequenceScope<View>.emit(view: View) {
        yield(view)
        if (view is ViewGroup) {
            yieldAll(view.descendants)
        }
    }
}
