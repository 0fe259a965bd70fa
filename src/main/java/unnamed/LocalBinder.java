/*
 * Binder for callers in the same app: it hands a task's intent to the service's delegate as an
 * IntentProcessor and attaches a CallbackAdapter completion listener, bound to that task, on a
 * ConfiguredExecutor.
 */
package unnamed;

import android.os.Binder;
import android.os.Process;

public final class LocalBinder extends Binder {
    public final ValueHolder service;

    public final void dispatchIntent(PendingTask gcmTaskWrapper) {
        // A caller running under another uid gets SecurityException before anything is processed.
        if (Binder.getCallingUid() != Process.myUid()) {
            throw new SecurityException("Binding only allowed within app");
        }
        ((IntentProcessor) this.service.delegate).process(gcmTaskWrapper.intent).addOnCompleteListener(new ConfiguredExecutor(2), new CallbackAdapter(25, gcmTaskWrapper));
    }

    public LocalBinder(ValueHolder service) {
        this.service = service;
    }
}
