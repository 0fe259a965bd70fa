package unnamed;

/**
 * The gRPC copy's subchannel picker: for each new call, the subchannel to use, or the status to
 * fail or wait with.
 */
public abstract class SubchannelPicker {
    public abstract PickOutcome pick(PickArgs args);
}
