package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Merges the mediator load states into each page event before sending it on.
 */
class PagingEventCoroutine : SuspendLambda, Function4<Any?, Any?, Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    @JvmField var mediatorStates: Any? = null
    @JvmField var event: Any? = null
    @JvmField var origin: CombineSource? = null
    @JvmField val loadStates: MutableLoadStates
    @JvmField val scope: ChannelFlowScope

    constructor(scope: ChannelFlowScope, completion: Continuation<*>?, loadStates: MutableLoadStates) : super(4, completion) {
        this.loadStates = loadStates
        this.scope = scope
    }

    /** Takes the source event, the mediator states and the side that changed, then runs. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val next = PagingEventCoroutine(scope, p4 as Continuation<*>, loadStates)
        next.event = p1
        next.mediatorStates = p2
        next.origin = p3 as CombineSource?
        return next.invokeSuspend(Result.success(Unit))
    }

    /**
     * Label 0 rebuilds the event and sends it on; label 1 only checks the send result.
     */
    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val result: Any? = outcome.getOrThrow()
        when (label) {
            0 -> {
                MediaUtils3.rethrowFailure(result)
                val mediator = mediatorStates
                val current = event
                val from = origin
                var pageEvent = current as PageEvent?
                val remote = mediator as StateGroup?
                val receiver = CombineSource.RECEIVER
                val states = loadStates
                // Events whose origin is RECEIVER are replaced entirely by a LoadStatesUpdateEvent built from the
                // stored states.
                if (from != receiver) {
                    if (pageEvent is PageInsertEvent) {
                        val sourceStates = pageEvent.sourceStates
                        // The source states are recorded in loadStates before the event is
                        // rebuilt.
                        states.set(sourceStates)
                        val loadType = pageEvent.loadType
                        val pages = pageEvent.pages
                        val placeholdersBefore = pageEvent.placeholdersBefore
                        val placeholdersAfter = pageEvent.placeholdersAfter
                        // The load type, pages and placeholder counts are copied unchanged; only the
                        // remote states are added.
                        pageEvent = PageInsertEvent(loadType, pages, placeholdersBefore, placeholdersAfter, sourceStates, remote)
                    } else if (pageEvent is PageDropEvent) {
                        // PageDropEvent events are sent unchanged after the state of their load type is set to IdleState.DEFAULT.
                        states.set(pageEvent.loadType, IdleState.DEFAULT)
                    } else {
                        if (pageEvent !is LoadStatesUpdateEvent) {
                            // A static-list event (StaticListEvent) reaching this path is reported through
                            // dk.o and yields null.
                            if (pageEvent is StaticListEvent) {
                                throw IllegalStateException("Paging generated an event to display a static list that\n originated from a paginated source. If you see this\n exception, it is most likely a bug in the library.\n Please file a bug so we can fix it at:\n https://issuetracker.google.com/issues/new?component=413106")
                                return null
                            }
                            // Any other event type goes through throw NoWhenBranchMatchedException() and yields null.
                            throw NoWhenBranchMatchedException()
                            return null
                        }
                        val sourceStates = pageEvent.sourceStates
                        states.set(sourceStates)
                        pageEvent = LoadStatesUpdateEvent(sourceStates, remote)
                    }
                } else {
                    pageEvent = LoadStatesUpdateEvent(states.snapshot(), remote)
                }
                // The label is set before sending, so a suspended send resumes in branch 1.
                label = 1
                val sent = CoroutineSupport.send(scope.channel, pageEvent, this)
                val suspended = COROUTINE_SUSPENDED
                if (sent === suspended) {
                    return suspended
                }
            }

            1 -> MediaUtils3.rethrowFailure(result)

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
