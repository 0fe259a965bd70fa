package unnamed;

/**
 * Stands in for media3-effect's engine: how a frame processor is built (its output mode and three switches).
 */
public final class ProcessorConfig {
    public final int mode;
    public final boolean flagA;
    public final boolean flagE;
    public final boolean flagF;

    public ProcessorConfig(int mode, boolean flagA, boolean flagE, boolean flagF) {
        this.mode = mode;
        this.flagA = flagA;
        this.flagE = flagE;
        this.flagF = flagF;
    }
}
