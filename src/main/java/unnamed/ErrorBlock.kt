package unnamed

import android.util.Log
import kotlin.coroutines.Continuation

/**
 * Runs for each page event a paging data sends (kind 3): logs it when "Paging" is verbose.
 */
class ErrorBlock(
    private val arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        if (Log.isLoggable("Paging", Log.VERBOSE)) Log.v("Paging", "Sent $event")
    }
}
