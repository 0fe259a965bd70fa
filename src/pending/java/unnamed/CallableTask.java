/*
 * Runs a stored action when a() is called, handing any exception it throws to
 * Assertions.throwRuntime.
 */
package unnamed;

import com.google.android.gms.common.zzy;

public final class CallableTask extends zzy {

    public final Action task;

    public CallableTask(Action callable) {
        super(false, 1, null, null);
        this.task = callable;
    }

    @Override
    public final void a() {
        try {
            this.task.call();
        } catch (Exception e) {
            Assertions.throwRuntime(e);
        }
    }
}
