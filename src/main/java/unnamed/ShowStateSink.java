package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Where the podcast browse screen's show state goes: the log, the loading flag, and the reset
 * told the current count and source.
 */
public final class ShowStateSink {
    public final Function1 logger;
    public final Function1 loadingFlag;
    public final Function2 resetHandler;
    public final Function0 countSupplier;
    public final Function0 sourceSupplier;

    public ShowStateSink(Function1 logger, Function1 loadingFlag, Function2 resetHandler, Function0 countSupplier, Function0 sourceSupplier) {
        this.logger = logger;
        this.loadingFlag = loadingFlag;
        this.resetHandler = resetHandler;
        this.countSupplier = countSupplier;
        this.sourceSupplier = sourceSupplier;
    }
}
