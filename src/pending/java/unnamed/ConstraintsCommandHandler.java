/*
 * Holds a work spec, a start id and a FilterHolder built from the dispatcher's settings; the
 * static block passes this class's tag to WorkLogger.workTagFor.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCommandHandler {

    static {
        WorkLogger.workTagFor("ConstraintsCmdHandler");
    }

    public final FilterHolder constraintsController;
    public final int startId;
    public final WorkSpec3 workSpec;

    public ConstraintsCommandHandler(Context context, WorkSpec3 workSpec3, int i, AlarmDispatcher alarmDispatcher) {
        this.workSpec = workSpec3;
        this.startId = i;
        this.constraintsController = new FilterHolder(alarmDispatcher.state.settings);
    }
}
