/*
 * Connects the named-queue picker to the radio service's named remote queues. The podcast flag
 * picks which set of queues, which title and which default name are used. It does nothing if the
 * fragment has no context or no radio service is available. Each Actions hook forwards to the
 * matching service method with the podcast flag. Every hook except switch then runs onChanged
 * unconditionally, and switch runs it only on success.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.dialog

import frees.com.beautifulapps.media.music.musicplayer.search.player.R

import androidx.fragment.app.Fragment
import unnamed.RadioPlaybackUtils

/** Opens the remote named-queue controls used by the radio and podcast players. */
object RemoteNamedQueueDialog {
    @JvmStatic
    fun show(fragment: Fragment, podcast: Boolean, onChanged: Runnable? = null) {
        val context = fragment.context ?: return
        val service = RadioPlaybackUtils.getRadioService() ?: return
        val defaultNameRes = if (podcast) {
            R.string.named_queue_podcast_default
        } else {
            R.string.named_queue_radio_default
        }
        NamedQueuePickerDialog.show(
            context,
            context.getString(
                if (podcast) R.string.named_queue_podcast_title else R.string.named_queue_radio_title
            ),
            object : NamedQueuePickerDialog.Actions {
                override fun refreshEntries(): List<NamedQueuePickerDialog.Entry> {
                    // The active id is read once per refresh and compared with each queue's id to
                    // mark the active row.
                    val activeId = service.activeNamedRemoteQueueId(podcast)
                    return service.namedRemoteQueues(podcast).map { remote ->
                        val queue = remote.snapshot
                        NamedQueuePickerDialog.Entry(
                            id = remote.id,
                            name = remote.name,
                            itemCount = queue.stations.size,
                            currentIndex = queue.index,
                            active = remote.id == activeId,
                        )
                    }
                }

                // Suggests the default name plus one more than the current queue count. For
                // example, with 2 existing queues the suggested name ends in " 3".
                override fun suggestedName(): String =
                    context.getString(defaultNameRes) + " " +
                        (service.namedRemoteQueues(podcast).size + 1)

                override fun onSwitch(id: String) {
                    // onChanged runs only when the service reports that the switch succeeded.
                    if (service.activateNamedRemoteQueue(podcast, id)) onChanged?.run()
                }

                override fun onCreate(name: String, copyCurrent: Boolean) {
                    service.createNamedRemoteQueue(podcast, name, copyCurrent)
                    onChanged?.run()
                }

                override fun onRename(id: String, name: String) {
                    service.renameNamedRemoteQueue(podcast, id, name)
                    onChanged?.run()
                }

                override fun onDelete(id: String) {
                    service.deleteNamedRemoteQueue(podcast, id)
                    onChanged?.run()
                }

                override fun onDuplicate(id: String) {
                    service.duplicateNamedRemoteQueue(podcast, id)
                    onChanged?.run()
                }
            },
        )
    }
}
