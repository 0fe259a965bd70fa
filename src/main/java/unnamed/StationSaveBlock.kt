package unnamed

import com.privelor.jukebox.model.Station
import kotlin.coroutines.Continuation

/** The save step of StationRefreshCoroutine kind 1: hands the list to the manager's save and returns whether it was saved. */
class StationSaveBlock(
    private val id: Long,
    private val stations: List<*>,
    private val manager: StationListManager,
    private val station: Station,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Continuation<*>, Any?> {
    override fun invoke(scope: Any?, completion: Continuation<*>): Any? = manager.save(id, stations, station)
}
