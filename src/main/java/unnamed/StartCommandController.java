package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * What the radio service does with a start command: logEvent(tag, message) logs it, traceEntry
 * re-checks the startup watchdog, handleCommand runs the int "cmd" extra (10 pause, 11 play,
 * 12 close, 13 next, 14 previous, 15 favourite) and onCommandError reports a failure.
 */
public final class StartCommandController {
    public final Function2 logEvent;
    public final Function1 trace;
    public final Function1 commandHandler;
    public final Function1 errorHandler;

    public StartCommandController(Function2 logEvent, Function1 trace, Function1 commandHandler, Function1 errorHandler) {
        this.logEvent = logEvent;
        this.trace = trace;
        this.commandHandler = commandHandler;
        this.errorHandler = errorHandler;
    }

    public final void traceEntry(String entryPoint) {
        trace.invoke(entryPoint);
    }

    public final void handleCommand(int command) {
        commandHandler.invoke(Integer.valueOf(command));
    }

    public final void onCommandError(Exception error) {
        errorHandler.invoke(error);
    }
}
