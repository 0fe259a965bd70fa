/*
 * Binds a fragment's UI through two nested coroutines that share one class. Kind 1 runs on the
 * caller's scope and hands a kind 0 instance to FontLoader.repeatOnStartedLifecycle against the
 * fragment's viewLifecycleOwner. Kind 0 combines fragment.m().c with a flow built from the
 * fragment's Context and passes the result to a collector created with the fragment. Both kinds
 * use the same label scheme: 0 runs to the single suspension, 1 resumes, and any other value
 * throws.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Kind 1 waits for the fragment's view lifecycle and runs kind 0, which combines the
 * fragment's state with a context-based flow.
 */
class FragmentSetupCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    @JvmField val kind: Int
    /**
     * This is the only captured value; both kinds read everything else from it when they run.
     */
    @JvmField val fragment: h03

    constructor(fragment: h03, completion: Continuation<*>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.fragment = fragment
    }

    /**
     * Every invoke gets a fresh instance of the same kind with label 0. The scope argument is not
     * kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind) {
            0 -> FragmentSetupCoroutine(fragment, completion, 0)
            else -> FragmentSetupCoroutine(fragment, completion, 1)
        }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val unit = Unit
        val coroutineScope = scope as CoroutineScope?
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> (create(coroutineScope, continuation) as FragmentSetupCoroutine).invokeSuspend(Result.success(unit))
            else -> (create(coroutineScope, continuation) as FragmentSetupCoroutine).invokeSuspend(Result.success(unit))
        }
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val result: Any? = outcome.getOrThrow()
        var outcome: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        MediaUtils3.rethrowFailure(result)
                        val state = fragment.m().c
                        // requireContext() throws if the fragment is not attached, so this step
                        // must run while the fragment has a context.
                        val context = fragment.requireContext()
                        val contextFlow = lg2.j(v7(context, null, 3))
                        val initial = mr2(3, null, 1)
                        val collector = nz(1, fragment)
                        label = 1
                        // The two flows are passed as an array, with the state flow first and the
                        // context flow second.
                        val flows = arrayOf<FlowMarker>(state, contextFlow)
                        val transform = mc0(initial as Any, null as Continuation<Any?>?, 4)
                        // The result is COROUTINE_SUSPENDED while the combination keeps running.
                        // If it completes without suspending, outcome stays Unit.
                        val combined = tw6.h(this, collector, ku1.i, transform, flows)
                        if (combined === suspended) {
                            outcome = suspended
                        }
                    }

                    1 -> MediaUtils3.rethrowFailure(result)

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }

            else -> {
                when (label) {
                    0 -> {
                        MediaUtils3.rethrowFailure(result)
                        // viewLifecycleOwner is read only when this coroutine runs, and Fragment
                        // throws if it has no view at that moment.
                        val viewLifecycleOwner = fragment.viewLifecycleOwner
                        // The inner kind 0 coroutine has no completion of its own;
                        // repeatOnStartedLifecycle runs it
                        // against the view lifecycle owner and resumes this one.
                        val setup = FragmentSetupCoroutine(fragment, null, 0)
                        // label is set before the call so that, if the call suspends, this
                        // coroutine resumes in the label 1 branch once the lifecycle-bound work
                        // ends.
                        label = 1
                        if (FontLoader.repeatOnStartedLifecycle(viewLifecycleOwner, setup, this) === suspended) {
                            outcome = suspended
                        }
                    }

                    1 -> MediaUtils3.rethrowFailure(result)

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
        }
    }
}
