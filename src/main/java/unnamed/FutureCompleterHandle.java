package unnamed;

/**
 * Completes a PendingFuture from outside. If the handle is collected unresolved, finalize fails
 * the future so waiters are not left hanging forever.
 */
public final class FutureCompleterHandle {

    /**
     * Whether this handle has been worked with (did someone complete it or at least, try to?)
     */
    public boolean attempted;

    /**
     * Value shown in the failure message if the handle is collected before the future completes
     */
    public Object tag;

    public WeakFutureWrapper completer;
    public PendingFuture fallbackFuture;

    /**
     * Sets the result of the future. Once the future accepts it, the handle drops its references.
     */
    public final void set(Object result){
        attempted = true;
        if(completer != null){
            // References are dropped only when the future accepts the result. If it refuses,
            // completer stays set for finalize.
            if(completer.future.setResult(result)){
                completer = null;
                fallbackFuture = null;
                tag = null;
            }
        }
    }

    @Override
    public final void finalize(){
        if(completer != null){
            PendingFuture future = completer.future;

            //  the future may already be done
            if(! future.isDone()){
                future.setException(new FutureFailure("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + tag, 3));
            }
        }

        // If set was never called, the fallback future is resolved with null.
        if(! attempted && fallbackFuture != null){
            fallbackFuture.setResult(null);
        }
    }

}
