/*
 * Holds thirty callbacks: twenty-five FragmentAction, three RadioFragmentAction2, one FinishAction
 * and one MultiFunction. The constructor stores each argument as given, with no null checks.
 * Within this class only runEnabledActions reads them. It asks the isEnabled action for a Boolean
 * and, if the answer is true, invokes five of the actions in a fixed order. The others are
 * reachable only as public fields.
 */
package unnamed;

public final class LifecycleActions {
    /**
     * Its invoke result is cast to Boolean. A result of another type throws ClassCastException,
     * and a null result throws NullPointerException when it is unboxed.
     */
    public final FragmentAction isEnabled;
    public final FragmentAction onCreate;
    public final FragmentAction onStart;
    public final FragmentAction onResume;
    public final FragmentAction onPause;
    public final FragmentAction onStop;
    public final FragmentAction onDestroy;
    public final FragmentAction onSaveState;
    public final FragmentAction onConfigChanged;
    public final FragmentAction onLowMemory;
    public final RadioFragmentAction2 onRestore;
    public final FragmentAction onTrimMemory;
    public final RadioFragmentAction2 onActivityResult;
    public final FragmentAction onPreDraw;
    public final FragmentAction onPostDraw;
    public final FragmentAction onNewIntent;
    public final FragmentAction onUserLeave;
    public final FragmentAction onFocusChanged;
    public final FragmentAction onWindowAttached;
    public final FragmentAction onWindowDetached;
    public final RadioFragmentAction2 onKeyDown;
    public final FragmentAction onKeyUp;
    public final FragmentAction onTouch;
    public final FragmentAction onScroll;
    public final FragmentAction onFling;
    public final FragmentAction onDraw;
    public final FragmentAction onMeasure;
    public final FragmentAction onLayout;
    public final FinishAction onFinish;
    public final MultiFunction dispatcher;

    /**
     * Arguments are assigned by position, so swapping two of the same type still compiles. The
     * argument order must match the field list exactly.
     */
    public LifecycleActions(FragmentAction isEnabled, FragmentAction onCreate,
		FragmentAction onStart, FragmentAction onResume,
		FragmentAction onPause, FragmentAction onStop,
		FragmentAction onDestroy, FragmentAction onSaveState,
		FragmentAction onConfigChanged, FragmentAction onLowMemory,
		RadioFragmentAction2 onRestore, FragmentAction onTrimMemory,
		RadioFragmentAction2 onActivityResult, FragmentAction onPreDraw,
		FragmentAction onPostDraw, FragmentAction onNewIntent,
		FragmentAction onUserLeave, FragmentAction onFocusChanged,
		FragmentAction onWindowAttached, FragmentAction onWindowDetached,
		RadioFragmentAction2 onKeyDown, FragmentAction onKeyUp,
		FragmentAction onTouch, FragmentAction onScroll,
		FragmentAction onFling, FragmentAction onDraw,
		FragmentAction onMeasure,
		FragmentAction onLayout, FinishAction onFinish, MultiFunction dispatcher) {
        this.isEnabled = isEnabled;
        this.onCreate = onCreate;
        this.onStart = onStart;
        this.onResume = onResume;
        this.onPause = onPause;
        this.onStop = onStop;
        this.onDestroy = onDestroy;
        this.onSaveState = onSaveState;
        this.onConfigChanged = onConfigChanged;
        this.onLowMemory = onLowMemory;
        this.onRestore = onRestore;
        this.onTrimMemory = onTrimMemory;
        this.onActivityResult = onActivityResult;
        this.onPreDraw = onPreDraw;
        this.onPostDraw = onPostDraw;
        this.onNewIntent = onNewIntent;
        this.onUserLeave = onUserLeave;
        this.onFocusChanged = onFocusChanged;
        this.onWindowAttached = onWindowAttached;
        this.onWindowDetached = onWindowDetached;
        this.onKeyDown = onKeyDown;
        this.onKeyUp = onKeyUp;
        this.onTouch = onTouch;
        this.onScroll = onScroll;
        this.onFling = onFling;
        this.onDraw = onDraw;
        this.onMeasure = onMeasure;
        this.onLayout = onLayout;
        this.onFinish = onFinish;
        this.dispatcher = dispatcher;
    }

    public final void runEnabledActions() {
        // The guard runs first. When it returns false, none of the five actions below run.
        if (!((Boolean)this.isEnabled.invoke()).booleanValue()) {
            return;
        }

        // The order is pre-draw, post-draw, focus change, layout, finish. Nothing here catches
        // exceptions, so one that throws stops the rest.
        this.onPreDraw.invoke();
        this.onPostDraw.invoke();
        this.onFocusChanged.invoke();
        this.onLayout.invoke();
        this.onFinish.invoke();
    }

}
