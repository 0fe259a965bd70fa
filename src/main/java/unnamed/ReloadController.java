package unnamed;

/**
 * The radio browse screen's resume handler (FragmentCaseSupplier 12, the fragment's resumeHandlerLazy; ResumeHandler
 * joined): the fragment's context, its view lifecycle scope, whether it is added, a one-argument callback
 * (Consumer3 22, which loads the current source again when its last load failed) and a no-op completion
 * (ValueSupplier2 2). onResume calls handleResume after its own refresh steps.
 */
public final class ReloadController {
    public final FragmentLambda contextProvider;
    public final FragmentLambda scopeProvider;
    public final BrowseFragmentLambda isAdded;
    public final Consumer3 callback;
    public final ValueSupplier2 onDone;

    public ReloadController(FragmentLambda contextProvider, FragmentLambda scopeProvider, BrowseFragmentLambda isAdded, Consumer3 callback, ValueSupplier2 onDone) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
        this.isAdded = isAdded;
        this.callback = callback;
        this.onDone = onDone;
    }

    /** A fragment that is added and has a context runs the resume callback, then the completion. */
    public final void handleResume() {
        if (!((Boolean) isAdded.invoke()).booleanValue()) {
            return;
        }
        Object context = contextProvider.invoke();
        if (context == null) {
            return;
        }
        callback.invoke(context);
        onDone.invoke();
    }
}
