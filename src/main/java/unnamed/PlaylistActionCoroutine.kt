/*
 * Runs one of six delayed jobs as a coroutine body picked by kind: a search watchdog, a selection
 * timeout, a buffering timeout, a delayed Runnable, a playlist rename that reports failures, and a
 * once-a-second countdown. invoke asks create for a fresh copy that carries the captured fields,
 * then starts it with Unit. Before each suspending call, invokeSuspend stores the resume point in
 * label, so a later resume skips the steps already done. subject, argument and longArgument mean
 * different things for each kind.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import android.content.Context
import android.os.Bundle
import com.caldanix.media.music.musicplayer.search.player.ui.settings.BackupRestoreAutoBackupManager
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.isActive

/**
 * Several suspend lambdas share this class; [kind] picks the body that runs.
 */
class PlaylistActionCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body. It is 0 on a first run and is set before each suspending
     * call; a value the body does not expect makes invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * 0 is the search watchdog, 1 the selection timeout, 2 the buffering timeout, 3 the delayed
     * Runnable and 4 the rename; any other value runs the countdown.
     */
    @JvmField
    val kind: Int

    /**
     * Per kind: the search request id to match (0), the wait in milliseconds that is also put into
     * SelectionTimeout (1), the first onBufferTimeout argument (2), the wait in milliseconds (3),
     * the playlist id to rename (4), or the countdown end time in epoch milliseconds (5).
     */
    @JvmField
    val longArgument: Long

    /**
     * Object acted on for kinds 0 to 4. For the countdown, create sets it to the scope passed to
     * invoke, and the loop keeps the scope here across each wait.
     */
    @JvmField
    var subject: Any? = null

    /**
     * The query (0), selection key (1), onBufferTimeout text (2), Runnable (3), new playlist name
     * (4) or CountdownController (5).
     */
    @JvmField
    val argument: Any?

    constructor(longArgument: Long, subject: Any?, argument: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        // Used for kinds 1 and 3, where the long comes before the subject.
        this.kind = kind
        this.longArgument = longArgument
        this.subject = subject
        this.argument = argument
    }

    /**
     * Countdown form: kind is fixed at 5, and subject stays null until create fills it.
     */
    constructor(countdown: CountdownController, endTimeMillis: Long, completion: Continuation<*>?) : super(2, completion) {
        kind = 5
        argument = countdown
        longArgument = endTimeMillis
    }

    /**
     * Used for kinds 0, 2 and 4, with the text or name in argument.
     */
    constructor(subject: Any?, longArgument: Long, text: String, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.subject = subject
        this.longArgument = longArgument
        argument = text
    }

    /**
     * Each invoke gets its own instance starting at label 0, so runs never share a resume point.
     * Only the countdown keeps value, the scope, in subject; the other kinds ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val kind = this.kind
        val argument = this.argument
        when (kind) {
            0 -> {
                val search = subject as SearchNoticeSource
                val query = argument as String
                return PlaylistActionCoroutine(search, longArgument, query, completion, 0)
            }
            1 -> {
                val store = subject as SelectionStore
                val key = argument as String
                return PlaylistActionCoroutine(longArgument, store, key, completion, 1)
            }
            2 -> {
                val handler = subject as BufferingTimeoutHandler
                val text = argument as String
                return PlaylistActionCoroutine(handler, longArgument, text, completion, 2)
            }
            3 -> {
                val holder = subject as SessionHolder
                val task = argument as Runnable
                return PlaylistActionCoroutine(longArgument, holder, task, completion, 3)
            }
            4 -> {
                val editor = subject as PlaylistEditor
                val newName = argument as String
                return PlaylistActionCoroutine(editor, longArgument, newName, completion, 4)
            }
            else -> {
                val copy = PlaylistActionCoroutine(argument as CountdownController, longArgument, completion)
                copy.subject = value
                return copy
            }
        }
    }

    /**
     * first must be the CoroutineScope and second the caller's continuation. Every kind takes the
     * same path and returns either the body's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        val scope = first as CoroutineScope
        val completion = second as Continuation<Any?>
        return when (kind) {
            0 -> (create(scope, completion) as PlaylistActionCoroutine).invokeSuspend(Result.success(unit))
            1 -> (create(scope, completion) as PlaylistActionCoroutine).invokeSuspend(Result.success(unit))
            2 -> (create(scope, completion) as PlaylistActionCoroutine).invokeSuspend(Result.success(unit))
            3 -> (create(scope, completion) as PlaylistActionCoroutine).invokeSuspend(Result.success(unit))
            4 -> (create(scope, completion) as PlaylistActionCoroutine).invokeSuspend(Result.success(unit))
            else -> (create(scope, completion) as PlaylistActionCoroutine).invokeSuspend(Result.success(unit))
        }
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // A failure passed to resume is rethrown here, before kind or label is looked at, so it
        // ends the body.
        val result: Any? = outcome.getOrThrow()
        val kind = this.kind
        val unit = Unit
        val longArgument = this.longArgument
        val suspended = COROUTINE_SUSPENDED
        val argument = this.argument
        when (kind) {
            0 -> {
                val query = argument as String
                val search = subject as SearchNoticeSource
                val events = search.events
                // Timeline: a 10 s wait (label 1), the still-searching notice (label 2), a 30 s
                // wait (label 3), then the hard-timeout notice (label 4). Resuming at 3, for
                // example, skips straight to the final checks, about 40 s after the start.
                val resumeLabel = label
                when (resumeLabel) {
                    0 -> {
                        MediaUtils3.rethrowFailure(result)
                        label = 1
                        if (CoroutineSupport.delay(10000L, this) === suspended) {
                            return suspended
                        }
                    }
                    1, 2, 3, 4 -> MediaUtils3.rethrowFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (resumeLabel == 4) {
                    return unit
                }
                if (resumeLabel <= 1) {
                    // A newer request id, or a query that is no longer awaited, ends the watchdog
                    // silently without sending any notice.
                    if (search.requestId != longArgument || !search.isWaitingFor(query)) {
                        return unit
                    }
                    val stillSearching = SearchEventMessage(SearchNotice(SearchNoticeType.ShowStillSearching, query))
                    label = 2
                    if (suspend { events.send(stillSearching) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                if (resumeLabel <= 2) {
                    label = 3
                    if (CoroutineSupport.delay(30000L, this) === suspended) {
                        return suspended
                    }
                }
                if (search.requestId != longArgument || !search.isWaitingFor(query)) {
                    return unit
                }
                if (!search.isWaitingFor(query)) {
                    return unit
                }
                // Searching is switched off before the HardTimeout notice is sent, so it is
                // already off if the send suspends.
                search.setSearching(false)
                val hardTimeout = SearchEventMessage(SearchNotice(SearchNoticeType.HardTimeout, query))
                label = 4
                // A send that suspends resumes at label 4, which returns Unit above.
                if (suspend { events.send(hardTimeout) }.startCoroutineUninterceptedOrReturn(this) !== suspended) {
                    return unit
                }
                return suspended
            }
            1 -> {
                val key = argument as String
                val store = subject as SelectionStore
                when (label) {
                    0 -> {
                        MediaUtils3.rethrowFailure(result)
                        label = 1
                        if (CoroutineSupport.delay(longArgument, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> MediaUtils3.rethrowFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // After the wait, the timeout fires only if the selection still has the same id;
                // if the selection changed, the timeout is dropped.
                if ((store.stateProvider.invoke() as SelectionUiState).selection.id == key) {
                    store.actionHandler.invoke(SelectionTimeout(key, longArgument))
                }
                return unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        MediaUtils3.rethrowFailure(result)
                        label = 1
                        // A fixed 10 s wait, after which onBufferTimeout is called with the
                        // captured long and text and no further check.
                        if (CoroutineSupport.delay(10000L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> MediaUtils3.rethrowFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (subject as BufferingTimeoutHandler).onBufferTimeout(longArgument, argument as String)
                return unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        MediaUtils3.rethrowFailure(result)
                        label = 1
                        // After the wait, pendingRequest is cleared before the Runnable runs, so
                        // the holder shows no pending request while it runs.
                        if (CoroutineSupport.delay(longArgument, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> MediaUtils3.rethrowFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (subject as SessionHolder).pendingRequest = null
                (argument as Runnable).run()
                return unit
            }
            4 -> {
                val editor = subject as PlaylistEditor
                when (label) {
                    0 -> {
                        MediaUtils3.rethrowFailure(result)
                        // The rename, the backup-change record, the analytics event and onRenamed
                        // share one try. A failure at any of them, even after the rename has
                        // succeeded, is reported as a failed rename. The success path never
                        // suspends and ends at label 0.
                        try {
                            val playlistRepository = editor.repository.value as RadioPlaylistRepo
                            val newName = argument as String
                            // Renames in one transaction, then notifies the playlist screens.
                            playlistRepository.updatePlaylistName(longArgument, newName)
                            val context: Context = playlistRepository.appContext
                            BackupRestoreAutoBackupManager.recordBackupDataChanged(context)
                            val bundle = Bundle()
                            bundle.putInt("renamed_count", 1)
                            Analytics.logEvent(bundle, "radio_playlist_renamed")
                            editor.onRenamed()
                        } catch (e: Throwable) {
                            Analytics.logEvent(null, "radio_playlist_rename_failed")
                            val messages = editor.messages
                            val failure = ErrorMessage("Rename failed")
                            // Emitting the error message is the only suspension point of this
                            // kind; resuming at label 1 just returns Unit.
                            label = 1
                            if (suspend { messages.emit(failure) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> MediaUtils3.rethrowFailure(result)
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            else -> {
                val countdown = argument as CountdownController
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        MediaUtils3.rethrowFailure(result)
                        scope = subject as CoroutineScope
                        // When scope.isActive is false, the countdown stops without running
                        // onFinished. This is checked before each one-second wait.
                        if (!scope.isActive) {
                            return unit
                        }
                        // Locals do not survive a suspension, so the scope is saved in subject for
                        // label 1 to read back.
                        subject = scope
                        label = 1
                        if (CoroutineSupport.delay(1000L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        MediaUtils3.rethrowFailure(result)
                        scope = subject as CoroutineScope
                    }
                    2 -> {
                        MediaUtils3.rethrowFailure(result)
                        // Label 2 ends the extra second that follows the zero state; finishing it
                        // runs onFinished.
                        countdown.onFinished.run()
                        return unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Publish the whole seconds left once a second until the end time is reached.
                while (true) {
                    // Rounds the time left up to whole seconds and clamps it at zero. For example,
                    // 2500 ms left gives (2500 + 999) / 1000 = 3, exactly 2000 ms gives 2, and an
                    // end time already passed gives 0.
                    val secondsLeft = Math.max(0L, (longArgument - System.currentTimeMillis() + 999L) / 1000L)
                    val remaining = countdown.remaining
                    val state = CountdownState(secondsLeft)
                    remaining.value = state
                    // After zero is published, one more second passes before onFinished. On this
                    // path the scope is cleared from subject and is not checked again.
                    if (secondsLeft <= 0L) {
                        subject = null
                        label = 2
                        if (CoroutineSupport.delay(1000L, this) === suspended) {
                            return suspended
                        }
                        break
                    }
                    if (!scope.isActive) {
                        return unit
                    }
                    subject = scope
                    label = 1
                    if (CoroutineSupport.delay(1000L, this) === suspended) {
                        return suspended
                    }
                }
                countdown.onFinished.run()
                return unit
            }
        }
    }
}
