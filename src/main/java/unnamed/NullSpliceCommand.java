package unnamed;

/**
 * The SCTE-35 splice_null command: no fields.
 */
public final class NullSpliceCommand extends Scte35SpliceCommand {
}
